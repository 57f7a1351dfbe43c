/*
 * Declares user-module calls: the login state and the current user's fields, one-time flags, and
 * get/save pairs such as search config, ad settings, filters, stickers, video quality, drafts and
 * watermark position. It also covers loading group members and opening the login page.
 * RpcService.getUserRPC returns the object registered under USER_MODULE_AUTHORITY.
 */
package com.lorrero.base.rpc;

import android.content.Context;

import com.lorrero.base.bean.SearchOLConfig;
import com.lorrero.base.bean.ShowAdSetting;
import com.lorrero.base.entity.article.EditDraftBean;
import com.lorrero.base.entity.feed.ImageFilterBean;
import com.lorrero.base.entity.feed.StickerBean;
import com.lorrero.base.entity.store.LoginYouZanMsg;
import com.lorrero.base.entity.user.AliyunOssToken;
import com.lorrero.base.entity.user.User;

import java.util.List;

public interface UserRPCInter {

    boolean isLogin();

    int getUserUid();

    String getUserSid();

    String getUserName();

    String getUserPhone();

    String getUserFaceUrl();

    User getMyInfo();

    boolean isFirstInNearbyEventPage();

    void setFirstInNearbyEventPageNot();

    String getUserZone();

    boolean isHomeCarFriBtnClickToday();

    void setHomeCarFriClick();

    void focusUser(int toUserID, int oldLiveStatus);

    void requestFeedRecUserList();

    void saveSearchOLConfig(SearchOLConfig config);

    SearchOLConfig getSearchOLConfig();

    ShowAdSetting getShowAdSetting();

    void saveShowAdSetting(ShowAdSetting showAdSetting);

    boolean judgeVideoAutoPlay();

    void gotoLoginPage(Context context);

    List<ImageFilterBean> getOnlineFilterList();

    void saveOnlineFilterList(List<ImageFilterBean> filterList);

    List<StickerBean> getUsedStickerList();

    /**
     * Takes one sticker per call, while getUsedStickerList returns the whole list.
     */
    void saveUsedSticker(StickerBean sticker);

    String getSmallUserFaceUrl();

    boolean isCommunityNormsAutoPosted();

    void communityNormsAutoPosted();

    void autoSaveEditArticle(EditDraftBean articleBean);

    String getVideoQualityInNetWork();

    EditDraftBean getAutoSaveEditArticle();

    AliyunOssToken getAliyunOssToken();

    LoginYouZanMsg getYouzanLoginMsg();

    void saveYouzanLoginMsg(LoginYouZanMsg msg);

    int getAutoPlayCode();

    boolean isNotShowMarketEvaluate();

    boolean isFirstDoubleClickAddLike();

    void setAlreadyShowMarketEvaluate();

    /**
     * Returns nothing; the member list arrives through the listener's OnGroupMemberLoaded.
     */
    void getGroupMembers(String groupID, OnGroupMemberLoadListener listener);

    String getVideoQualityInWifi();

    void saveVideoQualityInWifi(String videoQuality);

    void setFirstDoubleClickAddLikeNot();

    void saveWaterMarkPosition(int waterPosition);

    int getWaterMarkPosition();

    /**
     * Interface fields are implicitly public static final, so these three ints, 0 to 2, are
     * constants shared by every implementation.
     */
    int BOTTOM_LEFT = 0;
    int BOTTOM_CENTER = 1;
    int BOTTOM_RIGHT = 2;

    /**
     * Callback for getGroupMembers that receives the loaded members as User objects.
     */
    interface OnGroupMemberLoadListener {
        void OnGroupMemberLoaded(List<User> list);
    }
}
