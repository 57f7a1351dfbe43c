/*
 * Stand-in for the RongCloud IM SDK (io.rong.*): the SDK is a closed, server-backed service and no
 * registry serves it, so this plain replacement keeps conversations and sent messages in memory and
 * lets the app's chat code run. Nothing is received from anyone else.
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Rows of the conversation list. Each row holds the portrait and, in its content frame, the view of
 * the provider registered for the conversation's type.
 */
public class ConversationListAdapter extends BaseAdapter {
    protected List<UIConversation> mList = new ArrayList<>();
    private final Context mContext;

    public ConversationListAdapter(Context context) {
        mContext = context;
    }

    public void add(UIConversation conversation) {
        mList.add(conversation);
    }

    public void add(UIConversation conversation, int position) {
        mList.add(position, conversation);
    }

    public void addCollection(Collection<UIConversation> conversations) {
        mList.addAll(conversations);
    }

    public void clear() {
        mList.clear();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(mContext, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_conversation, group, false);
        RowHolder holder = new RowHolder();
        holder.portrait = (AsyncImageView) view.findViewById(R.id.rc_portrait);
        holder.contentFrame = (FrameLayout) view.findViewById(R.id.rc_frame);
        view.setTag(holder);
        return view;
    }

    @SuppressWarnings("unchecked")
    protected void bindView(View v, int position, UIConversation data) {
        RowHolder holder = (RowHolder) v.getTag();
        IContainerItemProvider.ConversationProvider provider =
                RongContext.getInstance().getConversationTemplate(data.getConversationType().getName());
        if (holder.provider != provider) {
            holder.contentFrame.removeAllViews();
            holder.contentView = provider.newView(v.getContext(), holder.contentFrame);
            holder.contentFrame.addView(holder.contentView);
            holder.provider = provider;
        }
        Uri portrait = provider.getPortraitUri(data.getConversationTargetId());
        holder.portrait.setResource(portrait != null ? portrait : data.getIconUrl());
        v.setBackgroundColor(data.isTop() ? 0xFFF2F2F2 : 0xFFFFFFFF);
        provider.bindView(holder.contentView, position, data);
    }

    private static class RowHolder {
        AsyncImageView portrait;
        FrameLayout contentFrame;
        View contentView;
        IContainerItemProvider.ConversationProvider provider;
    }
}
