/*
 * Row holder for a feed that cannot be viewed. It inflates item_feed_unavailable_info and, on each
 * bind, sets its text from the feed's titleForViewableInfo.
 */
package com.lorrero.feed.ui.feed.list.holder;

import com.lorrero.feed.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.ui.holder.BaseHolderItem;

import app.feedtype.FeedType2;

public class FeedUnavailableInfoVH extends FeedLinearItemBaseVH<FeedUnavailableInfoVH.UnavailableInfoData> {


    public FeedUnavailableInfoVH(ViewGroup viewGroup, LayoutInflater layoutInflater) {
        super(layoutInflater.inflate(R.layout.item_feed_unavailable_info, viewGroup, false));

    }

    @Override
    public void bindView(UnavailableInfoData unavailableInfoData) {
        super.bindView(unavailableInfoData);


        FeedBean feedObj = unavailableInfoData.getObjectBean();
        // The TextView is looked up on every bind rather than kept in a field.
        TextView textView = itemView.findViewById(R.id.textview_feed_unavailable_info);

        textView.setText(feedObj.titleForViewableInfo());
    }

    /**
     * Data item that only wraps the feed and its FeedType2, with no state of its own.
     */
    public static class UnavailableInfoData extends BaseHolderItem<FeedBean, FeedType2> {

        public UnavailableInfoData(FeedBean object, FeedType2 feedType2) {
            super(object, feedType2);
        }
    }
}
