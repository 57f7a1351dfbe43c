/*
 * Stand-in for the RongCloud IM SDK (io.rong.*): the SDK is a closed, server-backed service and no
 * registry serves it, so this plain replacement keeps conversations and sent messages in memory and
 * lets the app's chat code run. Nothing is received from anyone else.
 */
package io.rong.push.notification;

import java.io.Serializable;

import io.rong.push.RongPushClient;

/** One push notification: its conversation, title, text and where it came from. */
public class PushNotificationMessage implements Serializable {
    private final RongPushClient.ConversationType conversationType;
    private final String targetId;
    private final String targetUserName;
    private final String pushTitle;
    private final String pushContent;
    private final PushSourceType sourceType;

    public PushNotificationMessage(RongPushClient.ConversationType conversationType, String targetId,
                                   String targetUserName, String pushTitle, String pushContent,
                                   PushSourceType sourceType) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.targetUserName = targetUserName;
        this.pushTitle = pushTitle;
        this.pushContent = pushContent;
        this.sourceType = sourceType;
    }

    public RongPushClient.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    public PushSourceType getSourceType() {
        return sourceType;
    }

    public enum PushSourceType {
        LOCAL_MESSAGE, FROM_OFFLINE_MESSAGE, FROM_ADMIN
    }
}
