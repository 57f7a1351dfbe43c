/*
 * Stand-in for the RongCloud IM SDK (io.rong.*): the SDK is a closed, server-backed service and no
 * registry serves it, so this plain replacement keeps conversations and sent messages in memory and
 * lets the app's chat code run. Nothing is received from anyone else.
 */
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

/** Events posted on RongContext's event bus. */
public class Event {

    /** A conversation's notification status changed. */
    public static class ConversationNotificationEvent {
        private final String targetId;
        private final Conversation.ConversationType conversationType;
        private final Conversation.ConversationNotificationStatus status;

        public ConversationNotificationEvent(String targetId, Conversation.ConversationType conversationType,
                                             Conversation.ConversationNotificationStatus status) {
            this.targetId = targetId;
            this.conversationType = conversationType;
            this.status = status;
        }

        public String getTargetId() {
            return targetId;
        }

        public Conversation.ConversationType getConversationType() {
            return conversationType;
        }

        public Conversation.ConversationNotificationStatus getStatus() {
            return status;
        }
    }

    /** A conversation's messages were read: its unread count is cleared. */
    public static class ConversationUnreadEvent {
        private final Conversation.ConversationType type;
        private final String targetId;

        public ConversationUnreadEvent(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }

        public Conversation.ConversationType getType() {
            return type;
        }

        public String getTargetId() {
            return targetId;
        }
    }
}
