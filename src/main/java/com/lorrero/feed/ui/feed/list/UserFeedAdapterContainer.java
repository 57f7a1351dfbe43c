/*
 * Adapter container for a user's feed list; it adds nothing to FeedLinearItemAdapterContainer.
 */
package com.lorrero.feed.ui.feed.list;

import android.app.Activity;

import com.lorrero.feed.ui.feed.list.linear.FeedLinearItemAdapterContainer;

public class UserFeedAdapterContainer extends FeedLinearItemAdapterContainer {

    public UserFeedAdapterContainer(Activity activity) {
        super(activity);
    }

}
