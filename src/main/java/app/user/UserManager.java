/*
 * Keeps the signed-in user and that user's preferences in one process-wide singleton. The
 * constructor restores the user from the database using a stored current-user id. Profile setters
 * change the in-memory user, save it through the DAO and, for visible fields, post an update event
 * on the LiveData bus. Most preference getters and setters read and write the key-value store
 * under a key ending in the current user id, so values change when the user changes. A nested
 * singleton holds registration input between screens.
 */
package app.user;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.CookieManager;

import androidx.annotation.Nullable;

import com.lorrero.base.bean.AppDogConfig;
import com.lorrero.base.bean.ProtocolsVersions;
import com.lorrero.base.bean.SearchOLConfig;
import com.lorrero.base.bean.ShowAdSetting;
import com.lorrero.base.entity.article.EditDraftBean;
import com.lorrero.base.entity.feed.ImageFilterBean;
import com.lorrero.base.entity.feed.StickerBean;
import com.lorrero.base.entity.store.LoginYouZanMsg;
import com.lorrero.base.entity.user.AliyunOssToken;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.entity.user.WechatUser;
import com.lorrero.base.entity.user.register.UserRegisterBean;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.db.LorreroDBHelper;
import com.lorrero.base.module.db.dao.SaveUserDao;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.util.AppUtils;
import com.lorrero.base.util.DateUtils;
import com.lorrero.base.util.JsonUtil;
import com.lorrero.base.util.StringUtils;
import com.lorrero.user.R;
import com.lorrero.user.ui.setting.VideoAutoPlaySettingActivity;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import app.event.UserUpdateEvent;
import app.event.NotifyEvent;

import session.UserSession;

import app.context.AppContextHolder;

/**
 * Reached only through getInstance, so every caller shares the same user object, DAO and cached
 * configs.
 */
public class UserManager {

    //volatile 保证了内存的可见性，
    // 如果不用volatile，当线程A首次读取变量并将它修改之后，另一个线程B并不一定能够马上看到A线程更改的值
    private volatile static UserManager instance;
    private User user;
    /**
     * Static rather than per-instance, so the token is shared by everything in the process.
     */
    private static AliyunOssToken ossToken;
    private SaveUserDao userDao;
    /**
     * Filled lazily from JSON by getProtocolsVersions; it stays null while the stored JSON cannot
     * be parsed.
     */
    public ProtocolsVersions protocolsVersions;
    public SearchOLConfig searchConfig;
    private AppDogConfig appDogConfig;


    public ShowAdSetting adSetting;

    /**
     * 单利构造函数，防破坏
     */
    private UserManager() {
        // A leftover entry under the key "user" in the short-content store triggers a full logout
        // and is then cleared. In that case no user is loaded, and the app goes to the login page.
        User tmpOldUser = StringUtils.getShortContent("user", User.class);
        if (tmpOldUser != null) {
            //清除旧User Cache
            logout();
            StringUtils.storeShortContent("user", null);
        } else {
            int userId = getCurrentUserId();
            // While the database is uploading, the stored user is not read, so user stays null for
            // this instance.
            if (!LorreroDBHelper.isUploading) {
                setCurrentUser(getUserDao().queryUser(userId));
            }
        }
        // Id 0 is what getCurrentUserId returns when nothing is stored, so it is treated as "no
        // user" and nothing is synced.
        if (null != user && user.getId() != 0) {
            scheduleSyncUser();
        }

        System.out.println("Singleton has loaded");
    }

    private void syncUser() {
        // Passes the current user and the per-user position-notify flag to the main RPC's init
        // calls. It runs only from scheduleSyncUser's posted task.
        UserSession.getMainRPC().initRongIM(user, isRongmiNotifyPosition());
        UserSession.getMainRPC().initUpush(user);
    }

    /**
     * Double-checked locking. The volatile field makes sure a second thread sees a fully built
     * instance; the inner check stops two threads that both saw null from building two managers.
     */
    public static UserManager getInstance() {//双重校验锁
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }


