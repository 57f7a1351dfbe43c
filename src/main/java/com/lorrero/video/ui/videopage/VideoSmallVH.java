/*
 * Binds a video to a small card showing its cover, its title and an author / duration subtitle.
 * Tapping the cover opens that video's detail page through the router. The bound item is kept so
 * the click handler knows which id to send.
 */
package com.lorrero.video.ui.videopage;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lorrero.base.Device;
import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.base.util.StringUtils;
import com.lorrero.base.widget.LoadUriSimpleDraweeView;
import com.lorrero.video.R;

class VideoSmallVH extends CommonViewHolder<VideoItem> implements View.OnClickListener {

    private LoadUriSimpleDraweeView cover;
    private TextView title;
    private TextView subtitle;
    private int padding;

    private VideoItem videoItem;
    private Activity activity;

    VideoSmallVH(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        cover = (LoadUriSimpleDraweeView) itemView.findViewById(R.id.video_cover);
        cover.setOnClickListener(this);
        title = (TextView) itemView.findViewById(R.id.video_title);
        subtitle = (TextView) itemView.findViewById(R.id.video_subtitle);
        // Twelve density-independent units converted to pixels. It is used as left padding on the
        // first card only.
        padding = (int) (Device.getInstance().getDensity() * 12);
    }

    @Override
    public void bindView(VideoItem item) {
        videoItem = item;
        // Both branches set the left padding because a recycled holder may still carry padding
        // from an earlier position.
        if (getAdapterPosition() == 0) {
            cover.setPadding(padding, cover.getPaddingTop(), cover.getPaddingRight(), cover.getPaddingBottom());
        } else {
            cover.setPadding(0, cover.getPaddingTop(), cover.getPaddingRight(), cover.getPaddingBottom());
        }
        cover.setImageWebp(videoItem.getCover());
        title.setText(videoItem.getTitle());
        // The subtitle is the author name, then " / ", then the readable duration. It reads the
        // item's author directly.
        subtitle.setText(videoItem.getAuthor().getName()
                + " / "
                + StringUtils.readableDuration(videoItem.getDuration())
        );
    }

    @Override
    public void onClick(View v) {
        new LorreroRouter().build("videoDetail").with("id", videoItem.getId()).go(activity);
    }
}
