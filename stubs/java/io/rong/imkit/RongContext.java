/*
 * Stand-in for the RongCloud IM SDK (io.rong.*): the SDK is a closed, server-backed service and no
 * registry serves it, so this plain replacement keeps conversations and sent messages in memory and
 * lets the app's chat code run. Nothing is received from anyone else.
 */
package io.rong.imkit;

import java.util.HashMap;
import java.util.Map;

import io.rong.eventbus.EventBus;
import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.LocationMessageItemProvider;
import io.rong.imkit.widget.provider.PrivateConversationProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imkit.widget.provider.UnknownMessageItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

/**
 * The IM kit's shared state: its event bus, the registered list and message providers and the
 * behaviour listener. Store changes of RongIMClient are posted on the bus as {@link StoreChanged}.
 */
public class RongContext {
    private static RongContext sInstance;

    private final EventBus eventBus = new EventBus();
    private final Map<String, IContainerItemProvider.ConversationProvider> conversationTemplates = new HashMap<>();
    private final Map<Class<?>, IContainerItemProvider.MessageProvider> messageTemplates = new HashMap<>();
    private final IContainerItemProvider.ConversationProvider defaultConversationTemplate = new PrivateConversationProvider();
    private final IContainerItemProvider.MessageProvider defaultMessageTemplate = new UnknownMessageItemProvider();
    private RongIM.ConversationBehaviorListener conversationBehaviorListener;

    /** Posted on the event bus whenever stored conversations or messages change. */
    public static final class StoreChanged {
    }

    public static synchronized RongContext getInstance() {
        if (sInstance == null) {
            sInstance = new RongContext();
            sInstance.init();
        }
        return sInstance;
    }

    private void init() {
        registerMessageTemplate(new TextMessageItemProvider());
        registerMessageTemplate(new LocationMessageItemProvider());
        registerConversationTemplate(defaultConversationTemplate);
        eventBus.register(event -> {
            if (event instanceof Event.ConversationUnreadEvent) {
                Event.ConversationUnreadEvent unread = (Event.ConversationUnreadEvent) event;
                RongIMClient.getInstance().clearMessagesUnreadStatus(unread.getType(), unread.getTargetId());
            }
        });
        RongIMClient.getInstance().addStoreListener(() -> eventBus.post(new StoreChanged()));
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public RongIM.ConversationBehaviorListener getConversationBehaviorListener() {
        return conversationBehaviorListener;
    }

    void setConversationBehaviorListener(RongIM.ConversationBehaviorListener listener) {
        conversationBehaviorListener = listener;
    }

    public synchronized void registerConversationTemplate(IContainerItemProvider.ConversationProvider provider) {
        ConversationProviderTag tag = findTag(provider.getClass(), ConversationProviderTag.class);
        if (tag != null) {
            conversationTemplates.put(tag.conversationType(), provider);
        }
    }

    /** The provider registered for a conversation type name; the private-chat provider otherwise. */
    public synchronized IContainerItemProvider.ConversationProvider getConversationTemplate(String type) {
        IContainerItemProvider.ConversationProvider provider = conversationTemplates.get(type);
        return provider != null ? provider : defaultConversationTemplate;
    }

    public synchronized void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = getMessageProviderTag(provider.getClass());
        if (tag != null) {
            messageTemplates.put(tag.messageContent(), provider);
        }
    }

    /** The provider registered for a message type; a plain summary row otherwise. */
    public synchronized IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        IContainerItemProvider.MessageProvider provider = messageTemplates.get(type);
        return provider != null ? provider : defaultMessageTemplate;
    }

    public ProviderTag getMessageProviderTag(Class<?> providerClass) {
        return findTag(providerClass, ProviderTag.class);
    }

    private static <A extends java.lang.annotation.Annotation> A findTag(Class<?> type, Class<A> annotation) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            A tag = c.getAnnotation(annotation);
            if (tag != null) {
                return tag;
            }
        }
        return null;
    }
}