    /**
     * Built lazily on first use, because the constructor and logout may need the DAO before
     * anything else has touched it.
     */
    private SaveUserDao getUserDao() {
        if (userDao == null) {
            userDao = new SaveUserDao();
        }
        return userDao;

    }

    /**
     * Writes the whole current user object, not just the changed field. Every setter below calls
     * it after changing user.
     */
    private void persistUser() {
        SaveUserDao userDao = getUserDao();
        userDao.saveUser(user);
    }

    /**
     * 更新保存在内存中的用户头像url，并持久化到数据库
     */
    public void setAvatar(String avatar) {
        if (this.user != null) {
            this.user.setAvatar(avatar);
            persistUser();
            notifyUserUpdate();
        }
    }

    /**
     * 更新保存在内存中的用户自我介绍，并持久化到数据库
     */
    public void setIntro(String intro) {
        if (this.user != null) {
            this.user.setIntro(intro);
            persistUser();
            notifyUserUpdate();
        }
    }


    public void setLocation(String location) {
        if (this.user != null) {
            this.user.setLocation(location);
            persistUser();
            notifyUserUpdate();
        }
    }

    /**
     * 更新保存在内存中的用户昵称，并持久化到数据库
     */
    public void setNickname(String nickname) {
        if (this.user != null) {
            this.user.setNickname(nickname);
            persistUser();
            notifyUserUpdate();
        }
    }

    /**
     * Saves but posts no update event, unlike setNickname or setAvatar, so update_mine_user
     * listeners are not told.
     */
    public void setHasPwd(boolean hasPwd) {
        if (this.user != null) {
            this.user.setHasPwd(hasPwd);
            persistUser();
        }
    }

    public void setPhoneAndZone(String zone, String phone) {
        if (this.user != null) {
            this.user.setPhone(phone);
            // A leading plus sign is dropped before storing the zone: "+86" becomes "86", and "86"
            // stays "86". The zone must not be null while a user is set.
            user.setZone(zone.startsWith("+") ? zone.substring(1) : zone);
            persistUser();
            notifyUserUpdate();
        }
    }

    public void setSex(int sex) {
        if (this.user != null) {
            this.user.setSex(sex);
            persistUser();
            notifyUserUpdate();
        }
    }

    /**
     * A user object without a non-empty session id counts as logged out.
     */
    public boolean isLoggedIn() {
        return this.user != null && !TextUtils.isEmpty(this.user.getSid());
    }

    public void refreshImUser() {
        updateImUser(this.user);
    }

    /**
     * A null argument falls back to the current user. When both are null, nothing is sent to the
     * store RPC.
     */
    public void updateImUser(@Nullable User user) {
        if (user == null && this.user != null) {
            user = this.user;
        }
        if (user == null) {
            return;
        }
        UserSession.getStoreRPC().loginYouZan(user.getId());
    }

    public void clearImUser(int userId) {
        UserSession.getStoreRPC().loginOutYouZan(userId);
    }

    public void setOssToken(AliyunOssToken token) {
        UserManager.ossToken = token;
    }

    public AliyunOssToken getOssToken() {
        return ossToken;
    }

    /**
     * Returns 0 when no id has been saved; logout also writes 0 back.
     */
    public int getCurrentUserId() {
        return StringUtils.getInteger("lorrero_current_user_id", 0);
    }

    public void saveCurrentUserId(int useId) {
        StringUtils.saveInteger("lorrero_current_user_id", useId);
    }

    @Nullable
    public User getUser() {
        return user;
    }

    public int getUserId() {
        return user == null ? 0 : user.getId();
    }

