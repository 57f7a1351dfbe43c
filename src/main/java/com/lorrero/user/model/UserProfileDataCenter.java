/*
 * Holds the logged-in account for the whole process as a lazily built singleton and keeps it in
 * the local database through SaveUserDao. Per-user preferences and one-time flags go to key-value
 * storage through StringUtils. The constructor restores the account whose id was saved under the
 * current-user key. setUser pushes that account into WebView cookies and RPC reporting. The update
 * methods edit the in-memory user, write it back and, for fields shown on the profile, post an
 * event on LiveDataBus. Many storage keys end with getUID(), so they follow whoever is logged in
 * and use the suffix 0 when nobody is.
 */
package com.lorrero.user.model;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.CookieManager;

import app.context.AppContextHolder;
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
import com.lorrero.base.event.UpDateMineUserEvent;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.db.LorreroDBHelper;
import com.lorrero.base.module.db.dao.SaveUserDao;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.rpc.RpcService;
import com.lorrero.base.util.AppUtils;
import com.lorrero.base.util.DateUtils;
import com.lorrero.base.util.JsonUtil;
import com.lorrero.base.util.StringUtils;
import com.lorrero.user.R;
import com.lorrero.user.ui.setting.VideoAutoPlaySettingActivity;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class UserProfileDataCenter {

    /**
     * Created on first use by getSaveUserDao, so code that reads or writes user records should go
     * through that getter rather than this field.
     */
    private SaveUserDao mSaveUserDao;

    /**
     * Codes stored by saveVideoAutoPlayCode and tested in judgeAutoPlay; WIFI_AUTO_PLAY is also
     * the default that getVideoPlayStatu returns when nothing is saved.
     */
    public static final int AUTO_PLAY = 0;
    public static final int WIFI_AUTO_PLAY = 1;
    public static final int NOT_AUTO_PLAY = 2;

    /**
     * Key of the legacy stored user entry; the constructor only checks whether it exists and then
     * erases it.
     */
    @Deprecated
    public static final String USER_FILE_NAME = "user";

    //BottomLeft: 1 2 3 .jpg
    public static final int BOTTOM_LEFT = 0;
    //BottomCenter: .jpg
    public static final int BOTTOM_CENTER = 1;
    //BottomRight: .jpg 1 2 3
    public static final int BOTTOM_RIGHT = 2;

    /**
     * volatile, so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private volatile static UserProfileDataCenter instance;
    /**
     * Caches filled by getShowAdSetting and getSearchOLConfig the first time they parse stored
     * JSON successfully.
     */
    public ShowAdSetting mShowAdSetting;
    public SearchOLConfig mSearchOLConfig;
    /**
     * The current account, or null when logged out; getUID, getSID and isLogin derive from it, and
     * so does every key built with getUID().
     */
    private User user;
    /**
     * Static, so every caller shares one token through the instance accessors below.
     */
    private static AliyunOssToken Aliyun_Oss_Token;

    /**
     * The legacy "user" entry and the database copy are never both used. If the legacy entry
     * exists, the session is cleared and the entry erased, so the user must log in again.
     * Otherwise the account whose id is stored under "lorrero_current_user_id" is loaded, unless
     * LorreroDBHelper.isUploading is set, in which case user stays null.
     */
    private UserProfileDataCenter() {

        Object jsonUser = StringUtils.getShortContent(USER_FILE_NAME, User.class);
        if (jsonUser != null) {
            // user is still null during construction, so this only saves current id 0 and opens
            // the login route.
            clearUserMsg();
            StringUtils.storeShortContent(USER_FILE_NAME, null);
        } else {
            int currentUserId = getCurrentUserId();
            if (!LorreroDBHelper.isUploading) {
                // Goes through setUser rather than assigning the field, so cookies and reporting
                // ids are set up at startup too. If no row exists, setUser receives null and user
                // stays null.
                setUser(getSaveUserDao().queryUser(currentUserId));
            }
        }
        // An id of 0 means no real account, so IM and push start only for a loaded account with a
        // nonzero id.
        if (user != null && user.getId() != 0) {
            delayInitIMAndPush();
        }
        System.out.println("Singleton has loaded");
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two threads that raced past the first one from
     * both constructing.
     */
    public static UserProfileDataCenter getInstance() {
        if (instance == null) {
            synchronized (UserProfileDataCenter.class) {
                if (instance == null) {
                    instance = new UserProfileDataCenter();
                }
            }
        }
        return instance;
    }

    private SaveUserDao getSaveUserDao() {
        if (mSaveUserDao == null) {
            mSaveUserDao = new SaveUserDao();
        }
        return mSaveUserDao;
    }

    public User getUser() {
        return user;
    }

    /**
     * The cookie work runs before the field is assigned, and a null user skips it. So logging out
     * through setUser(null) leaves the previous account's cookies in place.
     */
    public void setUser(User user) {
        if (user != null) {
            CookieManager cookieManager = CookieManager.getInstance();
            // Wipes every cookie in the WebView store, not only the four set below, so no stale
            // uid or sid from an earlier account survives.
            cookieManager.removeAllCookie();
            cookieManager.setCookie("lorrero.me", "uid=" + user.getId());
            cookieManager.setCookie("lorrero.me", "sid=" + user.getSid());
            cookieManager.setCookie("lorrero.me", "phone=" + user.getPhone());
            cookieManager.setCookie("lorrero.me", "zone=" + user.getZone());

            RpcService.getMainRPC().setBuglyUserId(user.getId());
            RpcService.getMainRPC().configThirdPartyWithUserName(user.getNickname());
        }
        this.user = user;
    }

    /**
     * Posts to the main looper with a 1 ms delay, so the call returns first and the init runs on
     * the main thread. It runs after any main-thread work already queued, including the rest of
     * the constructor when that is on the main thread.
     */
    public void delayInitIMAndPush() {
        Handler delayHandler = new Handler(Looper.getMainLooper());
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initImAndPush();
            }
        }, 1);
    }

    private void initImAndPush() {
        // Reads user when the posted task runs, not when it was scheduled, so a user changed in
        // the meantime is the one initialized.
        RpcService.getMainRPC().initRongIM(user, getRongMiNotifyEnable());
        RpcService.getMainRPC().initUpush(user);
    }

    public void loginYouZan(int userId) {
        RpcService.getStoreRPC().loginYouZan(userId);
    }

    public void loginOutYouZan(int userId) {
        RpcService.getStoreRPC().loginOutYouZan(userId);
    }

    /**
     * Order matters: the store logout and the database delete need user's id, so they run before
     * the field is nulled. Resetting the saved current id to 0 stops the next launch from
     * restoring this account. Preferences stored under the old uid suffix are kept.
     */
    public void clearUserMsg() {
        if (user != null) {
            loginOutYouZan(user.getId());
            getSaveUserDao().removeUser(user.getId());
            user = null;
        }
        saveCurrentUserId(0);
        new LorreroRouter().build("login").go(AppContextHolder.getContext());
    }

    //更新数据库，更新user，不更新sid。
    public void updateProfileWithUser(User profileUser) {
        if (user == null) {
            new LorreroRouter().build("login").go(AppContextHolder.getContext());
        } else {
            if (profileUser == null) {
                return;
            }
            if (user.getId() == profileUser.getId()) {
                //save to local database and update user

                SaveUserDao saveUserDao = getSaveUserDao();
                // Copies only display and count fields onto the stored row, so sid, phone, zone
                // and the other session fields stay as saved. A profile fetched without a session
                // cannot overwrite them.
                User localUser = saveUserDao.queryUser(profileUser.getId());

                if (localUser != null) {
                    localUser.setNickname(profileUser.getNickname());
                    localUser.setAvatar(profileUser.getAvatar());
                    localUser.setSex(profileUser.getSex());
                    localUser.setLocation(profileUser.getLocation());
                    localUser.setIntro(profileUser.getIntro());
                    localUser.setFollow_type(profileUser.getFollow_type());
                    localUser.setFans_num(profileUser.getFans_num());
                    localUser.setFollow_num(profileUser.getFollow_num());
                    localUser.setIs_rong_cloud_valid(profileUser.getIs_rong_cloud_valid());
                    localUser.setTotal_like_num(profileUser.getTotal_like_num());
                    localUser.setFrameScore(profileUser.getFrameScore());
                    localUser.setFrameName(profileUser.getFrameName());
                    localUser.setFrameLevel(profileUser.getFrameLevel());
                    localUser.setForum_posts_num(profileUser.getForum_posts_num());
                    localUser.setForum_post_pgc_num(profileUser.getForum_post_pgc_num());
                    localUser.setHasPwd(profileUser.isHasPwd());
                    localUser.setInBlackHouse(profileUser.isInBlackHouse());
                    localUser.setHasPwd(profileUser.isHasPwd());
                    localUser.setDraft_num(profileUser.getDraft_num());
                    localUser.setFavorite_num(profileUser.getFavorite_num());
                    localUser.setForum_post_pgc_num(profileUser.getForum_post_pgc_num());
                    localUser.setOnlyFriendView(profileUser.isOnlyFriendView());
                    localUser.setPersonalizationOn(profileUser.isPersonalizationOn());
                    saveUserDao.saveUser(localUser);
                } else {
                    // With no stored row, the incoming object is saved whole, including whatever
                    // sid it carries.
                    saveUserDao.saveUser(profileUser);
                }
                // Re-reads the row and assigns the field directly, not through setUser, so cookies
                // and reporting ids are not refreshed here.
                user = saveUserDao.queryUser(profileUser.getId());
            }
        }
    }

    //更新数据库，更新user，更新sid。
    public void updateInfoWithUser(User profileUser) {
        if (profileUser == null) {
            new LorreroRouter().build("login").go(AppContextHolder.getContext());
        } else {
            // Saved first, so the next launch restores this account even though the rows written
            // below decide what is loaded.
            saveCurrentUserId(profileUser.getId());

            SaveUserDao saveUserDao = getSaveUserDao();
            User localUser = saveUserDao.queryUser(profileUser.getId());
            // Same sid means the same session, so only the listed identity fields are merged and
            // the rest of the stored row stays. A different sid, or no row, replaces the record
            // with profileUser.
            if (localUser != null && localUser.getSid().equals(profileUser.getSid())) {
                //sid is same
                localUser.setPhone(profileUser.getPhone());

                localUser.setNickname(profileUser.getNickname());
                localUser.setAvatar(profileUser.getAvatar());
                localUser.setWx_open_id(profileUser.getWx_open_id());
                localUser.setStatus(profileUser.getStatus());
                localUser.setZone(profileUser.getZone());
                localUser.setType(profileUser.getType());

                saveUserDao.saveUser(localUser);
            } else {
                saveUserDao.saveUser(profileUser);
            }

            // Loading back from the database and passing the row through setUser makes memory,
            // cookies and reporting ids all match what was stored.
            setUser(saveUserDao.queryUser(profileUser.getId()));
        }
    }

    public int getUID() {
        // 0 stands for "no user", which is why keys built from it use the suffix 0 while logged
        // out.
        return user != null ? user.getId() : 0;
    }

    public String getSID() {
        return user != null ? user.getSid() : null;
    }

    public boolean isIs_invited() {
        return user != null && user.isIs_invited();
    }

    /**
     * Writes the whole in-memory user; callers set their field first and check that user is not
     * null.
     */
    private void updataUser() {
        getSaveUserDao().saveUser(user);
    }

    /**
     * Name, avatar, phone, sex, location and intro post the update event after saving. The WeChat
     * binding, id, privacy, personalization and password updates save without posting it.
     */
    public void updateUserName(String name) {
        if (user != null) {
            user.setNickname(name);
            updataUser();
            broadcastUserMsg();
        }
    }

    public void updateUserAvatar(String avatar) {
        if (user != null) {
            user.setAvatar(avatar);
            updataUser();
            broadcastUserMsg();
        }
    }

    public void updateUserPhone(String zone, String phone) {
        if (user != null) {
            user.setPhone(phone);
            // Strips one leading plus sign before storing, so "+44" is saved as "44" and "44"
            // stays as it is.
            if (zone.startsWith("+")) zone = zone.substring(1);
            user.setZone(zone);
            updataUser();
            broadcastUserMsg();
        }
    }

    public void bindWechat(String weChat) {
        if (user != null) {
            user.setWx_open_id(weChat);
            updataUser();
        }
    }

    public void unbindWechat() {
        if (user != null) {
            user.setWx_open_id(null);
            updataUser();
        }
    }


    public void updateLorreroId(String lorreroId) {
        if (user != null) {
            user.setLorreroId(lorreroId);
            // Saving a new id also sets locked to 1 in the same write.
            user.setLocked(1);
            updataUser();
        }
    }

    public void updateUserSex(int sex) {
        if (user != null) {
            user.setSex(sex);
            updataUser();
            broadcastUserMsg();
        }
    }

    public void updateUserLocation(String location) {
        if (user != null) {
            user.setLocation(location);
            updataUser();
            broadcastUserMsg();
        }
    }

    public void updateUserIntro(String intro) {
        if (user != null) {
            user.setIntro(intro);
            updataUser();
            broadcastUserMsg();
        }
    }

    public void updataIsOnlyFriendCanView(boolean isOnlyFriendCanView) {
        if (user != null) {
            user.setOnlyFriendView(isOnlyFriendCanView);
            updataUser();
        }
    }

    public void updatePersonalization(boolean flag) {
        if (user != null) {
            user.setPersonalizationOn(flag);
            updataUser();
        }
    }

    public void setAliyun_Oss_Token(AliyunOssToken aliyun_Oss_Token) {
        // The instance method writes the static field, so a token set through any reference is
        // seen through getInstance() too.
        this.Aliyun_Oss_Token = aliyun_Oss_Token;
    }

    public AliyunOssToken getAliyun_Oss_Token() {
        return Aliyun_Oss_Token;
    }


    public boolean isLogin() {
        // A user loaded without a sid counts as logged out, so a non-null user alone does not mean
        // a session.
        return user != null && !TextUtils.isEmpty(user.getSid());
    }

    private void broadcastUserMsg() {
        // Posts on the "update_mine_user" channel with the current user object, for observers that
        // redraw the profile.
        LiveDataBus.getInstance().getTypedChannel("update_mine_user", UpDateMineUserEvent.class).postValue(new UpDateMineUserEvent(user));
    }

    /**
     * 保存视频播放的状态
     */
    public void saveVideoPlayStatu(int statu) {
        // The key is the prefix plus the uid, for example uid 42 gives "video_play_statu42";
        // saving while logged out writes "video_play_statu0".
        StringUtils.saveInteger("video_play_statu" + getUID(), statu);
    }

    public int getVideoPlayStatu() {
        return StringUtils.getInteger("video_play_statu" + getUID(), WIFI_AUTO_PLAY);
    }


    public void saveWaterMarkPosition(int where) {
        StringUtils.saveInteger("water_mark_position" + getUID(), where);
    }

    public int getWaterMarkPosition() {
        return StringUtils.getInteger("water_mark_position" + getUID(), BOTTOM_CENTER);
    }

    public void saveRongMiNotifyEnable(boolean isON) {
        StringUtils.saveBoolean("rongmi_notify_position" + getUID(), isON);
    }

    public boolean getRongMiNotifyEnable() {
        return StringUtils.getBoolean("rongmi_notify_position" + getUID(), true);
    }

    public static Boolean validateNickname(String nickname) {
        // Matches characters in the escaped Unicode range, ASCII letters, digits, underscore and
        // hyphen. Because the pattern ends in *, an empty nickname matches and returns true.
        String reg = "[\\u4e00-\\u9fa5a-zA-Z0-9_-]*";
        return nickname.matches(reg);
    }

    public void saveVideoQualityInNetWork(String videoQualityIn2g3g4g) {
        StringUtils.saveString("video_quality_in_network" + getUID(), videoQualityIn2g3g4g);
    }

    public String getVideoQualityInNetWork() {
        // The default is entry 0 of the video quality name array, trimmed; the Wi-Fi getter below
        // uses entry 1. The array needs at least two entries.
        return StringUtils.getString("video_quality_in_network" + getUID(), AppContextHolder.getContext().getResources().getStringArray(R.array.video_quality_name)[0].trim());
    }

    public void saveVideoQualityInWifi(String videoQualityInWifi) {
        StringUtils.saveString("video_quality_in_wifi" + getUID(), videoQualityInWifi);
    }

    public String getVideoQualityInWifi() {
        return StringUtils.getString("video_quality_in_wifi" + getUID(), AppContextHolder.getContext().getResources().getStringArray(R.array.video_quality_name)[1].trim());
    }

    public void saveCurrentUserId(int id) {
        // Global key without a uid suffix, because it is read before any user is known; the
        // constructor uses it to pick which stored account to load.
        StringUtils.saveInteger("lorrero_current_user_id", id);
    }

    public int getCurrentUserId() {
        return StringUtils.getInteger("lorrero_current_user_id", 0);
    }

    public boolean isHomeCarFriBtnClickToday() {
        // A missing value defaults to 0, the epoch. Both times are formatted to year-month-day and
        // compared, so a click at 23:59 and a check at 00:01 the next day give false.
        Long lastTime = StringUtils.getLong("prevoiusHomeCarFriBtnClickTime" + getUID(), 0);

        String lastDate = DateUtils.format_yyyy_MM_dd(lastTime);
        String currentDate = DateUtils.format_yyyy_MM_dd(System.currentTimeMillis());

        return lastDate.equals(currentDate);
    }

    public void setHomeCarFriClick() {
        StringUtils.saveLong("prevoiusHomeCarFriBtnClickTime" + getUID(), System.currentTimeMillis());
    }

    public boolean isCommunityNormsAutoPosted() {
        return StringUtils.getBoolean("isCommunityNormsAutoPosted" + getUID(), false);
    }

    public void communityNormsAutoPosted() {
        StringUtils.saveBoolean("isCommunityNormsAutoPosted" + getUID(), true);
    }

    public boolean isFirstInNearbyEventPage() {
        return StringUtils.getBoolean("FirstInNearbyEventPage" + getUID(), true);
    }

    public void setFirstInNearbyEventPageNot() {
        StringUtils.saveBoolean("FirstInNearbyEventPage" + getUID(), false);
    }

    public boolean isFirstLongClickGirdFeed() {
        return StringUtils.getBoolean("FirstLongClickGirdFeed" + getUID(), true);
    }

    public void setFirstLongClickGirdFeedNot() {
        StringUtils.saveBoolean("FirstLongClickGirdFeed" + getUID(), false);
    }

    public boolean isFirstDoubleClickAddLike() {
        return StringUtils.getBoolean("FirstDoubleClickAddLike" + getUID(), true);
    }

    public void setFirstDoubleClickAddLikeNot() {
        StringUtils.saveBoolean("FirstDoubleClickAddLike" + getUID(), false);
    }


    public boolean isNotShowMarketEvaluate() {
        // Returns true until setAlreadyShowMarketEvaluate stores false for the current uid.
        return StringUtils.getBoolean("ShowMarketEvaluate" + getUID(), true);
    }

    public void setAlreadyShowMarketEvaluate() {
        StringUtils.saveBoolean("ShowMarketEvaluate" + getUID(), false);
    }

    /**
     * Static and stored without a uid suffix, so agreement and permission answers hold for every
     * account and can be read before the singleton exists.
     */
    public static boolean isUserAgreementOK() {
        return StringUtils.getBoolean("isUserAgreementOK", false);
    }

    public static void setUserAgreementOK() {
        StringUtils.saveBoolean("isUserAgreementOK", true);
    }

    public static boolean isUserConfirmERWPermission() {
        return StringUtils.getBoolean("UserConfirmERWPermission", false);
    }

    public static void setUserConfirmERWPermission() {
        StringUtils.saveBoolean("UserConfirmERWPermission", true);
    }

    /**
     * 读取手机信息的权限
     *
     * @return
     */
    public static boolean isUserConfirmIMEIPermission() {
        return StringUtils.getBoolean("UserConfirmIMEIPermission", false);
    }

    public static void setUserConfirmIMEIPermission() {
        StringUtils.saveBoolean("UserConfirmIMEIPermission", true);
    }

    /**
     * 视频自动播放的设置
     */
    public void saveVideoAutoPlayCode(int position) {
        StringUtils.saveInteger("vidoe_auto_play" + getUID(), position);
    }

    public int getVideoAutoPlayCode(int position) {
        // The argument is only the fallback returned when nothing is stored for this uid.
        return StringUtils.getInteger("vidoe_auto_play" + getUID(), position);
    }

    public void saveLoginYouZanMsg(LoginYouZanMsg msg) {
        StringUtils.saveString("login_youzan_msg" + getUID(), JsonUtil.instance2JsonStr(msg));
    }

    public LoginYouZanMsg getLoginYouZanMsg() {
        // Stored as JSON under the uid key; the empty-string default is what gets parsed when
        // nothing was saved.
        return JsonUtil.jsonStr2Instance(StringUtils.getString("login_youzan_msg" + getUID(), ""), LoginYouZanMsg.class);
    }

    public void saveShopServiceVIewTime(Long time) {
        StringUtils.saveLong("shop_service_view_time" + getUID(), time);
    }

    public long getShopServiceVIewTime() {
        // -1 is returned when no time was ever saved for this uid.
        return StringUtils.getLong("shop_service_view_time" + getUID(), -1);
    }

    public void saveProfileLotteryIcon(String iconUrl) {
        StringUtils.saveString("profile_lottery_card_icon" + getUID(), iconUrl);
    }

    public String getProfileLotteryIcon() {
        return StringUtils.getString("profile_lottery_card_icon" + getUID(), "");
    }

    public ShowAdSetting getShowAdSetting() {
        if (mShowAdSetting == null) {
            // Parsed from storage only while the cache is null; once a parse succeeds, later calls
            // return the cached object.
            mShowAdSetting = JsonUtil.jsonStr2Instance(StringUtils.getString("ad_control", ""), ShowAdSetting.class);
        }
        if (mShowAdSetting == null) {
            // When parsing yields null, a new default object is returned each call and not cached,
            // so the next call tries storage again.
            return new ShowAdSetting();
        }
        return mShowAdSetting;
    }

    public void setShowAdSetting(ShowAdSetting adSetting) {
        // Only writes storage under a global key; the cache field is left as it is.
        StringUtils.saveString("ad_control", JsonUtil.instance2JsonStr(adSetting));
    }

    /**
     * 本地存储滤镜数据
     */
    public void saveImageFilter(List<ImageFilterBean> list) {
        StringUtils.saveString("image_edit_setting", JsonUtil.instance2JsonStr(list));
    }

    public void setSearchOLConfig(SearchOLConfig searchOLConfig) {
        StringUtils.saveString("search_config", JsonUtil.instance2JsonStr(searchOLConfig));
    }

    public SearchOLConfig getSearchOLConfig() {
        if (mSearchOLConfig == null) {
            // Same caching scheme as getShowAdSetting, under the global "search_config" key.
            mSearchOLConfig = JsonUtil.jsonStr2Instance(StringUtils.getString("search_config", ""), SearchOLConfig.class);
        }
        if (mSearchOLConfig == null) {
            return new SearchOLConfig();
        }
        return mSearchOLConfig;
    }

    //读取滤镜数据
    public List<ImageFilterBean> getImageFilter() {
        return JsonUtil.jsonStr2InstanceList(StringUtils.getString("image_edit_setting", ""), ImageFilterBean.class);
    }

    /**
     * 自动保存编辑中的文章
     */
    public void saveEditArticle(EditDraftBean item) {
        String editJson = JsonUtil.instance2JsonStr(item);
        // One draft slot per uid, so each save replaces the previous draft of the same account.
        StringUtils.saveString("auto_save_article_json" + getUID(), editJson);
    }

    public EditDraftBean getAutoSaveEditArticle() {
        return JsonUtil.jsonStr2Instance(StringUtils.getString("auto_save_article_json" + getUID(), ""), EditDraftBean.class);
    }

    /**
     * 记录最近使用的贴纸，最多保留20个
     */
    public void saveUsedSticker(StickerBean item) {
        // Drops any entry with the same id, puts the new sticker first and keeps 20. Example: 20
        // stored, one new id, gives 21, and the oldest is cut. Re-using a sticker already in the
        // list moves it to the front without growing the list.
        List<StickerBean> usedStickerList = getUsedStickerList();
        Iterator<StickerBean> iterator = usedStickerList.iterator();
        while (iterator.hasNext()) {
            StickerBean temp = iterator.next();
            if (temp.getId() == item.getId()) {
                iterator.remove();
            }
        }
        usedStickerList.add(0, item);
        if (usedStickerList.size() > 20) {
            usedStickerList = usedStickerList.subList(0, 20);
        }
        StringUtils.saveString("usedStickerList" + getUID(), JsonUtil.instance2JsonStr(usedStickerList));
    }

    public List<StickerBean> getUsedStickerList() {
        return JsonUtil.jsonStr2InstanceList(StringUtils.getString("usedStickerList" + getUID(), ""), StickerBean.class);
    }

    public void updateUserPassWord(boolean hasPwd) {
        if (user != null) {
            user.setHasPwd(hasPwd);
            updataUser();
        }
    }

    public Boolean judgeAutoPlay() {
        // The fallback when nothing is saved is the second code of the settings screen's code
        // array. NOT_AUTO_PLAY and any unknown code return false, and WIFI_AUTO_PLAY returns true
        // only while Wi-Fi is connected.
        int videoAutoPlayCode = getVideoAutoPlayCode(VideoAutoPlaySettingActivity.Companion.getAUTO_PLAY_TITLE_CODE_ARRAY().get(1).getSecond());
        boolean isWifiConnected = AppUtils.isWifiConnected();
        return videoAutoPlayCode == AUTO_PLAY || (videoAutoPlayCode == WIFI_AUTO_PLAY && isWifiConnected);
    }

    /**
     * Process-wide holder for registration data gathered over several screens; each save setter
     * writes into the shared bean.
     */
    public static class RegisterHelper {
        private static volatile RegisterHelper instance;
        private UserRegisterBean userRegisterBean;

        public static RegisterHelper getInstance() {
            if (instance == null) {
                synchronized (RegisterHelper.class) {
                    if (instance == null) {
                        instance = new RegisterHelper();
                    }
                }
            }
            return instance;
        }

        public UserRegisterBean getUserRegisterBean() {
            // Creates the bean lazily, so after clearRegisterMsg the next call starts from an
            // empty bean.
            if (userRegisterBean == null) {
                userRegisterBean = new UserRegisterBean();
            }
            return userRegisterBean;
        }

        public void setUserRegisterBean(UserRegisterBean userRegisterBean) {
            this.userRegisterBean = userRegisterBean;
        }

        public void saveAvatarUrl(String avatarUrl) {
            getUserRegisterBean().setAvatarUrl(avatarUrl);
        }

        public void saveNickName(String nickName) {
            getUserRegisterBean().setNickName(nickName);
        }

        public void saveAvatarFile(File avatarFile) {
            getUserRegisterBean().setAvatarFile(avatarFile);
        }

        public void saveWechatUser(WechatUser wechatUser) {
            getUserRegisterBean().setWechatUser(wechatUser);
        }

        public void savePhone(String phone) {
            getUserRegisterBean().setPhone(phone);
        }

        public void saveZone(String zone) {
            getUserRegisterBean().setZone(zone);
        }

        public void saveVerifyCode(String verifyCode) {
            getUserRegisterBean().setVerifyCode(verifyCode);
        }

        public void saveOneKeyUserid(int userid) {
            getUserRegisterBean().setUserid(userid);
        }

        public void savePwd(String pwd) {
            getUserRegisterBean().setPwd(pwd);
        }

        public boolean isNoRegisterMsg() {
            UserRegisterBean userRegisterBean = getUserRegisterBean();
            // True only when phone and zone are both empty, no WeChat user is set and the user id
            // is 0 or negative. Any single one of these counts as registration data.
            return TextUtils.isEmpty(userRegisterBean.getPhone())
                    && TextUtils.isEmpty(userRegisterBean.getZone())
                    && userRegisterBean.getWechatUser() == null
                    && userRegisterBean.getUserid() <= 0;
        }

        public void clearRegisterMsg() {
            userRegisterBean = null;
        }
    }

}
