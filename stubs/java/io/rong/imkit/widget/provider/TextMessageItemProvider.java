/*
 * Stand-in for the RongCloud IM SDK (io.rong.*): the SDK is a closed, server-backed service and no
 * registry serves it, so this plain replacement keeps conversations and sent messages in memory and
 * lets the app's chat code run. Nothing is received from anyone else.
 */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.R;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** A text message in a bubble: right and white text when sent, left and dark text when received. */
@ProviderTag(messageContent = TextMessage.class)
public class TextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        AutoLinkTextView view = new AutoLinkTextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        view.setPadding((int) (12 * density), (int) (8 * density), (int) (12 * density), (int) (8 * density));
        view.setMaxWidth((int) (240 * density));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return view;
    }

    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage message) {
        AutoLinkTextView view = (AutoLinkTextView) v;
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            view.setBackgroundResource(R.drawable.rc_ic_bubble_right);
            view.setTextColor(0xFFFFFFFF);
            view.setLinkTextColor(0xFFFFFFFF);
        } else {
            view.setBackgroundResource(R.drawable.rc_ic_bubble_left);
            view.setTextColor(0xFF333333);
            view.setLinkTextColor(0xFF4A90E2);
        }
        view.setText(content == null ? null : content.getContent());
    }

    @Override
    public Spannable getContentSummary(TextMessage data) {
        if (data == null || data.getContent() == null) {
            return null;
        }
        return new SpannableString(AndroidEmoji.ensure(data.getContent()));
    }

    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {
    }
}