    /**
     * A null login user is taken as "not logged in" and opens the login route instead of saving
     * anything.
     */
    public void saveLoginUser(User loginUser) {
        if (loginUser == null) {//未登录
            new LorreroRouter().build("login").go(AppContextHolder.getContext());
            return;
        }
        saveCurrentUserId(loginUser.getId());
        SaveUserDao userDao = getUserDao();
        User dbSaveUser = userDao.queryUser(loginUser.getId());
        // The same session id as the stored row means the same login. In that case only the listed
        // account fields are copied onto the stored row, so the row's other locally kept fields
        // survive. A different or new session replaces the row with loginUser.
        if (null != dbSaveUser && dbSaveUser.getSid().equals(loginUser.getSid())) {
            dbSaveUser.setPhone(loginUser.getPhone());
            dbSaveUser.setNickname(loginUser.getNickname());
            dbSaveUser.setAvatar(loginUser.getAvatar());
            dbSaveUser.setWx_open_id(loginUser.getWx_open_id());
            dbSaveUser.setStatus(loginUser.getStatus());
            dbSaveUser.setZone(loginUser.getZone());
            dbSaveUser.setType(loginUser.getType());
            userDao.saveUser(dbSaveUser);
        } else {
            userDao.saveUser(loginUser);
        }
        // Re-reads the saved row so the in-memory user matches the database. The field is assigned
        // directly, so the cookie and RPC setup in setCurrentUser does not run here.
        this.user = userDao.queryUser(loginUser.getId());
    }

    public void setCommunityNormsAutoPosted() {
        // Per-user flag: for user 42 the key is "isCommunityNormsAutoPosted42", and while logged
        // out the suffix is 0.
        StringUtils.saveBoolean("isCommunityNormsAutoPosted" + getUserId(), true);
    }

    /**
     * 记录社区发帖提醒
     */
    public boolean isCommunityNormsAutoPosted() {
        return StringUtils.getBoolean("isCommunityNormsAutoPosted" + getUserId(), false);//默认未记录
    }


    /**
     * With no current user, opens the login route. A null profile is ignored. A profile whose id
     * differs from the current user's is also ignored, so only the signed-in user's own data is
     * merged.
     */
    public void updateUserProfile(User user) {
        if (this.user == null) {
            new LorreroRouter().build("login").go(AppContextHolder.getContext());
            return;
        }
        if (null == user) {
            return;
        }
        //更新内存中的用户数据，并持久化到数据库
        if (this.user.getId() == user.getId()) {
            SaveUserDao userDao = getUserDao();
            User dbSaveUser = userDao.queryUser(user.getId());
            // Copies the listed profile, count and setting fields from the server profile onto the
            // stored row, then saves it. With no stored row, the whole incoming profile is saved
            // instead.
            if (null != dbSaveUser) {
                dbSaveUser.setNickname(user.getNickname());
                dbSaveUser.setAvatar(user.getAvatar());
                dbSaveUser.setSex(user.getSex());
                dbSaveUser.setLocation(user.getLocation());
                dbSaveUser.setIntro(user.getIntro());
                dbSaveUser.setFollow_type(user.getFollow_type());
                dbSaveUser.setFans_num(user.getFans_num());
                dbSaveUser.setFollow_num(user.getFollow_num());
                dbSaveUser.setIs_rong_cloud_valid(user.getIs_rong_cloud_valid());
                dbSaveUser.setTotal_like_num(user.getTotal_like_num());
                dbSaveUser.setFrameScore(user.getFrameScore());
                dbSaveUser.setFrameName(user.getFrameName());
                dbSaveUser.setFrameLevel(user.getFrameLevel());
                dbSaveUser.setForum_posts_num(user.getForum_posts_num());
                dbSaveUser.setForum_post_pgc_num(user.getForum_post_pgc_num());
                dbSaveUser.setHasPwd(user.isHasPwd());
                dbSaveUser.setInBlackHouse(user.isInBlackHouse());
                dbSaveUser.setHasPwd(user.isHasPwd());
                dbSaveUser.setDraft_num(user.getDraft_num());
                dbSaveUser.setFavorite_num(user.getFavorite_num());
                dbSaveUser.setForum_post_pgc_num(user.getForum_post_pgc_num());
                dbSaveUser.setOnlyFriendView(user.isOnlyFriendView());
                dbSaveUser.setPersonalizationOn(user.isPersonalizationOn());
                userDao.saveUser(dbSaveUser);
            } else {
                userDao.saveUser(user);
            }
            // Reloads from the database so this.user is the persisted copy rather than the
            // caller's object.
            this.user = userDao.queryUser(user.getId());
        }

    }

