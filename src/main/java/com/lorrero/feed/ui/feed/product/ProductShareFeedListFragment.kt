/*
 * Grid of feeds shared for a product, paged through FeedPresenter with a cursor: each request
 * passes the id of the last loaded feed and a page size of 20. Successful pages go to putFeedList
 * and failures to loadFeedListFail, both tagged with the page number.
 */
package com.lorrero.feed.ui.feed.product

import app.callback.CarSerieFeedListener
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.util.DensityUtils
import com.lorrero.feed.R
import com.lorrero.feed.presenter.FeedPresenter
import com.lorrero.feed.ui.feed.list.grid.BaseGirdFeedListFragment

class ProductShareFeedListFragment : BaseGirdFeedListFragment() {
    var feedPresenter: FeedPresenter? = null
    var productId:Int? = null

    override fun initPresenter() {
        feedPresenter = FeedPresenter(object : CarSerieFeedListener() {

            override fun onLoadShareProductFeedListSuc(data: List<FeedBean>, page: Int) {
                super.onLoadShareProductFeedListSuc(data, page)
                putFeedList(data, page)
            }

            override fun onLoadShareProductFeedListFail(error: Throwable?, page: Int) {
                super.onLoadShareProductFeedListFail(error, page)
                loadFeedListFail(error,page)
            }
        })
    }


    override fun initView() {
        super.initView()
        // White background, with the top scroll container shrunk to 10 dp; the params are
        // reassigned so the new height takes effect.
        pullLoadMoreRecyclerView?.setBackgroundResource(R.color.color_FFFFFF)
        val layoutParams = pullLoadMoreRecyclerView?.topScrollContainer?.layoutParams
        layoutParams?.height = DensityUtils.dp2px(10f).toInt()
        pullLoadMoreRecyclerView?.topScrollContainer?.layoutParams = layoutParams
    }

    override fun lazyLoad() {
        super.lazyLoad()
    }

    override fun loadHeaderData() {

    }

    override fun onPushLoadMore() {
        super.onPushLoadMore()
        // Without an adapter container the cursor falls back to 0, the same value the first load
        // uses.
        val lastId = feedAdapterContainer?.feeds?.last()?.id ?: 0
        feedPresenter?.loadShareProductFeedList(lastId, 20)
    }

    override fun startLoadFeedListData() {
        feedPresenter?.loadShareProductFeedList(0,20)
    }


}
