/*
 * Stand-in for the RongCloud IM SDK (io.rong.*): the SDK is a closed, server-backed service and no
 * registry serves it, so this plain replacement keeps conversations and sent messages in memory and
 * lets the app's chat code run. Nothing is received from anyone else.
 *
 * connect() succeeds for any non-empty token (the user id is the one given to
 * RongIM.setCurrentUserInfo, else the token) and reports an incorrect token otherwise. A message
 * sent while connected is stored as SENT; one sent while not connected is stored as FAILED, as the
 * real client reports an unusable channel. Each user's conversations are kept apart.
 */
package io.rong.imlib;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static ConnectionStatusListener sConnectionStatusListener;

    private final Map<String, Store> stores = new HashMap<>();
    private final List<Runnable> storeListeners = new CopyOnWriteArrayList<>();
    private UserInfo currentUserInfo;
    private String currentUserId;
    private boolean connected;
    private int nextMessageId = 1;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        sConnectionStatusListener = listener;
    }

    /** Connects the current user; a null or empty token is refused as incorrect. */
    public static RongIMClient connect(String token, ConnectCallback callback) {
        // The whole connect runs on the calling thread, so the status changes and the callback
        // have all fired before this returns. The real client connects over the network and
        // reports later.
        INSTANCE.doConnect(token, callback);
        return INSTANCE;
    }

    private void doConnect(String token, ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            synchronized (this) {
                connected = false;
            }
            notifyStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) {
                callback.onTokenIncorrect();
            }
            return;
        }
        notifyStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        String userId;
        synchronized (this) {
            userId = currentUserInfo != null && !TextUtils.isEmpty(currentUserInfo.getUserId())
                    ? currentUserInfo.getUserId() : token;
            currentUserId = userId;
            connected = true;
        }
        notifyStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            callback.onSuccess(userId);
        }
        notifyStoreChanged();
    }

    /** Disconnects; the signed-out user's conversations stay kept for the next sign-in. */
    public void logout() {
        synchronized (this) {
            connected = false;
            currentUserId = null;
        }
        notifyStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        notifyStoreChanged();
    }

    public synchronized String getCurrentUserId() {
        return currentUserId != null ? currentUserId
                : currentUserInfo != null ? currentUserInfo.getUserId() : null;
    }

    /** Set through RongIM.setCurrentUserInfo. */
    public synchronized void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (message == null || message.getContent() == null || message.getConversationType() == null
                || TextUtils.isEmpty(message.getTargetId())) {
            if (callback != null) {
                callback.onError(message, ErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        // The attach callback and then the success or error callback both run on the caller's
        // thread before sendMessage returns. No server is involved, so the outcome depends only on
        // the connected flag. The real client reports success or failure asynchronously, after the
        // server answers.
        boolean sent;
        synchronized (this) {
            message.setMessageId(nextMessageId++);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSenderUserId(getCurrentUserId());
            message.setSentTime(System.currentTimeMillis());
            message.setSentStatus(Message.SentStatus.SENDING);
            store().add(message);
            sent = connected;
        }
        if (callback != null) {
            callback.onAttached(message);
        }
        synchronized (this) {
            message.setSentStatus(sent ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
            store().update(message);
        }
        notifyStoreChanged();
        if (callback != null) {
            if (sent) {
                callback.onSuccess(message);
            } else {
                callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID);
            }
        }
    }

    /** Conversations of the given types (all types when none are given), pinned first, newest first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        synchronized (this) {
            List<Conversation.ConversationType> wanted = types == null ? Collections.emptyList() : Arrays.asList(types);
            for (Conversation conversation : store().conversations.values()) {
                if (wanted.isEmpty() || wanted.contains(conversation.getConversationType())) {
                    list.add(conversation);
                }
            }
        }
        Collections.sort(list, (a, b) -> {
            if (a.isTop() != b.isTop()) {
                return a.isTop() ? -1 : 1;
            }
            return Long.compare(b.getSentTime(), a.getSentTime());
        });
        if (callback != null) {
            callback.onSuccess(list);
        }
    }

    /** The newest {@code count} messages of a conversation, newest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count, ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        synchronized (this) {
            List<Message> all = store().messages.get(Store.key(type, targetId));
            if (all != null) {
                for (int i = all.size() - 1; i >= 0 && result.size() < count; i--) {
                    result.add(all.get(i));
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation.ConversationNotificationStatus status;
        synchronized (this) {
            status = store().notificationStatus(type, targetId);
        }
        if (callback != null) {
            callback.onSuccess(status);
        }
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        if (type == null || TextUtils.isEmpty(targetId) || status == null) {
            if (callback != null) {
                callback.onError(ErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        synchronized (this) {
            Store store = store();
            store.statuses.put(Store.key(type, targetId), status);
            Conversation conversation = store.conversations.get(Store.key(type, targetId));
            if (conversation != null) {
                conversation.setNotificationStatus(status);
            }
        }
        notifyStoreChanged();
        if (callback != null) {
            callback.onSuccess(status);
        }
    }

    /** Marks every message of a conversation read. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        synchronized (this) {
            Conversation conversation = store().conversations.get(Store.key(type, targetId));
            if (conversation == null || conversation.getUnreadMessageCount() == 0) {
                return;
            }
            conversation.setUnreadMessageCount(0);
        }
        notifyStoreChanged();
    }

    /** Stand-in hook: told after every change of the stored conversations. */
    public void addStoreListener(Runnable listener) {
        storeListeners.add(listener);
    }

    private void notifyStoreChanged() {
        for (Runnable listener : storeListeners) {
            listener.run();
        }
    }

    private static void notifyStatus(ConnectionStatusListener.ConnectionStatus status) {
        ConnectionStatusListener listener = sConnectionStatusListener;
        if (listener != null) {
            listener.onChanged(status);
        }
    }

    private Store store() {
        String userId = getCurrentUserId();
        String key = userId == null ? "" : userId;
        Store store = stores.get(key);
        if (store == null) {
            store = new Store();
            stores.put(key, store);
        }
        return store;
    }

    /** One user's conversations and messages. */
    private static class Store {
        final LinkedHashMap<String, Conversation> conversations = new LinkedHashMap<>();
        final Map<String, List<Message>> messages = new HashMap<>();
        final Map<String, Conversation.ConversationNotificationStatus> statuses = new HashMap<>();

        static String key(Conversation.ConversationType type, String targetId) {
            return (type == null ? 0 : type.getValue()) + ":" + targetId;
        }

        Conversation.ConversationNotificationStatus notificationStatus(Conversation.ConversationType type, String targetId) {
            Conversation.ConversationNotificationStatus status = statuses.get(key(type, targetId));
            return status != null ? status : Conversation.ConversationNotificationStatus.NOTIFY;
        }

        void add(Message message) {
            String key = key(message.getConversationType(), message.getTargetId());
            List<Message> list = messages.get(key);
            if (list == null) {
                list = new ArrayList<>();
                messages.put(key, list);
            }
            list.add(message);
            Conversation conversation = conversations.get(key);
            if (conversation == null) {
                conversation = new Conversation();
                conversation.setConversationType(message.getConversationType());
                conversation.setTargetId(message.getTargetId());
                conversation.setNotificationStatus(notificationStatus(message.getConversationType(), message.getTargetId()));
                conversations.put(key, conversation);
            }
            update(message);
        }

        void update(Message message) {
            Conversation conversation = conversations.get(key(message.getConversationType(), message.getTargetId()));
            if (conversation == null || conversation.getLatestMessageId() > message.getMessageId()) {
                return;
            }
            conversation.setLatestMessageId(message.getMessageId());
            conversation.setLatestMessage(message.getContent());
            conversation.setSentTime(message.getSentTime());
            conversation.setSentStatus(message.getSentStatus());
            conversation.setSenderUserId(message.getSenderUserId());
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus connectionStatus);

        /**
         * Only four states exist in this stub, and nothing ever reports a network loss or being
         * kicked offline. The real enum has more states, such as NETWORK_UNAVAILABLE and
         * KICKED_OFFLINE_BY_OTHER_CLIENT.
         */
        enum ConnectionStatus {
            CONNECTED, CONNECTING, DISCONNECTED, TOKEN_INCORRECT
        }
    }

    /**
     * Only two codes are defined here, while the real ErrorCode enum has many more. The two that
     * exist carry the same numeric values as the real ones.
     */
    public enum ErrorCode {
        RC_NET_CHANNEL_INVALID(30001, "连接不可用"),
        PARAMETER_ERROR(33003, "参数错误");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