    public void setWxOpenId(String wxOpenId) {
        if (this.user != null) {
            this.user.setWx_open_id(wxOpenId);
            persistUser();
        }
    }

    public void clearWxOpenId() {
        if (this.user != null) {
            this.user.setWx_open_id(null);
            persistUser();
        }
    }

    /**
     * Saves first, then posts on "protocols_versions_update", so a listener that calls
     * getProtocolsVersions reads the new state.
     */
    public void saveAndPublishProtocols(ProtocolsVersions protocolsVersions) {
        saveProtocolsVersions(protocolsVersions);
        LiveDataBus.getInstance()
                .getTypedChannel("protocols_versions_update", NotifyEvent.class)
                .postValue(new NotifyEvent());
    }

    public ProtocolsVersions getProtocolsVersions() {
        if (protocolsVersions == null) {
            protocolsVersions = JsonUtil.jsonStr2Instance(
                    StringUtils.getString(KEY_PROTOCOLS_VERSIONS, ""),
                    ProtocolsVersions.class);
        }
        // When parsing fails, returns a new default object but does not cache it, so the next call
        // parses the stored JSON again.
        return protocolsVersions != null ? protocolsVersions : new ProtocolsVersions();
    }

    public void updateProtocolsVersionsConfig(
            ProtocolsVersions.ProtocolsVersionsConfig config) {
        // The object returned by getProtocolsVersions is usually the cached one. It is changed in
        // place and then saved and published.
        ProtocolsVersions unwrapped = getProtocolsVersions();
        unwrapped.updateWithNewVersionsConfig(config);
        saveAndPublishProtocols(unwrapped);
    }

    public void markUserAgreementRead() {
        ProtocolsVersions unwrapped = getProtocolsVersions();
        // Saves and publishes only when markNewUserAgreementRead returns true; a false result
        // writes nothing and posts no event.
        if (unwrapped.markNewUserAgreementRead()) {
            saveAndPublishProtocols(unwrapped);
        }
    }

    public void markPrivacyRead() {
        ProtocolsVersions unwrapped = getProtocolsVersions();
        if (unwrapped.markNewPrivacyRead()) {
            saveAndPublishProtocols(unwrapped);
        }
    }

    private void saveProtocolsVersions(ProtocolsVersions protocols) {
        StringUtils.saveString(KEY_PROTOCOLS_VERSIONS, JsonUtil.instance2JsonStr(protocols));
    }


    public long getShopServiceViewTime() {
        // -1 means the shop service page has never been viewed by this user.
        return StringUtils.getLong("shop_service_view_time" + getUserId(), -1L);
    }


    public void setShopServiceViewTime(Long shopServiceViewTime) {
        StringUtils.saveLong("shop_service_view_time" + getUserId(), shopServiceViewTime);
    }

    public void setOnlyFriendView(boolean condition) {
        if (null != this.user) {
            this.user.setOnlyFriendView(condition);
            persistUser();
        }
    }

    /**
     * 设置CarbenId并标记为已锁定
     */
    public void setLorreroId(String lorreroId) {
        if (null != this.user) {
            this.user.setLorreroId(lorreroId);
            user.setLocked(1);
            persistUser();
        }
    }

    public void setPersonalizationOn(boolean condition) {
        if (null != this.user) {
            this.user.setPersonalizationOn(condition);
            persistUser();
        }
    }

