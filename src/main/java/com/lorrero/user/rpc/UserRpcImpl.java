/*
 * Implements UserRPCInter mostly by delegating to the UserProfileDataCenter singleton, through
 * which the user id, session id, profile and stored settings and flags are read and written.
 * Getters and savers mostly come in pairs that reach the same stored value through that singleton,
 * so a value saved here is read back by its matching getter. A few calls go elsewhere: focusUser
 * goes through the shared FocusUserHelper, requestFeedRecUserList and getGroupMembers build a new
 * presenter on each call, and gotoLoginPage hands off to the one-key sign-up utility.
 */
package com.lorrero.user.rpc;

import android.content.Context;

import com.lorrero.base.bean.SearchOLConfig;
import com.lorrero.base.bean.ShowAdSetting;
import com.lorrero.base.entity.article.EditDraftBean;
import com.lorrero.base.entity.feed.ImageFilterBean;
import com.lorrero.base.entity.feed.StickerBean;
import com.lorrero.base.entity.store.LoginYouZanMsg;
import com.lorrero.base.entity.user.AliyunOssToken;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.rpc.UserRPCInter;
import com.lorrero.user.model.UserProfileDataCenter;
import com.lorrero.user.presenter.FocusUserHelper;
import com.lorrero.user.presenter.UserPresenterV2;
import com.lorrero.user.presenter.UserWApiPresenterV2;
import com.lorrero.user.ui.setting.VideoAutoPlaySettingActivity;
import com.lorrero.user.utils.OnKeySignUpUtil;
import com.lorrero.user.view.UserView;

import java.util.List;

import kotlin.Pair;

public class UserRpcImpl implements UserRPCInter {
    @Override
    public void focusUser(int userId, int userType) {
        // Goes through the shared helper, so every follow request uses the same presenter instead
        // of building one per call.
        FocusUserHelper.getInstance().focusUser(userId, userType);
    }

    @Override
    public int getUserUid() {
        return UserProfileDataCenter.getInstance().getUID();
    }

    @Override
    public String getUserSid() {
        return UserProfileDataCenter.getInstance().getSID();
    }

    @Override
    public String getUserPhone() {
        // Assumes getUser() returns a non-null User; the phone, name, avatar, zone and
        // small-avatar getters all share this precondition.
        return UserProfileDataCenter.getInstance().getUser().getPhone();
    }

    @Override
    public String getUserName() {
        return UserProfileDataCenter.getInstance().getUser().getNickname();
    }

    @Override
    public String getUserFaceUrl() {
        return UserProfileDataCenter.getInstance().getUser().getAvatar();
    }

    @Override
    public String getUserZone() {
        return UserProfileDataCenter.getInstance().getUser().getZone();
    }

    @Override
    public String getSmallUserFaceUrl() {
        return UserProfileDataCenter.getInstance().getUser().getSmallAvatar();
    }

    @Override
    public User getMyInfo() {
        return UserProfileDataCenter.getInstance().getUser();
    }

    @Override
    public boolean isLogin() {
        return UserProfileDataCenter.getInstance().isLogin();
    }

    @Override
    public void requestFeedRecUserList() {
        // Builds a new presenter with a null view on every call, so whatever happens to the loaded
        // users is decided inside the presenter, not here.
        UserWApiPresenterV2 presenterV2 = new UserWApiPresenterV2(null);

        // The arguments are fixed, so every caller sends the same request.
        presenterV2.loadWxUsers(20, 0);
    }

    @Override
    public void saveWaterMarkPosition(int position) {

        // Pairs with getWaterMarkPosition, which reads back the value stored here.
        UserProfileDataCenter.getInstance().saveWaterMarkPosition(position);
    }

    @Override
    public int getWaterMarkPosition() {
        return UserProfileDataCenter.getInstance().getWaterMarkPosition();
    }

    @Override
    public String getVideoQualityInNetWork() {
        // Only a getter is exposed for the network quality, while the Wi-Fi quality has both a
        // saver and a getter.
        return UserProfileDataCenter.getInstance().getVideoQualityInNetWork();
    }

    @Override
    public void saveVideoQualityInWifi(String videoQuarity) {
        UserProfileDataCenter.getInstance().saveVideoQualityInWifi(videoQuarity);
    }

    @Override
    public String getVideoQualityInWifi() {
        return UserProfileDataCenter.getInstance().getVideoQualityInWifi();
    }

    @Override
    public void autoSaveEditArticle(EditDraftBean articleBean) {
        // The draft stored here is what getAutoSaveEditArticle returns later.
        UserProfileDataCenter.getInstance().saveEditArticle(articleBean);
    }

    @Override
    public EditDraftBean getAutoSaveEditArticle() {
        return UserProfileDataCenter.getInstance().getAutoSaveEditArticle();
    }

    @Override
    public void saveUsedSticker(StickerBean stickerBean) {
        UserProfileDataCenter.getInstance().saveUsedSticker(stickerBean);
    }

