/*
 * Binds one VideoItem to a small card showing its cover, its title and an author-and-duration
 * subtitle. Tapping the cover opens the video detail route with the item's id. The click uses the
 * item kept from the last bindView.
 */
package com.lorrero.video.ui.videopage;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.base.util.StringUtils;
import com.lorrero.base.widget.LoadUriSimpleDraweeView;
import com.lorrero.video.R;

import com.lorrero.base.Device;

class VideoItemViewHolder extends CommonViewHolder<VideoItem> implements View.OnClickListener {

    private Activity activity;

    private LoadUriSimpleDraweeView coverView;
    private TextView titleView;
    private TextView subtitleView;

    private VideoItem video;
    private int coverPadding;

    VideoItemViewHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        coverView = itemView.findViewById(R.id.video_cover);
        coverView.setOnClickListener(this);
        titleView = itemView.findViewById(R.id.video_title);
        subtitleView = itemView.findViewById(R.id.video_subtitle);
        // Twelve dp in pixels, for example 36 at density 3.
        coverPadding = (int) (Device.getInstance().getDensity() * 12);
    }

    @Override
    public void onClick(View view) {
        new LorreroRouter().build("videoDetail").with("id", video.getId()).go(activity);
    }

    @Override
    public void bindView(VideoItem video) {
        this.video = video;

        // Holders are recycled, so the left padding is set on every bind. Only the card at
        // position 0 gets the extra inset, and every other position resets it to zero.
        if (getAdapterPosition() == 0) {
            coverView.setPadding(coverPadding, coverView.getPaddingTop(), coverView.getPaddingRight(), coverView.getPaddingBottom());
        } else {
            coverView.setPadding(0, coverView.getPaddingTop(), coverView.getPaddingRight(), coverView.getPaddingBottom());
        }
        coverView.setImageWebp(video.getCover());
        titleView.setText(video.getTitle());
        subtitleView.setText(video.getAuthor().getName() + " / " + StringUtils.readableDuration(video.getDuration()));
    }
}