    public void recordHomeCarFriBtnClickTime() {
        // Stores epoch milliseconds. isHomeCarFriBtnClickedToday compares only the calendar day of
        // this value.
        StringUtils.saveLong("prevoiusHomeCarFriBtnClickTime" + getUserId(), System.currentTimeMillis());
    }

    /** Remembers when this user last opened the nearby-events page. */
    public void onNearEventPageLoaded() {
        StringUtils.saveLong("previousNearEventPageLoadTime" + getUserId(), System.currentTimeMillis());
    }

    public boolean isHomeCarFriBtnClickedToday() {
        // Both times are formatted as yyyy-MM-dd and compared as strings. The default 0 formats as
        // the epoch's date, which never matches today, so a user who never clicked gets false.
        return DateUtils.format_yyyy_MM_dd(StringUtils.getLong("prevoiusHomeCarFriBtnClickTime" + getUserId(), 0L))
                .equals(DateUtils.format_yyyy_MM_dd(System.currentTimeMillis()));
    }


    /**
     * Device-wide flags: these keys have no user id suffix, so they hold across accounts and
     * logout.
     */
    public static boolean isUserAgreementOk() {
        return StringUtils.getBoolean("isUserAgreementOK", false);
    }

    public static void setUserAgreementOk() {
        StringUtils.saveBoolean("isUserAgreementOK", true);
    }

    public static boolean isErwPermissionConfirmed() {
        return StringUtils.getBoolean("UserConfirmERWPermission", false);
    }

    public static void setErwPermissionConfirmed() {
        StringUtils.saveBoolean("UserConfirmERWPermission", true);
    }

    public static boolean isImeiPermissionConfirmed() {
        return StringUtils.getBoolean("UserConfirmIMEIPermission", false);
    }

    public static void setImeiPermissionConfirmed() {
        StringUtils.saveBoolean("UserConfirmIMEIPermission", true);
    }

    /**
     * The draft is stored per user as JSON; getAutoSaveArticle parses it back, with "" when
     * nothing has been saved.
     */
    public void saveAutoSaveArticle(EditDraftBean editDraftBean) {
        String editDraftBeanStr = JsonUtil.instance2JsonStr(editDraftBean);
        StringUtils.saveString("auto_save_article_json" + getUserId(), editDraftBeanStr);
    }

    public EditDraftBean getAutoSaveArticle() {
        return JsonUtil.jsonStr2Instance(StringUtils.getString("auto_save_article_json" + getUserId(), ""), EditDraftBean.class);
    }

    public void saveImageFilterSetting(List<ImageFilterBean> filterSetting) {
        String filterSettingStr = JsonUtil.instance2JsonStr(filterSetting);
        // The key has no user suffix, so the filter setting is shared by all accounts on the
        // device.
        StringUtils.saveString("image_edit_setting", filterSettingStr);
    }


    public List<ImageFilterBean> getImageFilterSetting() {

        return JsonUtil.jsonStr2InstanceList(StringUtils.getString("image_edit_setting", ""), ImageFilterBean.class);
    }

    public void saveLoginYouZanMsg(LoginYouZanMsg msg) {
        String youZanMsgStr = JsonUtil.instance2JsonStr(msg);
        StringUtils.saveString("login_youzan_msg" + getUserId(), youZanMsgStr);

    }

    public LoginYouZanMsg getLoginYouZanMsg() {
        return JsonUtil.jsonStr2Instance(StringUtils.getString("login_youzan_msg" + getUserId(), ""), LoginYouZanMsg.class);
    }

    public void saveAdSetting(ShowAdSetting adSetting) {
        String showAdSettingStr = JsonUtil.instance2JsonStr(adSetting);
        StringUtils.saveString("ad_control", showAdSettingStr);
    }

