/*
 * Holder for a feed row that inflates the feed's not-supported item layout and binds nothing
 * beyond what the base holder already does.
 */
package com.lorrero.feed.ui.feed.list.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.feedtype.FeedType2;

import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.feed.R;

public class GarageCarVH extends FeedLinearItemBaseVH<GarageCarVH.GarageCarItem> {

    public GarageCarVH(ViewGroup parent, LayoutInflater layoutInflater) {
        super(layoutInflater.inflate(R.layout.item_feed_not_support, parent, false));
    }

    @Override
    public void bindView(GarageCarItem holder) {
        super.bindView(holder);

    }

    public static class GarageCarItem extends BaseHolderItem<FeedBean, FeedType2> {
        /**
         * The item is built with a null bean and a null feed type, and only this package or
         * subclasses can construct it.
         */
        protected GarageCarItem() {
            super(null, null);
        }
    }
}
