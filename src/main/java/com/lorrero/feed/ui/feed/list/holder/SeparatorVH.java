/*
 * Feed row that draws a plain colored gap. SeparatorItem carries a color and a height in dp, and
 * bindView paints the row with that color and sets its height in pixels.
 */
package com.lorrero.feed.ui.feed.list.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.util.DensityUtils;
import com.lorrero.feed.R;
import com.lorrero.feed.ui.feed.list.PaddedFeedHolder;

import app.context.AppContextHolder;
import app.feedtype.FeedType2;

public class SeparatorVH extends FeedLinearItemBaseVH<SeparatorVH.SeparatorItem> {

    public SeparatorVH(ViewGroup parent, LayoutInflater inflater) {
        super(inflater.inflate(R.layout.item_feed_sepatator, parent, false));
    }

    @Override
    public void bindView(SeparatorItem item) {
        super.bindView(item);
        itemView.setBackgroundColor(item.getColor());
        // Layout params can be null if the view has none yet, and in that case only the color
        // applies. setLayoutParams makes the new height take effect.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = (int) DensityUtils.dp2px(item.getHeight());
            itemView.setLayoutParams(layoutParams);
        }
    }
    public static class SeparatorItem extends PaddedFeedHolder<FeedBean, FeedType2> {

        /**
         * Defaults come from a color resource and a height of 4 dp, until setColor or setHeight
         * change them. The height is always in dp, not pixels.
         */
        private int color = AppContextHolder.getContext().getResources().getColor(R.color.color_FAFAFA);
        private int height = 4;

        public SeparatorItem(FeedBean object, FeedType2 type) {
            super(object, type);
            marginInsets = null;
        }

        public int getColor() {
            return color;
        }

        public int getHeight() {
            return height;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
