/*
 * Declares calls that other modules make into the main module. These include opening conversation,
 * full-screen and main pages, third-party and push setup, login and logout hooks, event logging,
 * and small helpers such as a name-to-pinyin conversion. RpcService.getMainRPC returns the
 * implementation registered under MAIN_MODULE_AUTHORITY.
 */
package com.lorrero.base.rpc;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.lorrero.base.entity.user.User;

/**
 * modulle rpc for jump activites
 **/
public interface MainRpcInter {

    /**
     * Result callback for setCommentTop: the success method gets the applied state, and the
     * failure method gets the state that was requested.
     */
    interface OnFeedCommentTopListener {
        void onSetCommentTopSuc(int articId, boolean isTop);

        void onSetCommentTopFail(int articId, boolean wantIsTop);
    }

    String getSendExtraMsgStr(String title, String content, String images);

    int getLauchIconId();

    void initUpush(User user);

    void resetFriUnRead();

    void reportSceneTag(int tag);

    void gotoConversationWithTextMessage(Context context, int convesationMode, String targetID, Bundle bundle);

    void login(User user);

    void setBuglyUserId(int sid);

    String getUmengRegistrationId();

    void configThirdPartyWithUserName(String zone);

    void userLoginOut();

    void logFirebaseEvent(String eventName, String fromPageName);

    /**
     * Overload of the two-argument form that adds a destination page name.
     */
    void logFirebaseEvent(String eventName, String from, String toPage);

    String hanziToPinyin(String zone);

    Class getMainActivityClass();

    Class getFullScrrenActivityClass();

    void gotoFullScrrenPage(Activity currntPageActivity);

    void setCommentTop(int commentId, boolean isTop, OnFeedCommentTopListener listener);

    void clearShopServiceNum();

    void gotoLorreroConversation(Context context);

    void initRongIM(User user, boolean tokenExpired);

    void updataRongIMUserName(User user);

    /**
     * The two gotoConversation overloads differ only in their second argument, an int type here
     * and a String in the next.
     */
    void gotoConversation(Context context, int conversationType, String targetId, boolean isUp);

    void gotoConversation(Context context, String data, String targetId, boolean isUp);
}
