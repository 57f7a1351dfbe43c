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
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RichContentMessage;

/**
 * The row of a message type no provider is registered for: its summary in a bubble. A rich-content
 * message reads "[链接]" and its title.
 */
@ProviderTag(messageContent = MessageContent.class)
public class UnknownMessageItemProvider extends IContainerItemProvider.MessageProvider<MessageContent> {

    @Override
    public View newView(Context context, ViewGroup group) {
        TextView view = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        view.setPadding((int) (12 * density), (int) (8 * density), (int) (12 * density), (int) (8 * density));
        view.setMaxWidth((int) (240 * density));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return view;
    }

    @Override
    public void bindView(View v, int position, MessageContent content, UIMessage message) {
        TextView view = (TextView) v;
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            view.setBackgroundResource(R.drawable.rc_ic_bubble_right);
            view.setTextColor(0xFFFFFFFF);
        } else {
            view.setBackgroundResource(R.drawable.rc_ic_bubble_left);
            view.setTextColor(0xFF333333);
        }
        view.setText(getContentSummary(content));
    }

    @Override
    public Spannable getContentSummary(MessageContent data) {
        if (data instanceof RichContentMessage) {
            String title = ((RichContentMessage) data).getTitle();
            return new SpannableString("[链接]" + (title == null ? "" : title));
        }
        return new SpannableString("[暂不支持的消息]");
    }

    @Override
    public void onItemClick(View view, int position, MessageContent content, UIMessage message) {
    }
}
