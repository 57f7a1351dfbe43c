/*
 * Stand-in for the RongCloud IM SDK (io.rong.*): the SDK is a closed, server-backed service and no
 * registry serves it, so this plain replacement keeps conversations and sent messages in memory and
 * lets the app's chat code run. Nothing is received from anyone else.
 */
package io.rong.imkit.model;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/** A conversation as one row of the conversation list shows it. */
public class UIConversation {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String title;
    private Uri iconUrl;
    private Spannable conversationContent;
    private MessageContent messageContent;
    private long time;
    private int unReadMessageCount;
    private boolean top;
    private Message.SentStatus sentStatus;
    private Conversation.ConversationNotificationStatus notificationStatus;

    /**
     * Builds the row from a conversation: title and portrait from the cached user or group info,
     * else from the conversation; the content is the latest message's summary.
     */
    @SuppressWarnings("unchecked")
    public static UIConversation obtain(Context context, Conversation conversation, boolean gatherState) {
        // The gatherState argument is ignored in this stub. In IMKit, passing true builds a
        // gathered row that stands for all conversations of one type.
        UIConversation ui = new UIConversation();
        ui.conversationType = conversation.getConversationType();
        ui.targetId = conversation.getTargetId();
        ui.title = conversation.getConversationTitle();
        String portrait = conversation.getPortraitUrl();
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());
            if (group != null) {
                ui.title = group.getName();
                portrait = group.getPortraitUri() == null ? portrait : group.getPortraitUri().toString();
            }
        } else {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
            if (user != null) {
                ui.title = user.getName();
                portrait = user.getPortraitUri() == null ? portrait : user.getPortraitUri().toString();
            }
        }
        if (TextUtils.isEmpty(ui.title)) {
            ui.title = conversation.getTargetId();
        }
        ui.iconUrl = TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait);
        ui.messageContent = conversation.getLatestMessage();
        if (ui.messageContent != null) {
            IContainerItemProvider.MessageProvider provider =
                    RongContext.getInstance().getMessageTemplate(ui.messageContent.getClass());
            ui.conversationContent = provider.getContentSummary(ui.messageContent);
        }
        if (ui.conversationContent == null) {
            ui.conversationContent = new SpannableString(
                    TextUtils.isEmpty(conversation.getDraft()) ? "" : conversation.getDraft());
        }
        ui.time = Math.max(conversation.getSentTime(), conversation.getReceivedTime());
        ui.unReadMessageCount = conversation.getUnreadMessageCount();
        ui.top = conversation.isTop();
        ui.sentStatus = conversation.getSentStatus();
        ui.notificationStatus = conversation.getNotificationStatus() != null
                ? conversation.getNotificationStatus() : Conversation.ConversationNotificationStatus.NOTIFY;
        return ui;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getConversationTargetId() {
        return targetId;
    }

    public String getUIConversationTitle() {
        return title;
    }

    public void setUIConversationTitle(String title) {
        this.title = title;
    }

    public Uri getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(Uri iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Spannable getConversationContent() {
        return conversationContent;
    }

    public void setConversationContent(Spannable conversationContent) {
        this.conversationContent = conversationContent;
    }

    public MessageContent getMessageContent() {
        return messageContent;
    }

    public long getUIConversationTime() {
        return time;
    }

    public void setUIConversationTime(long time) {
        this.time = time;
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public void setUnReadMessageCount(int count) {
        this.unReadMessageCount = count;
    }

    public boolean isTop() {
        return top;
    }

    public Message.SentStatus getSentStatus() {
        return sentStatus;
    }

    public Conversation.ConversationNotificationStatus getNotificationStatus() {
        return notificationStatus;
    }
}
