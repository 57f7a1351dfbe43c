/*
 * Converts a list of feed beans into adapter rows for the linear feed list by passing it to
 * FeedListBuilder with all five of its boolean options set to true. It also clears the adapter's
 * empty text and otherwise reuses FeedLinearItemAdapterContainer unchanged.
 */
package com.lorrero.feed.ui.feed.list;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.feed.ui.feed.list.linear.FeedLinearItemAdapterContainer;

import app.feed.layout.FeedListBuilder;

import java.util.ArrayList;
import java.util.List;

public class FeedListAdapterContainer extends FeedLinearItemAdapterContainer {

    public FeedListAdapterContainer(Activity activity) {
        super(activity);
    }


    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public List<Object> toAdapterItems(@NonNull List<? extends FeedBean> feedItems) {
        // The unchecked cast only narrows the wildcard to fit the builder's parameter, and the
        // built rows are copied into a new ArrayList so the method can return a List<Object>.
        return new ArrayList<Object>(new FeedListBuilder().buildFeedItems(
                (List<FeedBean>) feedItems,
                true,
                true,
                true,
                true,
                true));
    }

    @Override
    public FeedItemAdapter.FeedItemAdapterBuilder createAdapterBuilder(Context context) {
        // The cast restores the FeedItemAdapterBuilder type that this override has to return.
        return (FeedItemAdapter.FeedItemAdapterBuilder) super.createAdapterBuilder(context).setEmptyText("");
    }

}
