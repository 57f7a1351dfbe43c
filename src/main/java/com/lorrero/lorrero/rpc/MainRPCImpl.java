package com.lorrero.lorrero.rpc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.context.AppContextHolder;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.event.MessageCountRefreshEvent;
import com.lorrero.base.event.SessionInvalidEvent;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.rpc.MainRpcInter;
import com.lorrero.base.util.JsonUtil;
import com.lorrero.base.utils.EasyAES;
import com.lorrero.lorrero.R;
import com.lorrero.lorrero.Utils.HanziToPinyin;
import com.lorrero.lorrero.application.LorreroApplication;
import com.lorrero.lorrero.model.rest.DataCenter;
import com.lorrero.lorrero.model.rest.helper.NotificationPushHelper;
import com.lorrero.lorrero.model.rest.helper.UnreadHelper;
import com.lorrero.lorrero.module.splash.FullScreenAdActivity;
import com.lorrero.lorrero.presenter.comment.ReplyDetailPresenter;
import com.lorrero.lorrero.ui.main.MainActivityV2;
import app.contract.CommentCallback;
import com.lorrero.rongyun.ui.conversation.ConversationActivity;
import com.lorrero.rongyun.ui.conversation.MyTextMessageItemProvider;
import com.lorrero.user.model.UserProfileDataCenter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.message.PushAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements MainRpcInter with classes from this module: DataCenter, RongIM, Firebase, Bugly,
 * Umeng push and the comment presenter.
 */
public class MainRPCImpl implements MainRpcInter {
    @Override
    public void userLoginOut() {
        DataCenter.getInstance().logout(true);
        // Logs out before posting, so observers of "session_invalid" already see the logged-out
        // state.
        LiveDataBus.getInstance().getTypedChannel("session_invalid", SessionInvalidEvent.class).postValue(new SessionInvalidEvent());
    }

    @Override
    public String getUmengRegistrationId() {
        return PushAgent.getInstance(AppContextHolder.getContext()).getRegistrationId();
    }

    @Override
    public void login(User user) {
        DataCenter.getInstance().login(user);
    }

       @Override
    public void setBuglyUserId(int userId) {
        // The id goes to Bugly, Firebase Analytics and Crashlytics as the same decimal string,
        // e.g. 42 becomes "42".
        CrashReport.setUserId(userId + "");
        //Firebase
        LorreroApplication.getFirebaseAnalytics().setUserId(userId + "");
        LorreroApplication.getFirebaseCrashlytics().setUserId(userId + "");
    }
    @Override
    public void configThirdPartyWithUserName(String userName) {
        //Firebase
        LorreroApplication.getFirebaseCrashlytics().setCustomKey("nick_name",userName == null ? "" : userName);
    }

    @Override
    public void gotoLorreroConversation(Context context) {
        // The official account uses the same encrypted-id form as other users, built from the id
        // 1.
        RongIM.getInstance().startPrivateChat(context, EasyAES.encryptString(String.valueOf(1)), context.getResources().getString(R.string.lorrero_offical));
    }

    @Override
    public void gotoConversation(Context context, int userId, String nickname, boolean isPeerGroup) {
        // The int id is encrypted here, so the string overload always receives an already
        // encrypted RongIM id.
        gotoConversation(context,EasyAES.encryptString(String.valueOf(userId)), nickname, isPeerGroup);
    }


    @Override
    public void gotoConversation(Context context, String encryptedRongIMId, String nickname, boolean isPeerGroup) {
        // isPeerGroup picks a GROUP conversation; otherwise the conversation is PRIVATE.
        RongIM.getInstance().startConversation(context,isPeerGroup? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE,
                encryptedRongIMId, nickname);
    }

    @Override
    public void gotoConversationWithTextMessage(Context context, int userId, String nickname, Bundle bundle) {
        RongIM.getInstance().startConversation (context,Conversation.ConversationType.PRIVATE,
                EasyAES.encryptString(String.valueOf(userId)),nickname,bundle);
    }

    @Override
    public String getSendExtraMsgStr(String action, String img, String content) {
        MyTextMessageItemProvider.ExtraMsg extraMsg = new MyTextMessageItemProvider.ExtraMsg();
        MyTextMessageItemProvider.msg msg = new MyTextMessageItemProvider.msg();
        msg.setAction(action);
        msg.setImg(img);
        // The inner card always shows this fixed label. The caller's content goes on the outer
        // SendExtraMsg.
        msg.setContent("点击查看");
        extraMsg.setMsg(msg);
        ConversationActivity.SendExtraMsg sendExtraMsg = new ConversationActivity.SendExtraMsg();
        sendExtraMsg.setContent(content);
        sendExtraMsg.setExtraMsg(extraMsg);
        // The result is the JSON of SendExtraMsg, with the card nested under extraMsg.msg.
        return JsonUtil.instance2JsonStr(sendExtraMsg);
    }

