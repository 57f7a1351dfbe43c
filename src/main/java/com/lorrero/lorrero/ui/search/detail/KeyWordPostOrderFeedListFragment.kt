/*
 * Shows a grid of search results for one keyword, filtered by a post order. The keyword comes from
 * outside through setKeyWord and the order through the public postOrder field. No request is sent
 * until both are non-empty. The first page is requested at offset 0, and each load-more request
 * uses the current adapter item count as its offset. SearchPresenter callbacks pass posts to
 * putFeedList and the total count to hotOrTimeFeedListView, and they pass failures to
 * loadFeedListFail.
 */
package com.lorrero.lorrero.ui.search.detail

import app.contract.SearchCallback
import com.lorrero.lorrero.bean.SearchFeedResopnse
import com.lorrero.lorrero.presenter.search.SearchPresenter
import com.lorrero.lorrero.widget.search.HotOrTimeFeedListView
import com.lorrero.feed.ui.feed.list.grid.BaseGirdFeedListFragment

class KeyWordPostOrderFeedListFragment : BaseGirdFeedListFragment() {

    /**
     * Starts null, and only setKeyWord assigns it, which ignores empty strings.
     */
    private var keyWord: String? = null
    /**
     * Sent as the third argument of searchFeedFiltered; while it is null or empty, neither the
     * first page nor load-more sends a request.
     */
    var postOrder: String? = null
    var searchPresenter: SearchPresenter? = null
    /**
     * Gets the total result count after each successful page and is cleared in onDestroyView.
     */
    var hotOrTimeFeedListView: HotOrTimeFeedListView? = null

    override fun initPresenter() {
        searchPresenter =
            SearchPresenter(object : SearchCallback() {
                override fun onFeedSearchError(e: Throwable?, keyWord: String?, pageNum: Int) {
                    handleSearchFail(e, keyWord, pageNum)
                }

                override fun onFeedSearchSuccess(
                    data: SearchFeedResopnse,
                    keyWord: String?,
                    pageNum: Int
                ) {
                    handleSearchSuccess(data, keyWord, pageNum)
                }


                fun handleSearchFail(e: Throwable?, keyWord: String?, pageNum: Int) {
                    super.onFeedSearchError(e!!, keyWord, pageNum)
                    loadFeedListFail(e, pageNum)
                }

                fun handleSearchSuccess(data: SearchFeedResopnse, keyWord: String?, pageNum: Int) {
                    super.onFeedSearchSuccess(data, keyWord, pageNum)
                    putFeedList(
                        data.posts.data, pageNum)
                    // The count uses posts.total from the response, not the size of this page.
                    hotOrTimeFeedListView?.setFeedCount(data.posts.total)
                }

            })

    }

    override fun loadHeaderData() {
    }

    override fun initView() {
        super.initView()
        // Pull refresh is turned off, so a new search only starts through setKeyWord.
        pullLoadMoreRecyclerView?.setPullRefreshEnable(false)

    }

    override fun lazyLoad() {
        super.lazyLoad()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later callbacks hit the safe call on the null field and skip the count update.
        hotOrTimeFeedListView = null
    }

    override fun onPushLoadMore() {
        super.onPushLoadMore()
        val key = keyWord
        if (key.isNullOrEmpty()) {
            return
        }
        val order = postOrder
        if (order.isNullOrEmpty()) {
            return
        }
        searchPresenter?.let {
            // The offset is the number of items already shown: with 20 loaded, the next request
            // starts at 20. It is null when the container or adapter is absent.
            val listNum = feedAdapterContainer?.adapter?.dataCount
            it.searchFeedFiltered(key, listNum, order)

        }
    }

    /**
     * 外置设置关键字
     */
    fun setKeyWord(newKeyWord: String) {
        if (newKeyWord.isEmpty()) {
            return
        }
        keyWord = newKeyWord
        // Clears the old keyword's results first so they never mix with the new ones.
        feedAdapterContainer?.adapter?.resetData(emptyArray())
        searchPresenter?.let {
            // The refresh runs only once initPresenter has created the presenter.
            onPullRefresh()
        }


    }

    override fun startLoadFeedListData() {
        val key = keyWord
        if (key.isNullOrEmpty()) {
            return
        }
        val order = postOrder
        if (order.isNullOrEmpty()) {
            return
        }
        // The first page always starts at offset 0.
        searchPresenter?.searchFeedFiltered(key, 0, order)
    }

}
