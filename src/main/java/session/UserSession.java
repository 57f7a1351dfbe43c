/*
 * Gives the app one place to reach the logged-in user, stored preferences and other feature
 * modules without compiling against them. Most instance methods forward a single call: session and
 * settings calls go to UserManager.getInstance(), and feature calls go to the interface that
 * RpcService returns at the time of the call. The static accessors hand out those same objects.
 * Only onPageStart and onPageEnd check for a missing interface; the rest assume RpcService already
 * holds one. Screens are reached by explicit Intents, either to the login class named below or
 * through the package's launch intent.
 */
package session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.lorrero.base.bean.AppDogConfig;
import com.lorrero.base.bean.ProtocolsVersions;
import com.lorrero.base.bean.SearchOLConfig;
import com.lorrero.base.bean.ShowAdSetting;
import com.lorrero.base.entity.article.EditDraftBean;
import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.entity.feed.StickerBean;
import com.lorrero.base.entity.location.FeedPoiModel;
import com.lorrero.base.entity.store.LoginYouZanMsg;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.rpc.CarSeriesRPCInter;
import com.lorrero.base.rpc.FeedRPCInter;
import com.lorrero.base.rpc.MainRpcInter;
import com.lorrero.base.rpc.RongYunRPCInter;
import com.lorrero.base.rpc.RpcService;
import com.lorrero.base.rpc.SelectPicRPC;
import com.lorrero.base.rpc.SportEventRpcInter;
import com.lorrero.base.rpc.StoreRPCInter;
import com.lorrero.base.rpc.TribeRPCInter;
import com.lorrero.base.rpc.UmengRPCInter;
import com.lorrero.base.rpc.UserRPCInter;
import com.lorrero.base.util.StringUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import app.user.UserManager;

/**
 * The user-session facade. Calls on getInstance() hand on to app.user.UserManager (the stored
 * user, sid, agreement flags and settings) or to the module interfaces; the static accessors
 * return UserManager or the module interfaces in com.lorrero.base.rpc, which the application
 * registers in RpcService at start.
 */
public class UserSession {

    /**
     * The login screen of the user module. It is named, not imported, so this class does not
     * depend on the user module at compile time.
     */
    static final String LOGIN_ACTIVITY = "com.lorrero.user.ui.login.LoginByWechatActivity";

    /**
     * Extra keys that FullScreenAdActivity reads (ExtraKeySkipAD, ExtraRongIMIntentInfo).
     */
    static final String EXTRA_SKIP_AD = "ExtraKeySkipAD";
    static final String EXTRA_RONG_IM_INTENT_INFO = "ExtraRongIMIntentInfo";

    /**
     * Built eagerly when the class loads, so getInstance never returns null and needs no locking;
     * the field and getInstance() give the same object.
     */
    public static final UserSession instance = new UserSession();

    /**
     * Private, so the one shared instance is the only one.
     */
    private UserSession() {
    }

    public static UserSession getInstance() {
        return instance;
    }

    /*************************************** module accessors ****************************************/

    public static UserManager getUserManager() {
        // Returns the manager itself, so callers can reach methods this class does not forward.
        return UserManager.getInstance();
    }

    public static MainRpcInter getMainRPC() {
        // Each RPC accessor asks RpcService on every call and keeps nothing here.
        return RpcService.getMainRPC();
    }

    public static UmengRPCInter getUmengRPC() {
        return RpcService.getUmengRPC();
    }

    public static UserRPCInter getUserRPC() {
        return RpcService.getUserRPC();
    }

    public static FeedRPCInter getFeedRPC() {
        return RpcService.getFeedRPC();
    }

    public static TribeRPCInter getTribeRPC() {
        return RpcService.getTribeRPC();
    }

    public static RongYunRPCInter getRongYunRPC() {
        return RpcService.getRongYunRPC();
    }

    public static StoreRPCInter getStoreRPC() {
        return RpcService.getStoreRPC();
    }

    public static SportEventRpcInter getSportEventRPC() {
        return RpcService.getSportEventRPC();
    }

    public static CarSeriesRPCInter getCarSeriesRPC() {
        return RpcService.getCarSeriesRPC();
    }

    public static SelectPicRPC getSelectPicRPC() {
        return RpcService.getSelectPicRPC();
    }

    /*************************************** session ****************************************/

    /**
     * Runs once the user has agreed to the terms: loads the stored user, which also binds it to
     * IM, push and the crash reporter (UserManager schedules that when a user is loaded).
     */
    public void init() {
        // Only the call's side effect is needed; the returned manager is dropped.
        UserManager.getInstance();
    }