    public ShowAdSetting getAdSetting() {
        // The first successful parse is cached in the public field. Later calls return that object
        // without reading storage again.
        if (adSetting == null) {
            adSetting = JsonUtil.jsonStr2Instance(StringUtils.getString("ad_control", ""), ShowAdSetting.class);
        }
        return adSetting != null ? adSetting : new ShowAdSetting();
    }


    public void saveSearchConfig(SearchOLConfig searchOLConfig) {
        String config = JsonUtil.instance2JsonStr(searchOLConfig);
        StringUtils.saveString("search_config", config);
    }

    public SearchOLConfig getSearchConfig() {
        if (searchConfig == null) {
            searchConfig = JsonUtil.jsonStr2Instance(StringUtils.getString("search_config", ""), SearchOLConfig.class);
        }
        // Falls back to a new default SearchOLConfig each time nothing can be parsed.
        return searchConfig != null ? searchConfig : new SearchOLConfig();
    }

    /**
     * Stored like the search config. null until the config has been loaded once.
     */
    public void setAppDogConfig(AppDogConfig config) {
        // Updates the cache and the stored JSON together, so a later getAppDogConfig returns this
        // object.
        appDogConfig = config;
        StringUtils.saveString("app_dog", JsonUtil.instance2JsonStr(config));
    }

    @Nullable
    public AppDogConfig getAppDogConfig() {
        // No default object here: this returns null when nothing is stored or the stored JSON
        // cannot be parsed, so callers must check for null.
        if (appDogConfig == null) {
            appDogConfig = JsonUtil.jsonStr2Instance(StringUtils.getString("app_dog", ""), AppDogConfig.class);
        }
        return appDogConfig;
    }

    /**
     * A separate lazily built singleton that collects registration input across screens. clear
     * drops the bean, and the next getBean starts a fresh one.
     */
    public static class RegisterDraft {
        private static volatile RegisterDraft instance;
        private UserRegisterBean registerBean;

        public static RegisterDraft getInstance() {
            if (instance == null) {
                synchronized (RegisterDraft.class) {
                    if (instance == null) {
                        instance = new RegisterDraft();
                    }
                }
            }
            return instance;
        }


        public void clear() {
            registerBean = null;
        }

        /**
         * Creates an empty bean on demand, so getBean never returns null and every setter below
         * writes into the same bean until clear.
         */
        public UserRegisterBean getBean() {
            if (registerBean == null) {
                registerBean = new UserRegisterBean();
            }
            return registerBean;
        }

        /**
         * Empty means no phone, no zone, no WeChat user and a user id of 0 or less. A draft
         * holding only a nickname, an avatar or a verify code still counts as empty.
         */
        public boolean isBeanEmpty() {
            UserRegisterBean temp = getBean();
            return TextUtils.isEmpty(temp.getPhone())
                    && TextUtils.isEmpty(temp.getZone())
                    && temp.getWechatUser() == null
                    && temp.getUserid() <= 0;
        }

        public void setVerifyCode(String verifyCode) {
            getBean().setVerifyCode(verifyCode);
        }

        public void setWechatUser(WechatUser wechatUser) {
            getBean().setWechatUser(wechatUser);
        }

        public void setPhone(String phone) {
            getBean().setPhone(phone);
        }

        public void setAvatarUrl(String avatarUrl) {
            getBean().setAvatarUrl(avatarUrl);
        }

        public void setAvatarFile(File avatarFile) {
            getBean().setAvatarFile(avatarFile);
        }

        public void setZone(String zone) {
            getBean().setZone(zone);
        }

        public void setNickName(String nickName) {
            getBean().setNickName(nickName);
        }

        public void setUserId(int userId) {
            getBean().setUserid(userId);
        }
    }

    /**
     * Signs out from the store RPC and deletes the stored row before dropping the user. The
     * current id is reset to 0 and the login route opens even when no user was set.
     */
    public void logout() {
        if (user != null) {
            clearImUser(user.getId());
            getUserDao().removeUser(user.getId());
            user = null;
        }
        saveCurrentUserId(0);
        new LorreroRouter().build("login").go(AppContextHolder.getContext());
    }


