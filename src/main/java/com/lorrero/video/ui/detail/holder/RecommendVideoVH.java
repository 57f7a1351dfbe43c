/*
 * Binds a VideoItem into a list row that shows a cover image, a title and a line combining
 * category and duration. Tapping the row routes to "videoDetail" with the item's id.
 * setBaseItemBean stores the bean and then fills the views, and the click handler reads the stored
 * bean at the moment of the tap.
 */
package com.lorrero.video.ui.detail.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorrero.base.entity.IntTagEnum;
import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.base.util.StringUtils;
import com.lorrero.base.widget.LoadUriSimpleDraweeView;
import com.lorrero.video.R;

import app.context.AppContextHolder;

public class RecommendVideoVH extends BaseVH<RecommendVideoVH.VideoItemBean> {

    public static final int LAYOUT = R.layout.item_video_detail_recommend;
    LoadUriSimpleDraweeView coverView;
    TextView titleView;
    TextView durationView;


    public RecommendVideoVH(View itemView) {
        super(itemView);
        coverView = itemView.findViewById(R.id.simpledraweeview_video_cover);
        titleView = itemView.findViewById(R.id.textview_video_title);
        durationView = itemView.findViewById(R.id.textview_car_duration);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads baseItemBean when the tap happens, so it depends on setBaseItemBean having
                // run before any click.
                new LorreroRouter().build("videoDetail").with("id", baseItemBean.getObjectBean().getId()).go(RecommendVideoVH.this.itemView.getContext());
            }
        });
    }

    private void bindItem(VideoItem videoItem) {
        coverView.setImageSize320Webp(videoItem.getCover());
        titleView.setText(videoItem.getTitle());
        // If the category is missing or its name is blank, only the readable duration is shown.
        // Otherwise both values go through the car_name_and_duration format string.
        if (videoItem.getCategory() == null || TextUtils.isEmpty(videoItem.getCategory().getName())) {
            durationView.setText(StringUtils.readableDuration(videoItem.getDuration()));
        } else {
            // The string is resolved through the application context from AppContextHolder, not
            // the row's own context.
            durationView.setText(AppContextHolder.getContext().getString(R.string.car_name_and_duration, videoItem.getCategory().getName(), StringUtils.readableDuration(videoItem.getDuration())));
        }
    }


    @Override
    public void setBaseItemBean(VideoItemBean baseItemBean) {
        // super runs first so the click listener sees the new bean. bindItem then overwrites all
        // three views, so a recycled row keeps none of its old content.
        super.setBaseItemBean(baseItemBean);
        bindItem(baseItemBean.getObjectBean());
    }

    public static class VideoItemBean extends BaseHolderItem<VideoItem, IntTagEnum> {

        public VideoItemBean(VideoItem bean, IntTagEnum intTagEnum) {
            super(bean, intTagEnum);
        }
    }
}
