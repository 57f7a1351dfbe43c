/*
 * Binds one video to a small list cell showing its cover, title and an author/duration line.
 * Tapping the cover opens VideoActivity with the whole item. The item from the latest bindView is
 * kept for that click, so the detail page can render without a fetch.
 */
package com.lorrero.lorrero.videopage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorrero.lorrero.R;
import com.lorrero.base.util.StringUtils;
import com.lorrero.lorrero.application.LorreroApplication;
import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.base.entity.video.VideoItem;
import com.facebook.drawee.view.SimpleDraweeView;

class VideoSmallVH extends CommonViewHolder<VideoItem> implements View.OnClickListener {
    private Activity activity;
    private VideoItem videoItem;
    private SimpleDraweeView cover;
    private TextView title;
    private TextView subtitle;
    private int padding;

    VideoSmallVH(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        cover = (SimpleDraweeView) itemView.findViewById(R.id.video_cover);
        cover.setOnClickListener(this);
        title = (TextView) itemView.findViewById(R.id.video_title);
        subtitle = (TextView) itemView.findViewById(R.id.video_subtitle);
        // 12 dp in pixels, for example 36 px at density 3. It is used only as the left padding of
        // the first cell's cover.
        padding = (int) (LorreroApplication.getApplication().getDevice().getDensity() * 12);
    }

    @Override
    public void bindView(VideoItem item) {
        videoItem = item;
        // Only the left padding depends on the position: position 0 gets the extra inset and every
        // other position gets 0, which also resets recycled cells.
        int pos = getAdapterPosition();
        if (pos == 0) {
            cover.setPadding(padding, cover.getPaddingTop(), cover.getPaddingRight(), cover.getPaddingBottom());
        } else {
            cover.setPadding(0, cover.getPaddingTop(), cover.getPaddingRight(), cover.getPaddingBottom());
        }
        cover.setImageURI(item.getCover());
        title.setText(item.getTitle());
        subtitle.setText(item.getAuthor().getName() + " / " + StringUtils.readableDuration(item.getDuration()));
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra(VideoActivity.VIDEO_INFO, videoItem);
        activity.startActivity(intent);
        // Uses the same enter and exit animations as VideoActivity.finish.
        activity.overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}
