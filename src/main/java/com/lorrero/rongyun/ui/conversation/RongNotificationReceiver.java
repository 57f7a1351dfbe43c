/*
 * Handles RongIM push notifications. Arrivals are left untouched. Clicks are routed by
 * conversation type. A system-conversation click fetches the latest system message, clears its
 * unread count and opens its action. Admin pushes are declined. Any other push is mapped to an IM
 * conversation type and either brings an already open matching ConversationActivity to the front
 * or starts a new conversation through UserSession.
 */
package com.lorrero.rongyun.ui.conversation;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.lorrero.base.module.rest.services.URLRouter;
import com.lorrero.base.widget.slideback.ActivityHelper;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.Event;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import java.util.List;

import session.UserSession;

public class RongNotificationReceiver extends PushMessageReceiver {

    /**
     * Always returns false without acting on the notification.
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message) {
        message.getPushContent();
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(final Context context, PushType pushType, final PushNotificationMessage message) {
        if (message == null)
            return false;
        // System pushes fetch only the single latest message asynchronously. The method returns
        // true at once, before the callback runs. Routing happens only if that message is a
        // SystemMessage.
        if (message.getConversationType() == RongPushClient.ConversationType.SYSTEM) {
            RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.SYSTEM, message.getTargetId(), 1, new RongIMClient.ResultCallback<List<Message>>() {
                @Override
                public void onSuccess(List<Message> messages) {
                    if (messages != null && messages.size() > 0) {
                        MessageContent content = messages.get(0).getContent();
                        if (content instanceof SystemMessage) {
                            // 清除通知栏未读消息个数
                             RongContext.getInstance().getEventBus().post(new Event.ConversationUnreadEvent(Conversation.ConversationType.SYSTEM, message.getTargetId()));
                            // The back-to-show-ad flag is turned off before the routed screen
                            // opens.
                            ActivityHelper.Companion.get().setBackToShowAd(false);
                            //处理 虚拟跳转
                            URLRouter.openUrl(((SystemMessage)content).getAction(), context, null);
                        }
                    }
                }

                // Errors are ignored, so the click stays reported as handled but nothing opens.
                @Override
                public void onError(RongIMClient.ErrorCode e) {
                }
            });
            return true;
        }
        // Admin-sourced pushes are declined before any conversation lookup.
        if (message.getSourceType().equals(PushNotificationMessage.PushSourceType.FROM_ADMIN)) {
            return false;
        }
        Conversation.ConversationType conversationType = null;
        try {
            // The push type is mapped through its integer value. If the conversion throws or
            // yields null, the click is declined.
            conversationType = Conversation.ConversationType.setValue(message.getConversationType().getValue());
        } catch (Exception e) {
            LogUtils.e("Cannot convert conversation type from push conversation type: " + message.getConversationType());
        }
        if (conversationType == null)
            return false;
        String mTargetId = message.getTargetId();
        String mTargetIds;
        // The push title is preferred as the name passed to startConversation. The target user
        // name is used when the title is empty.
        if (TextUtils.isEmpty(message.getPushTitle())) {
            mTargetIds = message.getTargetUserName();
        } else {
            mTargetIds = message.getPushTitle();
        }
        if (message.getSourceType().equals(PushNotificationMessage.PushSourceType.FROM_OFFLINE_MESSAGE)) {
        } else if (message.getSourceType().equals(PushNotificationMessage.PushSourceType.FROM_ADMIN)) {
        }
        Activity activity = ActivityHelper.Companion.get().getAppTopActivity();
        // If the top activity already shows this exact conversation, its task is moved to the
        // front instead of opening a duplicate.
        if (activity instanceof ConversationActivity
                && ((ConversationActivity) activity).isSameConversation(conversationType, mTargetId)) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.moveTaskToFront(activity.getTaskId(), 0);
        } else {
            UserSession.getInstance().startConversation(context, conversationType, mTargetId, mTargetIds);
        }
        return true;
    }
}
