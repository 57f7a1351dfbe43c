/*
 * Renders PassThroughMessage content as a text bubble with clickable links. newView inflates the
 * layout and stores a ViewHolder as the tag. bindView colours the bubble by direction, sets the
 * text (deferring it when long), and installs a link handler. The link handler first offers each
 * link to the conversation behaviour listener, then opens http links through a webview intent.
 * getContentSummary gives a 100-character emoji-aware summary.
 */
package com.lorrero.rongyun.ui.conversation;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imkit.widget.ILinkClickListener;
import io.rong.imkit.widget.LinkTextViewMovementMethod;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

@ProviderTag(messageContent = PassThroughMessage.class)
public class PassThroughMessageItemProvider extends IContainerItemProvider.MessageProvider<PassThroughMessage> {

    private static final String TAG = PassThroughMessageItemProvider.class.getSimpleName();

    public PassThroughMessageItemProvider() {
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pass_through_message, null);
        ViewHolder holder = new ViewHolder();
        holder.message = (AutoLinkTextView) view.findViewById(R.id.pass_through_text);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, PassThroughMessage content, UIMessage message) {
        final ViewHolder holder = (ViewHolder) v.getTag();
        AutoLinkTextView textView = holder.message;
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.message.setBackgroundResource(R.drawable.rc_ic_bubble_right);
            textView.setTextColor(textView.getResources().getColor(R.color.color_FFFFFF));
        } else {
            holder.message.setBackgroundResource(R.drawable.rc_ic_bubble_left);
            textView.setTextColor(textView.getResources().getColor(R.color.color_333333));
        }
        final AutoLinkTextView finalTextView = textView;
        // getContent returns null for other content types, and in that case the previous text
        // stays on the view.
        final String readContent = this.getContent(message);
        // Clearing or replacing pendingText invalidates any runnable posted by an earlier bind of
        // this recycled view, because that runnable checks it is still the holder's current one.
        holder.pendingText = null;
        if (null != readContent) {
            int len = readContent.length();
            // Text longer than 500 characters is set 50ms later, and only if the view has a
            // handler.
            if (v.getHandler() != null && len > 500) {
                holder.pendingText = new Runnable() {
                    public void run() {
                        if (holder.pendingText == this) {
                            finalTextView.setText(readContent);
                        }
                    }
                };
                v.getHandler().postDelayed(holder.pendingText, 50L);
            } else {
                finalTextView.setText(readContent);
            }
        }

        // A new movement method is installed on every bind so the click handler uses this view's
        // context.
        holder.message.setMovementMethod(new LinkTextViewMovementMethod(new ILinkClickListener() {
            public boolean onLinkClick(String link) {
                boolean result = false;
                RongIM.ConversationBehaviorListener listener = RongContext.getInstance().getConversationBehaviorListener();
                if (listener != null) {
                    result = listener.onMessageLinkClick(v.getContext(), link);
                }

                if (listener == null || !result) {
                    String str = link.toLowerCase();
                    if (str.startsWith("http") || str.startsWith("https")) {
                        // Setting the package restricts the webview action to an activity inside
                        // this app.
                        Intent intent = new Intent("io.rong.imkit.intent.action.webview");
                        intent.setPackage(v.getContext().getPackageName());
                        intent.putExtra("url", link);
                        v.getContext().startActivity(intent);
                        result = true;
                    }
                }

                return result;
            }
        }));
    }

    @Override
    public Spannable getContentSummary(PassThroughMessage data) {
        if (data == null) {
            return null;
        } else {
            String content = data.getContent();
            if (content != null) {
                // For example, a 250-character message is cut to its first 100 characters before
                // emoji handling.
                if (content.length() > 100) {
                    content = content.substring(0, 100);
                }

                return new SpannableString(AndroidEmoji.ensure(content));
            } else {
                return null;
            }
        }
    }

    @Override
    public void onItemClick(View view, int position, PassThroughMessage content, UIMessage message) {

    }

    /**
     * Returns null unless the UIMessage actually holds a PassThroughMessage.
     */
    public String getContent(UIMessage message) {
        MessageContent messageContent = message.getContent();
        return messageContent instanceof PassThroughMessage ? ((PassThroughMessage)messageContent).getContent() : null;
    }

    private static class ViewHolder {
        AutoLinkTextView message;
        boolean longClick;
        /**
         * This holds the current deferred text update, and doubles as the token that cancels stale
         * ones.
         */
        Runnable pendingText;

        private ViewHolder() {
        }
    }
}
