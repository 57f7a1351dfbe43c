/*
 * Base for lazily loaded fragments that page data into a PullLoadMoreRecyclerView. lazyLoad finds
 * the list, creates the adapter, hooks pull-to-refresh and load-more, then requests the first
 * page. Each page request is numbered by a start offset: a refresh uses getFirstPageStart, and
 * load-more uses the adapter's current item count. Subclasses report results through addDataList
 * or loadDataListFail with the same start. That start decides whether the data replaces or extends
 * the list.
 */
package com.lorrero.base.ui

import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.R
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView

abstract class RecyclerViewBaseLazyFragment : BaseLazyFragment() {

    protected var pullLoadMoreRecyclerView: PullLoadMoreRecyclerView? = null
    protected var mAdapter: CommonRVAdapterV2? = null

    abstract fun loadPageData(page: Int)

    abstract fun createAdapter(): CommonRVAdapterV2

    abstract fun initPresenter()

    abstract fun initPullLoadMoreRecyclerView(pullLoadMoreRecyclerView: PullLoadMoreRecyclerView)

    /**
     * Subclasses override this when their first page has a different start offset. Results
     * carrying this start are treated as a refresh.
     */
    open fun getFirstPageStart(): Int {
        return 0
    }

    /**
     * With a first start of 0, a result for start 0 replaces the data. After 20 items, load-more
     * asks for start 20 and its result is appended, and an empty or null page there shows the
     * end-of-list toast.
     */
    fun addDataList(list: List<Any>?, start: Int) {
        pullLoadMoreRecyclerView?.setPullLoadMoreCompleted()
        dismissMiddleView()
        mAdapter?.let {
            val start2 = getFirstPageStart()
            if (start == start2) {
                it.resetData(list?.toTypedArray())
            } else {
                it.append(list?.toTypedArray())
                if (list == null || list.isEmpty()) {
                    ToastUtils.showShort(R.string.list_footer_end)
                }
            }


        }
    }

    /**
     * A page of feeds, shown as addDataList shows any page. Feed lists override it to take
     * feeds out of the page first and call it through super.
     */
    open fun addFeedList(feedList: MutableList<FeedBean>, start: Int) {
        addDataList(feedList, start)
    }

    override fun doubleClickScrollToTop() {
        pullLoadMoreRecyclerView?.smoothScrollToTop()
    }


    /**
     * Runs only once the fragment's view exists. initPullLoadMoreRecyclerView sees the list before
     * the adapter is set, and initPresenter runs before the first loadPageData that may use it.
     */
    override fun lazyLoad() {
        pullLoadMoreRecyclerView =
            view.findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview)
        mAdapter = createAdapter()
        pullLoadMoreRecyclerView?.setOnPullLoadMoreListener(object :
                PullLoadMoreRecyclerView.PullLoadMoreListener {
                override fun onRefresh() {
                    onPullRefresh()
                }

                override fun onLoadMore() {
                    onPushLoadMore()
                }
            })
        pullLoadMoreRecyclerView?.let {
            initPullLoadMoreRecyclerView(it)
        }
        pullLoadMoreRecyclerView?.adapter = mAdapter
        initPresenter()
        showLoading()
        loadPageData(getFirstPageStart())
    }

    fun loadDataListFail(e: Throwable?, start: Int) {
        pullLoadMoreRecyclerView?.setPullLoadMoreCompleted()
        dismissMiddleView()
        mAdapter?.let {
            val firstPage = getFirstPageStart()
            // The retry view replaces the list only when the first page fails and nothing is shown
            // yet; otherwise existing items stay and a toast is shown.
            if (start == firstPage && it.dataCount == 0) {
                showRetryView()
            } else {
                ToastUtils.showShort(R.string.load_more_fail)
            }
        }


    }

    override fun retry() {
        super.retry()
        loadPageData(getFirstPageStart())
    }

    fun onPullRefresh() {
        loadPageData(getFirstPageStart())
    }

    fun onPushLoadMore() {
        mAdapter?.let {
            // The item count is the next start offset, so 30 loaded items request start 30.
            loadPageData(it.dataCount)
        }
    }


    /**
     * This layout must contain R.id.pullloadmorerecyclerview for lazyLoad to find the list.
     */
    protected override fun setContentView(): Int {
        return R.layout.fragment_pull_loadmore_recyclerview_layout
    }

}
