/*
 * Shows a topic's posts in a chosen order, reusing the tag feed list but loading pages by topic id
 * through a FeedPresenter. Results and failures come back through the callback and are handed to
 * the base class along with their order.
 */
package com.lorrero.feed.ui.topic

import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.util.DensityUtils
import com.lorrero.feed.R
import com.lorrero.feed.presenter.FeedPresenter
import com.lorrero.feed.ui.tag.TagPostOrderFeedListFragment
import app.callback.CarSerieFeedListener

class TopicTagPostOrderFeedListFragment : TagPostOrderFeedListFragment() {
    /**
     * 0 means no topic yet; lazyLoad waits until a caller sets a real id.
     */
    var topicId: Int? = 0
    var feedPresenter: FeedPresenter? = null

    override fun initPresenter() {
        feedPresenter = FeedPresenter(object : CarSerieFeedListener() {
            override fun onLoadTagFeedListByOrderAndLastIdFail(e: Throwable, postOrder: Int, postTag: String?) {
                super.onLoadTagFeedListByOrderAndLastIdFail(e, postOrder, postTag)
                loadFeedListFail(e, postOrder)
            }

            override fun onLoadTagFeedListByOrderAndLastIdSuc(data: MutableList<FeedBean>, postOrder: Int, postTag: String?) {
                super.onLoadTagFeedListByOrderAndLastIdSuc(data, postOrder, postTag)
                putFeedList(data, postOrder)
            }
        })
    }

    /**
     * Left empty, so this list loads no header data.
     */
    override fun loadHeaderData() {

    }

    /**
     * Gives the list a white background and a 16dp top inset.
     */
    override fun initView() {
        super.initView()
        pullLoadMoreRecyclerView?.setBackgroundColor(resources.getColor(R.color.color_FFFFFF))
        pullLoadMoreRecyclerView?.setPadding(0, DensityUtils.dp2px(16f).toInt(), 0, 0)
    }

    override fun onPushLoadMore() {
        super.onPushLoadMore()
        // Pages by the id of the last shown feed, falling back to 0 when the list is empty, which
        // is the same value the first page uses.
        val lastId = feedAdapterContainer?.getLastFeed()?.id ?: 0
        feedPresenter?.loadTagFeedListByOrderAndLastId(20, lastId, topicId!!, 0, postOrder, null)
    }

    override fun startLoadFeedListData() {
        // The first page always starts from last id 0, with a page size of 20 to match load-more.
        feedPresenter?.loadTagFeedListByOrderAndLastId(20, 0, topicId!!, 0, postOrder, null)
    }

    override fun lazyLoad() {
        if (topicId == 0) {
            return
        }
        super.lazyLoad()
    }
}