    @Override
    public List<StickerBean> getUsedStickerList() {
        return UserProfileDataCenter.getInstance().getUsedStickerList();
    }

    /**
     * This and the following is/set pairs each read a stored flag and mark it through the data
     * center.
     */
    @Override
    public boolean isCommunityNormsAutoPosted() {
        return UserProfileDataCenter.getInstance().isCommunityNormsAutoPosted();
    }

    @Override
    public void communityNormsAutoPosted() {
        UserProfileDataCenter.getInstance().communityNormsAutoPosted();
    }

    @Override
    public boolean isFirstInNearbyEventPage() {
        return UserProfileDataCenter.getInstance().isFirstInNearbyEventPage();
    }

    @Override
    public void setFirstInNearbyEventPageNot() {
        UserProfileDataCenter.getInstance().setFirstInNearbyEventPageNot();
    }

    @Override
    public boolean isFirstDoubleClickAddLike() {
        return UserProfileDataCenter.getInstance().isFirstDoubleClickAddLike();
    }

    @Override
    public void setFirstDoubleClickAddLikeNot() {
        UserProfileDataCenter.getInstance().setFirstDoubleClickAddLikeNot();
    }

    @Override
    public boolean isNotShowMarketEvaluate() {
        return UserProfileDataCenter.getInstance().isNotShowMarketEvaluate();
    }

    @Override
    public void setAlreadyShowMarketEvaluate() {
        UserProfileDataCenter.getInstance().setAlreadyShowMarketEvaluate();
    }

    @Override
    public void gotoLoginPage(Context context) {
        // A null context ends the call silently: no sign-up flow starts and nothing is reported.
        if (context == null) {
            return;
        }
        OnKeySignUpUtil.Companion.get().oneKeySignUp(context);
    }

    @Override
    public int getAutoPlayCode() {
        // The argument is the second element of the second pair in that activity's code array, so
        // reordering that array changes what this returns.
        return UserProfileDataCenter.getInstance().getVideoAutoPlayCode(VideoAutoPlaySettingActivity.Companion.getAUTO_PLAY_TITLE_CODE_ARRAY().get(1).getSecond());
    }

    @Override
    public void saveYouzanLoginMsg(LoginYouZanMsg loginMsg) {
        UserProfileDataCenter.getInstance().saveLoginYouZanMsg(loginMsg);
    }

    @Override
    public LoginYouZanMsg getYouzanLoginMsg() {
        return UserProfileDataCenter.getInstance().getLoginYouZanMsg();
    }

    @Override
    public void getGroupMembers(String groupId, final OnGroupMemberLoadListener onGroupMemberLoadListener) {
        // Builds a one-off presenter with an anonymous UserView that overrides only the
        // group-member success callback; since every other UserView method has an empty body, the
        // listener hears about success only.
        new UserPresenterV2(new UserView(){
            @Override
            public void onLoadRongGroupMembersSuc(List<User> memberList, String groupId) {
                // The base implementation has an empty body, so this super call has no effect.
                super.onLoadRongGroupMembersSuc(memberList, groupId);
                // With a null listener the loaded members are dropped; the groupId from the
                // callback is not passed on either way.
                if (onGroupMemberLoadListener != null)
                    onGroupMemberLoadListener.OnGroupMemberLoaded(memberList);
            }
        }).loadUserIds(groupId);
    }

    @Override
    public boolean judgeVideoAutoPlay() {
        return UserProfileDataCenter.getInstance().judgeAutoPlay();
    }

    @Override
    public boolean isHomeCarFriBtnClickToday() {
        return UserProfileDataCenter.getInstance().isHomeCarFriBtnClickToday();
    }

    @Override
    public void setHomeCarFriClick() {
        UserProfileDataCenter.getInstance().setHomeCarFriClick();
    }

    @Override
    public void saveShowAdSetting(ShowAdSetting showAdSetting) {
        // The ad setting, filter list and search config saved here are returned by the matching
        // getters below.
        UserProfileDataCenter.getInstance().setShowAdSetting(showAdSetting);
    }

    @Override
    public void saveOnlineFilterList(List<ImageFilterBean> imageFilterBean) {
        UserProfileDataCenter.getInstance().saveImageFilter(imageFilterBean);
    }

    @Override
    public void saveSearchOLConfig(SearchOLConfig searchOLConfig) {
        UserProfileDataCenter.getInstance().setSearchOLConfig(searchOLConfig);
    }

    @Override
    public ShowAdSetting getShowAdSetting() {
        return UserProfileDataCenter.getInstance().getShowAdSetting();
    }

    @Override
    public List<ImageFilterBean> getOnlineFilterList() {
        return UserProfileDataCenter.getInstance().getImageFilter();
    }

    @Override
    public AliyunOssToken getAliyunOssToken() {
        // Only a getter for the OSS token is exposed; nothing here saves it.
        return UserProfileDataCenter.getInstance().getAliyun_Oss_Token();
    }

    @Override
    public SearchOLConfig getSearchOLConfig() {
        return UserProfileDataCenter.getInstance().getSearchOLConfig();
    }
}
