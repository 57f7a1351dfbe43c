package com.lorrero.lorrero.ui.fourthTab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.user.UserManager;

import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.lorrero.R;
import com.lorrero.lorrero.model.rest.helper.UnreadHelper;

/**
 * The header of the Messages tab above the conversations: one entry each for the replies, likes,
 * mentions and new fans the user got, with the unread count of each. An entry opens its list
 * through its route ("replies", "likes", "mentions", "fans").
 */
public class NotificationHeaderHolder implements View.OnClickListener {

    private final View containerView;

    public NotificationHeaderHolder(@Nullable ViewGroup parent, LayoutInflater inflater) {
        containerView = inflater.inflate(R.layout.home_notify_header_layout, parent, false);
        containerView.findViewById(R.id.linearlayout_notify_replies).setOnClickListener(this);
        containerView.findViewById(R.id.linearlayout_notify_likes).setOnClickListener(this);
        containerView.findViewById(R.id.linearlayout_notify_mentions).setOnClickListener(this);
        containerView.findViewById(R.id.linearlayout_notify_fans).setOnClickListener(this);
    }

    public View getContainerView() {
        return containerView;
    }

    /**
     * Shows the counts held now, then asks the server for fresh ones and shows those.
     */
    public void bindCounts() {
        showCounts();
        UnreadHelper.getInstance().loadNotifySummary(new Runnable() {
            @Override
            public void run() {
                showCounts();
            }
        });
    }

    private void showCounts() {
        UnreadHelper unread = UnreadHelper.getInstance();
        showCount(R.id.textview_notify_replies_count, unread.getReplyUnreadCount());
        showCount(R.id.textview_notify_likes_count, unread.getLikeCount());
        showCount(R.id.textview_notify_mentions_count, unread.getMentionUnread());
        showCount(R.id.textview_notify_fans_count, unread.getFansCount());
    }

    /**
     * A count above 99 shows as "99+"; 0 hides the badge.
     */
    private void showCount(int viewId, int count) {
        TextView countView = containerView.findViewById(viewId);
        countView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        countView.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.linearlayout_notify_replies) {
            new LorreroRouter().build("replies").go(v.getContext());
        } else if (id == R.id.linearlayout_notify_likes) {
            new LorreroRouter().build("likes").go(v.getContext());
        } else if (id == R.id.linearlayout_notify_mentions) {
            new LorreroRouter().build("mentions").go(v.getContext());
        } else {
            // The fans list is the user's own, as the side page opens it.
            User user = UserManager.getInstance().getUser();
            if (user != null) {
                new LorreroRouter().build("fans")
                        .with("user_id_param", user.getId())
                        .with("user_name_param", user.getNickname())
                        .go(v.getContext());
            }
        }
    }
}