    /**
     * Opens the login screen. Without an Activity to start from, the screen starts in a new task.
     */
    public void startLogin(Context context) {
        Intent intent = new Intent();
        // setClassName takes the package from the context, so the login activity must be declared
        // in this app's manifest, or startActivity throws ActivityNotFoundException.
        intent.setClassName(context, LOGIN_ACTIVITY);
        // Starting an activity from an Application or Service context without
        // FLAG_ACTIVITY_NEW_TASK throws, so the flag is added for any context that is not an
        // Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public boolean isLoggedIn() {
        return UserManager.getInstance().isLoggedIn();
    }

    public void saveUser(User user) {
        UserManager.getInstance().saveLoginUser(user);
    }

    /**
     * Clears the stored user and opens the login screen.
     */
    public void clearSession() {
        UserManager.getInstance().logout();
    }

    public User getCurrentUser() {
        return UserManager.getInstance().getUser();
    }

    /**
     * 0 when no user is logged in.
     */
    public int getUserId() {
        return UserManager.getInstance().getUserId();
    }

    public int getCurrentUserId() {
        return UserManager.getInstance().getCurrentUserId();
    }

    /**
     * 1 follows the user, 2 cancels the follow.
     */
    public void setFollowState(int userId, int state) {
        // The state is passed on unchecked; any value other than 1 or 2 reaches focusUser as it
        // is.
        RpcService.getUserRPC().focusUser(userId, state);
    }

    /*************************************** settings ****************************************/

    public ProtocolsVersions getProtocolsVersions() {
        return UserManager.getInstance().getProtocolsVersions();
    }

    public void markPrivacyRead() {
        UserManager.getInstance().markPrivacyRead();
    }

    public void markAgreementRead() {
        UserManager.getInstance().markUserAgreementRead();
    }

    public boolean hasReadCommunityNorms() {
        // The check reads UserManager's auto-posted flag, and markCommunityNormsRead sets that
        // same flag.
        return UserManager.getInstance().isCommunityNormsAutoPosted();
    }

    public void markCommunityNormsRead() {
        UserManager.getInstance().setCommunityNormsAutoPosted();
    }

    public boolean canShowMarketEvaluate() {
        return UserManager.getInstance().isShowMarketEvaluate();
    }

    public void markMarketEvaluateShown() {
        UserManager.getInstance().disableMarketEvaluate();
    }

    public boolean isCarFirHomeClicked() {
        return UserManager.getInstance().isHomeCarFriBtnClickedToday();
    }

    public void setCarFirHomeClicked() {
        UserManager.getInstance().recordHomeCarFriBtnClickTime();
    }

    public ShowAdSetting getShowAdSetting() {
        return UserManager.getInstance().getAdSetting();
    }

    public SearchOLConfig getSearchConfig() {
        return UserManager.getInstance().getSearchConfig();
    }

    public AppDogConfig getAppDogConfig() {
        return UserManager.getInstance().getAppDogConfig();
    }

    public LoginYouZanMsg getLoginYouZanMsg() {
        return UserManager.getInstance().getLoginYouZanMsg();
    }

    public EditDraftBean getAutoSaveArticle() {
        return UserManager.getInstance().getAutoSaveArticle();
    }

    /**
     * The article draft that is saved while editing; null clears it.
     */
    public void setAutoSaveArticle(EditDraftBean draft) {
        UserManager.getInstance().saveAutoSaveArticle(draft);
    }

    public List<StickerBean> getUsedStickers() {
        return UserManager.getInstance().getUsedStickers();
    }

    public void addUsedSticker(StickerBean sticker) {
        UserManager.getInstance().addUsedSticker(sticker);
    }

    /**
     * 0: bottom left, 1: bottom middle, 2: bottom right.
     */
    public int getWatermarkPosition() {
        return UserManager.getInstance().getWaterMarkPosition();
    }

    public void setWatermarkPosition(int position) {
        // The position is stored as given; nothing here limits it to 0, 1 or 2.
        UserManager.getInstance().setWaterMarkPosition(position);
    }

    public String getWifiVideoQuality() {
        return UserManager.getInstance().getVideoQualityInWifi();
    }

    public void setWifiVideoQuality(String quality) {
        UserManager.getInstance().setVideoQualityInWifi(quality);
    }

    public String getMobileVideoQuality() {
        return UserManager.getInstance().getVideoQualityInNetwork();
    }

    public boolean isVideoAutoPlayEnabled() {
        return UserManager.getInstance().shouldAutoPlayVideo();
    }

    /**
     * Up to three replies are shown under a comment.
     */
    public int getReplyMaxLines() {
        // A fixed value, not a stored setting like its neighbours, so no UserManager call can
        // change it.
        return 3;
    }

    public void putString(String key, String value) {
        // Writes through StringUtils, not UserManager.
        StringUtils.saveString(key, value);
    }

