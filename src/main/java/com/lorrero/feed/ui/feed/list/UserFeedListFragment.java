/*
 * Shows one user's posts as a feed list. lazyLoad reads the user id from the arguments, the
 * pull-down and pull-up hooks request pages of that user's feeds from mFeedPresenter, and the
 * listener from getFeedView applies each result to the adapter container. A first page replaces
 * the list, later pages are appended, and a failure shows either a retry view or a toast.
 */
package com.lorrero.feed.ui.feed.list;

import com.lorrero.feed.R;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.entity.feed.FeedBean;

import app.callback.CarSerieFeedListener;

import java.util.List;

public class UserFeedListFragment extends  BaseFeedFragment<UserFeedAdapterContainer>{
    private int uid;

    @Override
    protected CarSerieFeedListener getFeedView() {
        return new CarSerieFeedListener() {

            @Override
            public void onLoadUserFeedListFail(Throwable throwable, Integer pageType, int offset) {
                super.onLoadUserFeedListFail(throwable, pageType, offset);

                dismissMiddleView();
                //finish pull_load_more
                pullLoadmoreRecyclerview.setPullLoadMoreCompleted();
                // The retry view appears only when nothing is on screen yet; if feeds are already
                // shown, a toast reports the failure and leaves them in place.
                if (mFeedItemAdapterContainer.getFeedCount() == 0) {
                    showRetryView();
                } else {
                    ToastUtils.showLong(R.string.load_failed);
                }
            }

            @Override
            public void onLoadUserFeedListSuccess(List<FeedBean> userFeedList, Integer pageType, int offset) {
                dismissMiddleView();
                //finish pull_load_more
                pullLoadmoreRecyclerview.setPullLoadMoreCompleted();
                // Offset 0 means a reload from the top, so the old feeds are cleared first and an
                // empty result shows the empty view; the list is appended either way, even when it
                // is empty.
                if(offset == 0){
                    mFeedItemAdapterContainer.clearFeeds();
                    if(userFeedList.size() == 0){
                        showEmptyView(getResources().getString(R.string.no_data));
                    }
                }
                mFeedItemAdapterContainer.appendFeeds(userFeedList);
            }
        };
    }

    @Override
    protected void lazyLoad() {
        //extract user id
        Bundle args = getArguments();

        uid = args.getInt("fragment_user_id");
        super.lazyLoad();
    }

    @Override
    protected void onPullDownRefreshBegin(int offset) {
        // A refresh reloads from offset 0 and fetches at least 20 items, or the given offset if
        // that is larger, so rows already loaded are fetched again: 35 asks for 35, and 10 asks
        // for 20.
        mFeedPresenter.loadUserFeedList(offset > 20 ? offset : 20, 0, uid, null);
    }

    @Override
    protected void onPullUpLoadMoreBegin() {
        // The next page of 20 starts at the number of feeds already held, for example offset 40
        // after two pages.
        mFeedPresenter.loadUserFeedList(20, mFeedItemAdapterContainer.getFeedCount(), uid, null);
    }

    @Override
    public UserFeedAdapterContainer createFeedItemAdapterContainer() {
        return new UserFeedAdapterContainer(getActivity());
    }
}
