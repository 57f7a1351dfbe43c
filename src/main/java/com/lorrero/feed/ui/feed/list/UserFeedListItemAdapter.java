/*
 * Linear feed container that only passes the activity to FeedLinearItemAdapterContainer.
 */
package com.lorrero.feed.ui.feed.list;

import android.app.Activity;

import com.lorrero.feed.ui.feed.list.linear.FeedLinearItemAdapterContainer;

public class UserFeedListItemAdapter extends FeedLinearItemAdapterContainer {

    public UserFeedListItemAdapter(Activity activity) {
        super(activity);
    }
}