    /*************************************** module calls ****************************************/

    public void trackEvent(String eventName, String from) {
        // from is passed unchanged as the second argument to the main module's Firebase logger.
        getMainRPC().logFirebaseEvent(eventName, from);
    }

    /**
     * No-op while no analytics module is registered, like the lifecycle listener in BaseActivity.
     */
    public void onPageStart(String page) {
        // The interface is read once into a local, so the null check and the call see the same
        // object.
        UmengRPCInter umeng = getUmengRPC();
        if (umeng != null) {
            umeng.onPageStart(page);
        }
    }

    public void onPageEnd(String page) {
        UmengRPCInter umeng = getUmengRPC();
        if (umeng != null) {
            umeng.onPageEnd(page);
        }
    }

    public String toPinyin(String hanzi) {
        // The conversion is done by the main module; nothing is cached here.
        return RpcService.getMainRPC().hanziToPinyin(hanzi);
    }

    /**
     * Resets the new-fans count.
     */
    public void markFansViewed() {
        RpcService.getMainRPC().resetFriUnRead();
    }

    /**
     * Opens the main page through the splash screen, with the IM intent to hand on.
     */
    public void openMainPage(Context context, Activity activity, Bundle extras, Parcelable rongIMIntentInfo) {
        // getLaunchIntentForPackage returns null when the package has no launcher activity; in
        // that case nothing is started and the method returns silently.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        if (extras != null) {
            // Extras go in first, so the two keys put below win: an extras bundle carrying
            // ExtraKeySkipAD=false still arrives as true.
            intent.putExtras(extras);
        }
        intent.putExtra(EXTRA_SKIP_AD, true);
        // A null rongIMIntentInfo still adds the key, mapped to null.
        intent.putExtra(EXTRA_RONG_IM_INTENT_INFO, rongIMIntentInfo);
        // With an Activity, the screen opens in that activity's task; the Context path needs
        // FLAG_ACTIVITY_NEW_TASK for the same reason as in startLogin.
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        // Goes straight to the RongIM singleton rather than through RpcService.
        RongIM.getInstance().startConversation(context, type, targetId, title);
    }

    public void openFeedDetail(Object feed, Map<String, Object> params, Context context) {
        RpcService.getFeedRPC().gotoFeedDetail(feed, params, context);
    }

    public void likeFeed(FeedBean feed) {
        RpcService.getFeedRPC().addFeedLike(feed);
    }

    public void notifyLikeChanged(FeedBean feed) {
        // Issues the same addFeedLike call as likeFeed, so calling both for one change sends it
        // twice.
        likeFeed(feed);
    }

    public void loadGroupMembers(String groupId, UserRPCInter.OnGroupMemberLoadListener listener) {
        RpcService.getUserRPC().getGroupMembers(groupId, listener);
    }

    /**
     * The shop detail arrives through the listener, not as a return value.
     */
    public void loadOffLineShop(String shopEncodeId, StoreRPCInter.OnShopDetailListener listener) {
        RpcService.getStoreRPC().getShopDetail(shopEncodeId, listener);
    }

    public Observable<List<FeedPoiModel>> loadNearbyShops(LifecycleOwner owner, double lat, double lng, int offset, int limit) {
        // The owner and paging arguments go to the store module unchanged; the Observable it
        // returns is not subscribed here.
        return RpcService.getStoreRPC().getNearbyShopListObserable(owner, lat, lng, offset, limit);
    }

    public void openShopService(Context context) {
        RpcService.getStoreRPC().gotoYouzanCallCenter(context);
    }

    public void openYouzanAlias(String alias, Context context) {
        RpcService.getStoreRPC().gotoProductDetail(alias, context);
    }

    /**
     * Logs the user in to the shop again, which renews its token.
     */
    public void refreshToken() {
        // The id comes from getUserId(), so with nobody logged in, the store login is requested
        // for user 0.
        RpcService.getStoreRPC().loginYouZan(getUserId());
    }

    public void pickImages(Activity activity, Fragment fragment, int maxCount, List<File> selected) {
        // The activity and fragment are handed over as given; the picked files come back later
        // through getResultFiles or getPickedFile.
        RpcService.getSelectPicRPC().selectMultiPic(activity, fragment, maxCount, selected);
    }

    public List<File> getResultFiles(Integer requestCode, Intent data) {
        // Pass the requestCode and data received in onActivityResult after pickImages; this
        // returns the several files picked, and getPickedFile below returns the single one.
        return RpcService.getSelectPicRPC().getMultiOriginaPicFile(requestCode, data);
    }

    public File getPickedFile(Integer requestCode, Intent data) {
        return RpcService.getSelectPicRPC().getSingOriginaPicFile(requestCode, data);
    }
}