    @Override
    public void resetFriUnRead() {
        UnreadHelper.getInstance().setFansCount(0);
        // The count is zeroed before posting, so listeners that refresh on this event read 0.
        LiveDataBus.getInstance().getTypedChannel("message_count_refresh", MessageCountRefreshEvent.class).postValue(new MessageCountRefreshEvent());
    }

    @Override
    public  void updataRongIMUserName(User user) {
        // The user id is encrypted the same way as conversation ids, so the current user matches
        // their own chat id.
        UserInfo userInfo = new UserInfo(EasyAES.encryptString(String.valueOf(user.getId())), user.getNickname(),
                Uri.parse(user.getAvatar()));
        RongIM.getInstance().setCurrentUserInfo(userInfo);
    }

    @Override
    public void reportSceneTag(int scencTgid) {
        CrashReport.setUserSceneTag(AppContextHolder.getContext(), scencTgid);
    }

    @Override
    public void logFirebaseEvent(String eventName, String item_name) {
        logFirebaseEvent( eventName,  item_name,  null) ;
    }
    @Override
    public void logFirebaseEvent(String eventName, String item_name, String contentType ) {
        Bundle bundle = new Bundle();
        // Null or empty values are left out of the bundle rather than sent as empty strings. The
        // two-argument form therefore logs only item_name.
        if( !TextUtils.isEmpty(item_name) )
            bundle.putString("item_name", item_name);
        if( !TextUtils.isEmpty(contentType) )
            bundle.putString("content_type", contentType);
        FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent(eventName, bundle);
    }

    @Override
    public void initUpush(User user) {
        NotificationPushHelper.tryInit(AppContextHolder.getContext());
    }

    @Override
    public void initRongIM(User user,boolean reConnect) {
        NotificationPushHelper.initIm(AppContextHolder.getContext(),user,reConnect);
    }

    @Override
    public void clearShopServiceNum() {
        UnreadHelper.getInstance().setShopServiceNum(0);
        // The view time is stored in seconds, e.g. 1700000000123 ms is saved as 1700000000.
        UserProfileDataCenter.getInstance().saveShopServiceVIewTime(System.currentTimeMillis()/1000);
    }

    @Override
    public void setCommentTop(int  commentId, boolean isTop,OnFeedCommentTopListener listener) {
        // A weak reference keeps the pending request from holding the caller alive. If the
        // listener has been collected, the result is dropped.
        WeakReference<OnFeedCommentTopListener> listenerRef = new WeakReference<>(listener);
        new ReplyDetailPresenter(new CommentCallback(){
            @Override
            public void onFollowChanged(int commentId, boolean isTop) {
                // The CommentCallback behaviour runs first, and only then is the result forwarded.
                super.onFollowChanged(commentId, isTop);
                if(listenerRef != null) {
                    OnFeedCommentTopListener l =  listenerRef.get();
                    if(l != null) {
                        l.onSetCommentTopSuc(commentId,isTop);
                    }
                }
            }

            @Override
            public void onLikeChanged(int commentId, boolean isTop) {
                super.onLikeChanged(commentId, isTop);
                if(listenerRef != null){
                    OnFeedCommentTopListener l =  listenerRef.get();
                    if(l != null) {
                        l.onSetCommentTopFail(commentId,isTop);
                    }
                }
            }
        }).setCommentTop(commentId,isTop);
    }

    @Override
    public void gotoFullScrrenPage(Activity activity) {
        Intent intent = new Intent(activity, FullScreenAdActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public Class getFullScrrenActivityClass() {
        return FullScreenAdActivity.class;
    }

    @Override
    public Class getMainActivityClass() {
        return MainActivityV2.class;
    }

    @Override
    public String hanziToPinyin(String hanzi) {
        // Each token's target is joined in order with no separator, then upper-cased. For example,
        // targets "ab" and "c" give "ABC".
        ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(hanzi);
        StringBuilder result = new StringBuilder();
        for (HanziToPinyin.Token token : tokens) {
            result.append(token.target);
        }
        return result.toString().toUpperCase();

    }

    @Override
    public int getLauchIconId() {
        return R.mipmap.ic_launcher;
    }
}
