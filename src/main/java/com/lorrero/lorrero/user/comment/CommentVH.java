/*
 * Displays one comment row in one of two modes, chosen by the constructor. The one-argument
 * constructor marks the comment as the user's own: the row shows the video title, grey like count
 * and icon, and tapping opens VideoActivity for that video. The two-argument constructor shows the
 * author's nickname and a white like icon that reflects isLiked, and taps go to an OnThumbupClick
 * handler. bindView keeps the bound comment for onClick and setThumbState.
 */
package com.lorrero.lorrero.user.comment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.lorrero.R;
import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.lorrero.model.rest.bean.Comment;
import com.lorrero.lorrero.videopage.VideoActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CommentVH extends CommonViewHolder<Comment> implements View.OnClickListener {
    private TextView content;
    private SimpleDraweeView avatar;
    private TextView name;
    private TextView time;
    private TextView thumbupCount;
    private ImageView thumbup;
    /**
     * Set only by the one-argument constructor; it selects both the layout in bindView and the
     * action in onClick.
     */
    private boolean mine = false;
    private OnThumbupClick click;
    private Comment comment;

    public CommentVH(View itemView) {
        super(itemView);
        // Only in this mode is the whole row clickable; init also wires the thumb icon, so tapping
        // either one opens the video.
        mine = true;
        itemView.setOnClickListener(this);
        init();
    }

    public CommentVH(View itemView, OnThumbupClick click) {
        super(itemView);
        this.click = click;
        init();
    }

    private void init() {
        avatar = (SimpleDraweeView) itemView.findViewById(R.id.comment_avatar);
        name = (TextView) itemView.findViewById(R.id.comment_name);
        time = (TextView) itemView.findViewById(R.id.comment_time);
        content = (TextView) itemView.findViewById(R.id.comment_content);
        thumbup = (ImageView) itemView.findViewById(R.id.comment_thumbup);
        thumbup.setOnClickListener(this);
        thumbupCount = (TextView) itemView.findViewById(R.id.comment_thumbup_count);
    }

    @Override
    public void bindView(Comment comment) {
        this.comment = comment;
        String avatarUrl = comment.getUser().getAvatar();
        // A null avatar URL becomes Uri.EMPTY instead of being parsed.
        avatar.setImageURI(avatarUrl == null ? Uri.EMPTY : Uri.parse(avatarUrl));
        if (mine) {
            name.setText(comment.getVideoTitle());
            name.setTextColor(Color.BLACK);
            content.setTextColor(Color.BLACK);
            thumbupCount.setText(String.valueOf(comment.getLikeCount()));
            thumbupCount.setTextColor(Color.GRAY);
            thumbup.setImageResource(R.mipmap.ic_thumbup_grey);
        } else {
            name.setText(comment.getUser().getNickname());
            setThumbState();
        }
        // A created_at value that parses is shown as relative time at minute resolution (60000
        // ms), for example five minutes in the past. A value that does not match this pattern is
        // shown as the raw string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d = sdf.parse(comment.getCreated_at());
            time.setText(DateUtils.getRelativeTimeSpanString(d.getTime(), System.currentTimeMillis(), 60000));
        } catch (ParseException e) {
            time.setText(comment.getCreated_at());
        }
        content.setText(comment.getMessage());
    }

    /**
     * Public so that whoever receives the holder in onThumbup can redraw the count and icon from
     * the same comment object.
     */
    public void setThumbState() {
        thumbupCount.setText(String.valueOf(comment.getLikeCount()));
        if (comment.isLiked()) {
            thumbup.setImageResource(R.mipmap.ic_thumbuped_white);
        } else {
            thumbup.setImageResource(R.mipmap.ic_thumbup_white);
        }
    }

    @Override
    public void onClick(View v) {
        if (mine) {
            Intent intent = new Intent(itemView.getContext(), VideoActivity.class);
            intent.putExtra("id", comment.getVideoId());
            itemView.getContext().startActivity(intent);
        } else {
            if (click != null) {
                // The holder is passed along so the handler can call setThumbState after it
                // changes the like state.
                click.onThumbup(comment, this);
            }
        }
    }

    public interface OnThumbupClick {
        void onThumbup(Comment comment, CommentVH viewHolder);
    }
}
