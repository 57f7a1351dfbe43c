/*
 * Binds one VideoItem into a list row: a cover image sized from the screen width, title, author
 * with readable duration, an optional tag, the play count and a watched state read from
 * WatchedRepo. The cover size and top padding are computed once per holder in the constructor;
 * bindView updates every view on each bind because holders are recycled. A tap forwards the
 * current adapter position and the bound item to the OnVideoItemClick listener given by the list
 * fragment.
 */
package com.lorrero.lorrero.main;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.lorrero.R;
import com.lorrero.base.util.FontUtil;
import com.lorrero.base.util.StringUtils;
import com.lorrero.lorrero.application.LorreroApplication;
import com.lorrero.base.Device;
import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.lorrero.model.repository.WatchedRepo;
import com.lorrero.base.entity.video.VideoItem;
import com.facebook.drawee.view.SimpleDraweeView;

public class VideoVH extends CommonViewHolder<VideoItem> implements View.OnClickListener
{
    /**
     * Shared by all holders; bindView picks one overlay per row according to the watched state.
     */
    private static ColorDrawable defaultOverlay = new ColorDrawable(0x3D000000);
    private static ColorDrawable watchedOverlay = new ColorDrawable(0x3DFFFFFF);
    /**
     * Top padding used only on the first row.
     */
    private int paddingTop;

    private SimpleDraweeView draweeView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView tagView;
    private TextView playCountView;
    private TextView watchedLabel;

    private OnVideoItemClick itemClick;
    /**
     * Item from the latest bind, handed to the listener on click.
     */
    private VideoItem info;

    public VideoVH(final View itemView, OnVideoItemClick itemClick)
    {
        super(itemView);
        this.itemClick = itemClick;
        itemView.setOnClickListener(this);
        draweeView = (SimpleDraweeView) itemView.findViewById(R.id.cover);
        titleView = (TextView) itemView.findViewById(R.id.title);
        subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
        tagView = (TextView) itemView.findViewById(R.id.tag);
        playCountView = (TextView) itemView.findViewById(R.id.play_count);
        watchedLabel = (TextView) itemView.findViewById(R.id.watched_label);
        Device device = LorreroApplication.getApplication().getDevice();
        // With density 3 and widthPixels 1080, padding is 48, w is 1032 and h is (int)(1032 *
        // 0.5915493) = 610.
        int padding = (int) (16 * device.getDensity());
        int w = device.getWidthPixels() - padding;
        int h = (int) (w * 0.5915493F);
        ViewGroup.LayoutParams params = draweeView.getLayoutParams();
        // The cover may have no layout params yet, in which case new ones are built with the
        // computed size.
        if (params == null)
        {
            params = new ViewGroup.LayoutParams(w, h);
        }
        else
        {
            params.width = w;
            params.height = h;
        }
        draweeView.setLayoutParams(params);
        paddingTop = (int) (8 * device.getDensity());

    }

    @Override
    public void bindView(VideoItem videoItem)
    {
        info = videoItem;
        // Only the first row gets top padding; other rows reset it to 0, since a recycled holder
        // may have been the first row before.
        if (getAdapterPosition() == 0)
        {
            itemView.setPadding(itemView.getPaddingLeft(), paddingTop, itemView.getPaddingRight(), itemView.getPaddingBottom());
        }
        else
        {
            itemView.setPadding(itemView.getPaddingLeft(), 0, itemView.getPaddingRight(), itemView.getPaddingBottom());

        }
        draweeView.setImageURI(Uri.parse(videoItem.getCover()));
        titleView.setText(videoItem.getTitle());
        subtitleView.setText(videoItem.getAuthor().getName() + " / " + StringUtils.readableDuration(videoItem.getDuration()));
        // The panoramic tag wins when both flags are set; with neither the tag is hidden.
        if (videoItem.isIsPanoramic())
        {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText("360°全景");
        }
        else if (videoItem.isHasSubtitle())
        {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText("中文字幕");
        }
        else
        {
            tagView.setVisibility(View.GONE);
        }
        playCountView.setText(videoItem.getPlayCount() + " 次播放");
        // Watched state is read at bind time, so the fragment's notifyItemChanged or
        // notifyDataSetChanged is what refreshes it.
        if (WatchedRepo.getInstance().isWatched(videoItem.getId()))
        {
            watchedLabel.setVisibility(View.VISIBLE);
            watchedLabel.setTypeface(FontUtil.getGeogtqLgTypeface(itemView.getContext()));
            draweeView.getHierarchy().setOverlayImage(watchedOverlay);
        }
        else
        {
            watchedLabel.setVisibility(View.GONE);
            draweeView.getHierarchy().setOverlayImage(defaultOverlay);

        }

    }

    @Override
    public void onClick(View v)
    {
        // The position is read at click time rather than saved at bind time, so it stays correct
        // after rows move.
        itemClick.onVideoItemClick(v, getAdapterPosition(), info);

    }
    /**
     * Implemented by the list fragment to open the video page for the tapped row.
     */
    public interface OnVideoItemClick
    {
        void onVideoItemClick(View view, int position, VideoItem data);
    }
}
