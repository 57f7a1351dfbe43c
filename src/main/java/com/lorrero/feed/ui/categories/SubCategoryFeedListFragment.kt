/*
 * Lazily loads one category's feeds into a linear list, 20 per request. The first feed of the
 * first page is lifted out into a header card. The hosting activity must set categoryId first,
 * because lazyLoad does nothing while it is -1. On success the pull/load-more state ends, the
 * middle view is hidden and the page goes to addFeedList. On failure the error goes to
 * loadDataListFail. Rows come from CategoryFeedItemHolderFactory with covers hidden.
 */
package com.lorrero.feed.ui.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import app.callback.CarSerieFeedListener
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.ui.RecyclerViewBaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.feed.R
import com.lorrero.feed.presenter.FeedPresenter

class SubCategoryFeedListFragment : RecyclerViewBaseLazyFragment() {
    /**
     * The presenter is nullable because initPresenter creates it, and the ?. calls skip requests
     * made before then.
     */
    var feedPresenter: FeedPresenter? = null
    /**
     * -1 means the id is not set yet, while 0 is a real value that the activity uses for its first
     * tab.
     */
    var categoryId: Int = -1
    override fun addFeedList(feedList: MutableList<FeedBean>, start: Int) {
        // Only the first page feeds the header. It is built only when that page holds at least one
        // feed, since removeAt(0) throws on an empty list.
        if (start == 0 && feedList.isNotEmpty()) {
            // The first feed of the first page is shown as the header
            val removeAt = feedList.removeAt(0);
            // The !! assumes the recycler view exists before any page arrives. The header sits in
            // the top scroll container rather than the adapter, so it takes no list position.
            val topScrollContainer = pullLoadMoreRecyclerView!!.topScrollContainer
            topScrollContainer.addView(CategoryHeadView(topScrollContainer, layoutInflater, removeAt).headView)
        }
        super.addFeedList(feedList, start)
    }

    override fun createAdapter(): CommonRVAdapterV2 {
        return CommonRVAdapterV2.newBuilder(context)
                .addItemType(FeedBean::class.java, CategoryFeedItemHolderFactory())
                .build()
    }

    override fun initPresenter() {
        feedPresenter = FeedPresenter(object : CarSerieFeedListener() {
            override fun onLoadCategoryFeedListFail(throwable: Throwable, start: Int) {
                super.onLoadCategoryFeedListFail(throwable, start)
                loadDataListFail(throwable, start)
            }

            override fun onLoadCategoryFeedListSuc(feedBeans: MutableList<FeedBean>, start: Int) {
                super.onLoadCategoryFeedListSuc(feedBeans, start)
                pullLoadMoreRecyclerView?.setPullLoadMoreCompleted()
                dismissMiddleView()
                addFeedList(feedBeans, start)
            }
        })
    }

    override fun initPullLoadMoreRecyclerView(pullLoadMoreRecyclerView: PullLoadMoreRecyclerView) {
        // Only horizontal padding is set. getDimension returns pixels as a Float, so the value is
        // converted with toInt.
        pullLoadMoreRecyclerView.recyclerView.setPadding(resources.getDimension(R.dimen.base_padding).toInt(), 0, resources.getDimension(R.dimen.base_padding).toInt(), 0)
        pullLoadMoreRecyclerView.setLinearLayout()
    }


    override fun loadPageData(pageIndex: Int) {
        // The second argument is 0 for the first page and pageIndex + 1 after that. For example,
        // pageIndex 2 requests 3.
        if (pageIndex == getFirstPageStart()) {
            feedPresenter?.loadCategoryFeedList(20, 0, categoryId)
        } else {
            feedPresenter?.loadCategoryFeedList(20, pageIndex + 1, categoryId)
        }
    }

    override fun lazyLoad() {
        if (categoryId == -1) {
            return
        }
        super.lazyLoad()
    }

    class CategoryFeedItemHolderFactory : CommonRVAdapterV2.ViewHolderCreator() {
        override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
            val commonViewHolder = CategoryFeedItemHolder(parent, layoutInflater)
            // Every row built by this factory collapses its cover icon, so no item in this list
            // shows one.
            commonViewHolder.setShowCover(false)
            return commonViewHolder
        }
    }
}
