/*
 * Stand-in for the RongCloud IM SDK (io.rong.*): the SDK is a closed, server-backed service and no
 * registry serves it, so this plain replacement keeps conversations and sent messages in memory and
 * lets the app's chat code run. Nothing is received from anyone else.
 */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

/** Makes and fills the view of one list row. */
public interface IContainerItemProvider<T> {

    View newView(Context context, ViewGroup group);

    void bindView(View v, int position, T data);

    /** Draws one row of the conversation list for the conversation type its tag names. */
    interface ConversationProvider<T extends UIConversation> extends IContainerItemProvider<T> {
        /** The row's title, or null to keep the conversation's own. */
        String getTitle(String targetId);

        /** The row's portrait, or null to keep the conversation's own. */
        Uri getPortraitUri(String targetId);
    }

    /** Draws one message of the conversation screen for the message type its ProviderTag names. */
    abstract class MessageProvider<K extends MessageContent> implements IContainerItemProvider<UIMessage> {

        @Override
        @SuppressWarnings("unchecked")
        public final void bindView(View v, int position, UIMessage data) {
            bindView(v, position, (K) data.getContent(), data);
        }

        public abstract void bindView(View v, int position, K content, UIMessage message);

        /** The line the conversation list shows for this message. */
        public abstract Spannable getContentSummary(K data);

        public abstract void onItemClick(View view, int position, K content, UIMessage message);
    }
}