    /**
     * 校验昵称
     *
     * @param nick 支持汉字、字母、数字、下划线和连字符
     */
    public static Boolean isValidNickname(final String nick) {
        String nickPattern = "[\u4e00-\u9fa5a-zA-Z0-9_-]*";
        return nick.matches(nickPattern);
    }

    public boolean isRongmiNotifyPosition() {
        // Defaults to true, so a user with no saved choice gets position notifications when
        // syncUser runs.
        return StringUtils.getBoolean("rongmi_notify_position" + getUserId(), true);
    }

    public void setRongmiNotifyPosition(boolean isRongmiNotifyPosition) {
        StringUtils.saveBoolean("rongmi_notify_position" + getUserId(), isRongmiNotifyPosition);
    }

    public boolean isFirstDoubleClickAddLike() {
        // The "first time" flags default to true and the matching clear method writes false under
        // the same per-user key, so each hint shows once per user id.
        return StringUtils.getBoolean("FirstDoubleClickAddLike" + getUserId(), true);
    }

    //记录双击喜欢按钮
    public void clearFirstDoubleClickAddLike() {
        StringUtils.saveBoolean("FirstDoubleClickAddLike" + getUserId(), false);
    }

    public boolean isFirstLongClickGirdFeed() {
        return StringUtils.getBoolean("FirstLongClickGirdFeed" + getUserId(), true);
    }

    //记录长按gridFeed点赞
    public void clearFirstLongClickGirdFeed() {
        StringUtils.saveBoolean("FirstLongClickGirdFeed" + getUserId(), false);
    }

    public boolean isFirstInNearbyEventPage() {
        return StringUtils.getBoolean("FirstInNearbyEventPage" + getUserId(), true);
    }

    //记录已进入附近活动页
    public void clearFirstInNearbyEventPage() {
        StringUtils.saveBoolean("FirstInNearbyEventPage" + getUserId(), false);
    }

    /**
     * Holds the key of the protocols JSON. Unlike most keys here, it has no user id suffix, so it
     * is shared by all users.
     */
    private static final String KEY_PROTOCOLS_VERSIONS = "protocols_versions";

    public boolean isShowMarketEvaluate() {
        return StringUtils.getBoolean("ShowMarketEvaluate" + getUserId(), true);
    }

    public void disableMarketEvaluate() {
        StringUtils.saveBoolean("ShowMarketEvaluate" + getUserId(), false);
    }


