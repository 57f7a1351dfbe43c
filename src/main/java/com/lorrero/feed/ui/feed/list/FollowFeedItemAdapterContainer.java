/*
 * Linear feed container for the followed-feed list. It reuses the parent's adapter builder with
 * the empty-state text cleared, and converts feeds to list items through FeedListItemHelp with all
 * five flags true.
 */
package com.lorrero.feed.ui.feed.list;

import android.app.Activity;
import android.content.Context;

import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.feed.presenter.help.FeedListItemHelp;
import com.lorrero.feed.ui.feed.list.linear.FeedLinearItemAdapterContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 首页的关注feed列表
 */
public class FollowFeedItemAdapterContainer extends FeedLinearItemAdapterContainer {

    public FollowFeedItemAdapterContainer(Activity activity) {
        super(activity);
    }

    @Override
    public FeedItemAdapter.FeedItemAdapterBuilder createAdapterBuilder(Context context) {
        // The cast restores the FeedItemAdapterBuilder type this override declares after the
        // chained setEmptyText call.
        return (FeedItemAdapter.FeedItemAdapterBuilder) super.createAdapterBuilder(context).setEmptyText("");
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Object> toAdapterItems(List<? extends FeedBean> feedList) {
        // The unchecked cast turns the wildcard list into the helper's parameter type, and the
        // result is copied into a new ArrayList to type it as List<Object>.
        return new ArrayList<Object>(new FeedListItemHelp().feedListConvert2ItemList((List<FeedBean>) feedList,true,true,true,true,true));
    }
}
