/*
 * Binds one video row and opens its detail page on tap. The row has a cover sized to the screen
 * width, a title, a collapsible description, and an author / category / duration line. Collapse
 * state lives in the static expandStates map, keyed by video id and shared by every holder. A
 * recycled holder therefore saves the outgoing item's state before it binds the next item.
 */
package com.lorrero.video.ui.list.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.base.util.StringUtils;
import com.lorrero.base.widget.ExpandableTextView;
import com.lorrero.base.widget.LoadUriSimpleDraweeView;
import com.lorrero.video.R;

import java.util.HashMap;
import java.util.Map;

import com.lorrero.base.Device;

public class VideoVH extends CommonViewHolder<VideoItem> implements View.OnClickListener {
    private LoadUriSimpleDraweeView coverView;
    private TextView titleView;
    private TextView categoryView;
    private ExpandableTextView descView;

    private VideoItem videoItem;
    /**
     * Static and never cleared, so entries persist across lists and screens for the life of the
     * process.
     */
    public static Map<Integer, Boolean> expandStates = new HashMap<>();

    public VideoVH(View v) {
        super(v);
        v.setOnClickListener(this);
        coverView = (LoadUriSimpleDraweeView) v.findViewById(R.id.cover);
        titleView = (TextView) v.findViewById(R.id.video_title);
        categoryView = (TextView) v.findViewById(R.id.video_category);
        descView = (ExpandableTextView) v.findViewById(R.id.video_desc);
        descView.getContentTextView().setTextColor(v.getContext().getResources().getColor(R.color.color_666666));

        int width = Device.getInstance().getWidthPixels();
        // Keeps a 16:9 cover: a 1080 px wide screen gives 1080 × 0.5625 = 607.5, truncated to 607
        // px high.
        int height = (int) (width * 0.5625f);
        ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(width, height);
        } else {
            layoutParams.width = width;
            layoutParams.height = height;
        }
        coverView.setLayoutParams(layoutParams);
    }

    /**
     * Ids with no recorded state report true.
     */
    public static boolean isExpanded(int id) {
        if (expandStates != null && expandStates.get(id) != null) {
            return expandStates.get(id).booleanValue();
        }
        return true;
    }

    public static void setExpanded(int id, boolean isExpanded) {
        if (expandStates == null) {
            expandStates = new HashMap<>();
        }
        expandStates.put(id, isExpanded);
    }

    @Override
    public void onClick(View view) {
        // Request code 0 lets the hosting screen's onActivityResult react when the detail page
        // returns. Relies on bindView having run, because it reads videoItem.
        new LorreroRouter().build("videoDetail")
                .requestCode(0)
                .with("id", videoItem.getId())
                .go(view.getContext());
        Context context = view.getContext();
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }

    @Override
    public void bindView(VideoItem item) {
        // Before replacing the bound item, stores descView.isCollapsed() under the previous item's
        // id; the new item's stored value, or the default true, then goes to setText.
        if (videoItem != null) {
            setExpanded(videoItem.getId(), descView.isCollapsed());
        }
        videoItem = item;
        coverView.setImageSize640Webp(item.getCover());
        titleView.setText(item.getTitle());
        descView.setText(item.getDescription(), isExpanded(item.getId()));
        // Dereferences author and category without checks, so both must be set on every item.
        categoryView.setText(item.getAuthor().getName() + " / " + item.getCategory().getName() + " / " + StringUtils.readableDuration(item.getDuration()));
    }
}