    /**
     * 延时同步用户信息
     */
    public void scheduleSyncUser() {
        // Posting to the main looper with a 1 ms delay runs syncUser later on the main thread,
        // never inside the constructor. By then getInstance has already stored the instance.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                syncUser();
            }
        }, 1);
    }

    /**
     * 通知用户信息已更新
     */
    private void notifyUserUpdate() {
        // Posts a new event holding the current user object to "update_mine_user".
        LiveDataBus.getInstance().getTypedChannel("update_mine_user", UserUpdateEvent.class).postValue(new UserUpdateEvent(user));
    }

    /*************************************** saving configurations ****************************************/

    public int getVideoAutoPlay(int defVal) {
        return StringUtils.getInteger("vidoe_auto_play" + getUserId(), defVal);
    }

    public Boolean shouldAutoPlayVideo() {
        // With no stored choice, the default is the second entry's second value in the settings
        // screen's options list.
        int autoPlaySetting = getVideoAutoPlay(
                VideoAutoPlaySettingActivity.Companion.getAUTO_PLAY_TITLE_CODE_ARRAY().get(1).getSecond() //默认取第二个选项的值
        );
        boolean isWifiConnected = AppUtils.isWifiConnected();
        // Value 0 means always play, 1 means play only on Wi-Fi, and any other value means never.
        // For example, setting 1 with mobile data gives false.
        return (autoPlaySetting == 0) ? true
                : (autoPlaySetting == 1) ? isWifiConnected
                : false;
    }

    public void setVideoAutoPlay(int setting) {
        StringUtils.saveInteger("vidoe_auto_play" + getUserId(), setting);
    }

    public String getProfileLotteryCardIcon() {
        return StringUtils.getString("profile_lottery_card_icon" + getUserId(), "");
    }

    public void setProfileLotteryCardIcon(String url) {
        StringUtils.saveString("profile_lottery_card_icon" + getUserId(), url);
    }

    public String getVideoQualityInNetwork() {
        return StringUtils.getString("video_quality_in_network" + getUserId(),
                AppContextHolder.getContext().getResources().getStringArray(R.array.video_quality_name)[0].trim());
    }

    public void setVideoQualityInNetwork(String videoQuality) {
        StringUtils.saveString("video_quality_in_network" + getUserId(), videoQuality);
    }

    public String getVideoQualityInWifi() {
        return StringUtils.getString("video_quality_in_wifi" + getUserId(),
                AppContextHolder.getContext().getResources().getStringArray(R.array.video_quality_name)[1].trim());
    }

    public void setVideoQualityInWifi(String videoQuality) {
        StringUtils.saveString("video_quality_in_wifi" + getUserId(), videoQuality);

    }

    public int getWaterMarkPosition() {
        // Defaults to position 1 when this user has never chosen one.
        return StringUtils.getInteger("water_mark_position" + getUserId(), 1);
    }

    public void setWaterMarkPosition(int position) {
        StringUtils.saveInteger("water_mark_position" + getUserId(), position);
    }

    public List<StickerBean> getUsedStickers() {
        // Keyed by user.getId() directly rather than getUserId, so this needs a logged-in user.
        return JsonUtil.jsonStr2InstanceList(StringUtils.getString("usedStickerList" + user.getId(), ""), StickerBean.class);
    }

    public void addUsedSticker(StickerBean recentUseSticker) {
        // Most-recent-first list. Any entry with the same id is removed, the sticker is put in
        // front, and the list is cut to 20. For example, adding a new sticker to a full list of 20
        // gives 21, and the oldest one is dropped.
        List<StickerBean> usedStickers = getUsedStickers();
        Iterator<StickerBean> stickerIterator = usedStickers.iterator();
        while (stickerIterator.hasNext()) {
            if (stickerIterator.next().getId() == recentUseSticker.getId()) {
                stickerIterator.remove();
            }
        }
        usedStickers.add(0, recentUseSticker);
        if (usedStickers.size() > 20) {
            usedStickers = usedStickers.subList(0, 20);
        }
        StringUtils.saveString("usedStickerList" + user.getId(), JsonUtil.instance2JsonStr(usedStickers));

    }

    public void setCurrentUser(User user) {
        if (user != null) {
            // removeAllCookie clears every cookie in the WebView store, not only this app's
            // domain, before the uid, sid, phone and zone cookies are set.
            CookieManager cookieManager = CookieManager.getInstance();

            cookieManager.removeAllCookie();
            cookieManager.setCookie("webapp.example", "uid=" + user.getId());
            cookieManager.setCookie("webapp.example", "sid=" + user.getSid());
            cookieManager.setCookie("webapp.example", "phone=" + user.getPhone());
            cookieManager.setCookie("webapp.example", "zone=" + user.getZone());

            // Passes the user id and nickname to the main RPC. A null user skips all of this, but
            // the field below is still set to null.
            UserSession.getMainRPC().setBuglyUserId(user.getId());
            UserSession.getMainRPC().configThirdPartyWithUserName(user.getNickname());
        }
        this.user = user;
    }

    public String getSid() {
        // Returns null while logged out; isLoggedIn applies the same test plus a check that the
        // session id is not empty.
        return user != null ? user.getSid() : null;
    }
}
