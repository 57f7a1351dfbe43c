/*
 * Stand-in for the RongCloud IM SDK (io.rong.*): the SDK is a closed, server-backed service and no
 * registry serves it, so this plain replacement keeps conversations and sent messages in memory and
 * lets the app's chat code run. Nothing is received from anyone else.
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Rows of the conversation screen, oldest first: a time line when minutes have passed, the
 * portraits, and the view of the provider registered for the message type (sent on the right,
 * received on the left, or centred when the provider's tag asks for it).
 */
public class MessageListAdapter extends BaseAdapter {
    private static final long TIME_GAP = 3 * 60 * 1000;

    private final Context mContext;
    private final List<UIMessage> mList = new ArrayList<>();
    private Conversation.ConversationType mConversationType = Conversation.ConversationType.PRIVATE;

    public MessageListAdapter(Context context) {
        mContext = context;
    }

    public void setMessages(Conversation.ConversationType type, List<UIMessage> messages) {
        mConversationType = type;
        mList.clear();
        mList.addAll(messages);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getMessage().getMessageId();
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(final int position, View convertView, ViewGroup parent) {
        final UIMessage message = getItem(position);
        final IContainerItemProvider.MessageProvider provider =
                RongContext.getInstance().getMessageTemplate(message.getContent().getClass());
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.rc_item_message, parent, false);
            RowHolder holder = new RowHolder();
            holder.time = (TextView) view.findViewById(R.id.rc_time);
            holder.leftPortrait = (AsyncImageView) view.findViewById(R.id.rc_portrait);
            holder.rightPortrait = (AsyncImageView) view.findViewById(R.id.rc_portrait_right);
            holder.column = (LinearLayout) view.findViewById(R.id.rc_main);
            holder.name = (TextView) view.findViewById(R.id.rc_title);
            holder.sentStatus = (TextView) view.findViewById(R.id.rc_sent_status);
            holder.contentFrame = (FrameLayout) view.findViewById(R.id.rc_frame);
            view.setTag(holder);
        }
        RowHolder holder = (RowHolder) view.getTag();
        if (holder.provider != provider) {
            holder.contentFrame.removeAllViews();
            holder.contentView = provider.newView(mContext, holder.contentFrame);
            holder.contentFrame.addView(holder.contentView);
            holder.provider = provider;
        }

        long time = message.getSentTime();
        boolean showTime = position == 0 || time - getItem(position - 1).getSentTime() > TIME_GAP;
        holder.time.setVisibility(showTime ? View.VISIBLE : View.GONE);
        holder.time.setText(DateUtils.formatDateTime(mContext, time,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_NUMERIC_DATE));

        ProviderTag tag = RongContext.getInstance().getMessageProviderTag(provider.getClass());
        boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
        boolean showPortrait = tag == null || tag.showPortrait();
        boolean center = tag != null && tag.centerInHorizontal();
        UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        AsyncImageView portrait = sent ? holder.rightPortrait : holder.leftPortrait;
        holder.leftPortrait.setVisibility(showPortrait && !sent ? View.VISIBLE : View.GONE);
        holder.rightPortrait.setVisibility(showPortrait && sent ? View.VISIBLE : View.GONE);
        if (showPortrait) {
            portrait.setResource(sender == null ? null : sender.getPortraitUri());
        }
        boolean showName = !sent && mConversationType == Conversation.ConversationType.GROUP && sender != null;
        holder.name.setVisibility(showName ? View.VISIBLE : View.GONE);
        holder.name.setText(sender == null ? null : sender.getName());
        holder.column.setGravity(center ? Gravity.CENTER_HORIZONTAL : sent ? Gravity.END : Gravity.START);

        if (message.getSentStatus() == Message.SentStatus.FAILED) {
            holder.sentStatus.setText("!");
            holder.sentStatus.setVisibility(View.VISIBLE);
        } else if (message.getSentStatus() == Message.SentStatus.SENDING) {
            holder.sentStatus.setText("…");
            holder.sentStatus.setVisibility(View.VISIBLE);
        } else {
            holder.sentStatus.setVisibility(View.GONE);
        }

        provider.bindView(holder.contentView, position, message);
        final View contentView = holder.contentView;
        contentView.setOnClickListener(v -> provider.onItemClick(contentView, position, message.getContent(), message));
        return view;
    }

    private static class RowHolder {
        TextView time;
        AsyncImageView leftPortrait;
        AsyncImageView rightPortrait;
        LinearLayout column;
        TextView name;
        TextView sentStatus;
        FrameLayout contentFrame;
        View contentView;
        IContainerItemProvider.MessageProvider provider;
    }
}
