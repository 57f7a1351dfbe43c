/*
 * Shows a paged feed of posts recommended for one topic. lazyLoad reads the topic id from the
 * arguments under TOPIC_ID_KEY; if it is absent or 0, loading never starts. FeedPresenter loads 20
 * posts per page. On the first page, the leading post is wrapped as TopicChoseHeadItemData and
 * rendered by TopicChoseHeadItemHolder, while the other FeedBean items use CategoryFeedItemHolder.
 */
package com.lorrero.feed.ui.topic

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
import com.lorrero.feed.ui.categories.CategoryFeedItemHolder

class TopicRecFeedListFragment : RecyclerViewBaseLazyFragment() {


    /**
     * Set in initPresenter. loadPageData skips the request while it is null.
     */
    var mFeedPresenter: FeedPresenter? = null
    /**
     * 0 means no topic. Only lazyLoad sets it, and loadPageData depends on that having happened.
     */
    var topicId: Int = 0


    override fun createAdapter(): CommonRVAdapterV2 {
        return CommonRVAdapterV2.newBuilder(context)
            .addItemType(TopicChoseHeadItemHolder.TopicChoseHeadItemData::class.java, TopicChoseHeadVHFactory())
            .addItemType(FeedBean::class.java, FeedItemVHFactory())
            .build()
    }

    override fun initPresenter() {
        mFeedPresenter = FeedPresenter(object : CarSerieFeedListener() {
            override fun onLoadTopicRecFeedListSuc(
                list: MutableList<FeedBean>,
                start: Int
            ) {
                super.onLoadTopicRecFeedListSuc(list, start)
                // Only a page at start 0 gets a header. Example: 20 posts at start 0 become one
                // header plus 19 feed rows, while an empty first page is passed on unchanged.
                if (start == 0 && list.isNotEmpty()) {
                    // The first post of the first page is shown as the topic header
                    val topicHeader = TopicChoseHeadItemHolder.TopicChoseHeadItemData(list.removeAt(0))
                    val resultList = mutableListOf<Any>()
                    resultList.add(topicHeader)
                    resultList.addAll(list)
                    addDataList(resultList, start)
                } else {
                    addDataList(list, start)
                }
            }

            override fun onLoadTopicRecFeedListFail(
                e: Throwable?,
                start: Int
            ) {
                super.onLoadTopicRecFeedListFail(e, start)
                // The failure is reported with the same start, so the base class can tell which
                // page failed.
                loadDataListFail(e, start)
            }
        })
    }

    override fun initPullLoadMoreRecyclerView(pullLoadMoreRecyclerView: PullLoadMoreRecyclerView) {
        pullLoadMoreRecyclerView.setLinearLayout()
        pullLoadMoreRecyclerView.setPushRefreshEnable(true)
        pullLoadMoreRecyclerView.setPullRefreshEnable(true)
        pullLoadMoreRecyclerView.setBackgroundColor(this@TopicRecFeedListFragment.resources.getColor(R.color.color_FFFFFF))
    }

    override fun lazyLoad() {
        // Missing arguments and a missing key both give 0.
        topicId = arguments?.getInt(TOPIC_ID_KEY, 0) ?: 0
        if (topicId == 0) {
            // Returning before super.lazyLoad means no request is ever made without a topic id.
            return
        }
        super.lazyLoad()
    }

    override fun loadPageData(start: Int) {
        // Requests 20 posts for topicId from start. Results come back through the listener above
        // with the same start.
        mFeedPresenter?.loadTopicRecFeedList(topicId, start, 20)
    }

    /**
     * Builds the holder for the first post, lifted out as TopicChoseHeadItemData.
     */
    class TopicChoseHeadVHFactory : CommonRVAdapterV2.ViewHolderCreator() {
        override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
            return TopicChoseHeadItemHolder(parent, layoutInflater)
        }

    }

    /**
     * Every remaining FeedBean row uses CategoryFeedItemHolder.
     */
    class FeedItemVHFactory : CommonRVAdapterV2.ViewHolderCreator() {
        override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
            return CategoryFeedItemHolder(parent, layoutInflater)
        }

    }

    companion object {
        /**
         * Argument key read in lazyLoad. Callers must store an Int topic id under it.
         */
        const val TOPIC_ID_KEY = "topic_id_key"
    }
}
