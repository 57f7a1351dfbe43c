/*
 * Placeholder row that inflates a fixed not-supported layout and binds nothing beyond what the
 * base class binds. Its item accepts any object with any enum type.
 */
package com.lorrero.feed.ui.feed.list.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorrero.feed.R;
import com.lorrero.feed.ui.feed.list.PaddedFeedHolder;

public class UnSupportVH extends FeedLinearItemBaseVH<UnSupportVH.UnSupportItem> {

    public UnSupportVH(ViewGroup parent, LayoutInflater inflater) {
        super(inflater.inflate(R.layout.item_feed_not_support, parent, false));
    }

    @Override
    public void bindView(UnSupportItem object) {
        super.bindView(object);

    }

    public static class UnSupportItem extends PaddedFeedHolder<Object, Enum> {

        public UnSupportItem(Object object, Enum type) {
            super(object, type);
        }
    }
}
