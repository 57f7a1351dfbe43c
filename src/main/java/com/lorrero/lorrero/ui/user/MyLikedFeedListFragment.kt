/*
 * Grid fragment that lists the current user's liked feeds. `initPresenter` connects a
 * `FeedPresenter` whose callback sends success to `putFeedList` and failure to `loadFeedListFail`,
 * both inherited. The first load asks for offset 0, and each load-more asks from the number of
 * feeds already held, 20 at a time. `loadHeaderData` is empty, so nothing is fetched for a header.
 */
package com.lorrero.lorrero.ui.user

import app.callback.CarSerieFeedListener
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.feed.presenter.FeedPresenter
import com.lorrero.feed.ui.feed.list.grid.BaseGirdFeedListFragment
import com.lorrero.ucrop.R

class MyLikedFeedListFragment : BaseGirdFeedListFragment() {

    var feedPresenter: FeedPresenter? = null

    override fun initPresenter() {
        feedPresenter = FeedPresenter(
                object : CarSerieFeedListener() {
                    override fun onMyLikedFeedLoadedSuc(feedBeanList: MutableList<FeedBean>, lastpos: Int) {
                        super.onMyLikedFeedLoadedSuc(feedBeanList, lastpos)
                        putFeedList(feedBeanList, lastpos)
                    }

                    override fun onMyLikedFeedLoadedFail(throwable: Throwable?, lastPos: Int) {
                        super.onMyLikedFeedLoadedFail(throwable, lastPos)
                        loadFeedListFail(throwable, lastPos)
                    }
                }
        )
    }

    override fun initView() {

        super.initView()
        pullLoadMoreRecyclerView?.setBackgroundResource(R.color.color_FFFFFF)
    }

    override fun lazyLoad() {

        super.lazyLoad()
    }

    override fun loadHeaderData() {

    }

    /**
     * For example, with 20 feeds held this asks for 20 more starting at 20; with no feed list it
     * starts at 0.
     */
    override fun onPushLoadMore() {
        super.onPushLoadMore()
        feedPresenter?.loadMyLikedFeedList(
                feedAdapterContainer?.feeds?.size ?: 0, 20)
    }

    override fun startLoadFeedListData() {
        feedPresenter?.loadMyLikedFeedList(0, 20)
    }
}
