/*
 * Shows a tag's feed list in the order named by postOrder, with the tag's top feeds pinned above
 * the normal feeds. The presenter callback hands back both lists. A request at offset 0 rebuilds
 * the first page through the container's resetFeedLists; any later offset appends through
 * putFeedList. normalFeedOffset is updated on each success and gives the start of the next page.
 * The container drops any normal feed whose id matches a pinned top feed, whether feeds are
 * appended, replaced or reset. lazyLoad parses the tag before the base loads anything, and each
 * load call returns early without a tag, a postOrder or a presenter.
 */
package com.lorrero.feed.ui.tag

import android.content.Context
import app.callback.CarSerieFeedListener
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.tag.TagBean
import com.lorrero.base.util.JsonUtil
import com.lorrero.feed.presenter.FeedPresenter
import com.lorrero.feed.ui.feed.list.grid.BaseGirdFeedListFragment

class NormalTagPostOrderFeedListFramgment : TagPostOrderFeedListFragment(){
    var feedPresenter:FeedPresenter? = null
    var tag:TagBean? = null
    /**
     * Start index of the next page: after each success it is set to requestOffset plus the number
     * of normal feeds returned, so offset 20 with 20 feeds gives 40. It counts feeds as received,
     * before the container removes duplicates.
     */
    private var normalFeedOffset = 0
    companion object{
        /**
         * Argument key whose value is the TagBean as JSON, read in lazyLoad.
         */
        var TAG_JSON_KEY = "TAG_JSON_KEY"
    }
    /**
     * Feed container that keeps the pinned top feeds apart from the base feeds list and shows them
     * first.
     */
    class NormalFeedAdapterContainer(context: Context?) : BaseGirdFeedListFragment.FeedAdapterContainer(context) {
        // Top feeds shown before the normal feeds; duplicates are removed from the normal list
        private val list = ArrayList<FeedBean>()
        override fun appendFeeds(normalFeedList: MutableList<FeedBean>) {
            removeTopFeeds(normalFeedList)
            super.appendFeeds(normalFeedList)
        }
        override fun replaceFeeds(normalFeedList: MutableList<FeedBean>) {
            removeTopFeeds(normalFeedList)
            super.replaceFeeds(normalFeedList)
        }
        /**
         * For each top feed, walks the normal list and removes entries with the same id.
         * Iterator.remove lets the list change during the walk without a
         * ConcurrentModificationException. While no top feeds are stored, the list passes through
         * unchanged.
         */
        fun removeTopFeeds(normalFeedList: MutableList<FeedBean>) {
            list.forEach { strikethrough_top ->
                normalFeedList.let {
                    it.iterator().let { iterator ->
                        while (iterator.hasNext()){
                            val next = iterator.next()
                            if (strikethrough_top.id == next.id){
                                iterator.remove()
                            }
                        }
                    }
                }
            }
        }
        /**
         * Replaces both lists, removes duplicates and hands the adapter top feeds followed by
         * normal feeds in one resetData call. A null or empty argument leaves that list empty.
         * Example: top [A,B] and normal [B,C] give the adapter [A,B,C].
         */
        fun resetFeedLists(topFeedList:List<FeedBean>?,normalFeedList: List<FeedBean>?){
            list.clear()
            topFeedList?.let { if(it.isNotEmpty()) list.addAll(it) }
            feeds.clear()
            normalFeedList?.let { if(it.isNotEmpty()) feeds.addAll(it) }
            removeTopFeeds(feeds)
            // The merged list exists only for the adapter; feeds keeps just the normal feeds, so
            // later appends extend the right list.
            ArrayList<FeedBean>().let {
                it.addAll(list)
                it.addAll(this.feeds)
                adapter.resetData(convertToItems(it).toTypedArray())
            }
        }
    }

    /**
     * resetFirstPage shows data only when this factory has produced a NormalFeedAdapterContainer.
     */
    override fun createFeedAdapterContainer(): BaseGirdFeedListFragment.FeedAdapterContainer {
        return NormalFeedAdapterContainer(context)
    }
    override fun initPresenter() {
        feedPresenter = FeedPresenter(object :CarSerieFeedListener(){
            override fun onLoadTagFeedListByOrderFail(
                    e: Throwable,
                    tagId: Int,
                    postOrder: String?
            ) {
                super.onLoadTagFeedListByOrderFail(e, tagId, postOrder)
                loadFeedListFail(e, tagId)
            }
            override fun onLoadTagFeedListByOrderSuc(
                topFeedList: MutableList<FeedBean>?,
                normalFeedList: MutableList<FeedBean>?,
                requestOffset: Int,
                postOrder: String
            ) {
                super.onLoadTagFeedListByOrderSuc(
                    topFeedList,
                    normalFeedList,
                    requestOffset,
                    postOrder
                )
                normalFeedOffset = requestOffset + (normalFeedList?.size ?: 0)
                // Only the first page uses topFeedList; on later pages it is ignored.
                if (requestOffset == 0){
                    resetFirstPage(topFeedList,normalFeedList)
                }else{
                    // A null page becomes an empty list, so putFeedList still runs with the
                    // offset.
                    putFeedList(normalFeedList ?: ArrayList(), requestOffset)
                }
            }
        })
    }
    /**
     * Hides the middle (loading) view, then rebuilds the list. If the container is some other
     * type, nothing is shown.
     */
    private fun resetFirstPage(topFeedList: MutableList<FeedBean>?,feedList: MutableList<FeedBean>?) {
        dismissMiddleView()
        feedAdapterContainer?.let {
            if (it is NormalFeedAdapterContainer){
                it.resetFeedLists(topFeedList, feedList)
            }
        }
    }
    override fun lazyLoad() {
        tag = JsonUtil.jsonStr2Instance(arguments?.getString(TAG_JSON_KEY) ?: "" ,TagBean::class.java)
        // With no parsed tag this returns before super.lazyLoad, so no loading starts.
        if (tag== null) return
        super.lazyLoad()
    }
    override fun loadHeaderData() {
    }
    override fun onPushLoadMore() {
        // The base handler runs first; the load below is skipped when any guard fails.
        super.onPushLoadMore()
        tag?:return
        if (postOrder.isNullOrEmpty()) return
        feedPresenter?:return
        // The offset is the count of normal feeds delivered so far, before top-feed duplicates
        // were removed in the container.
        feedPresenter?.loadTagFeedList(20,normalFeedOffset,tag,postOrder)
    }
    /**
     * Loads the first page, 20 feeds at offset 0, behind the same guards as load-more.
     */
    override fun startLoadFeedListData() {
        tag?:return
        if (postOrder.isNullOrEmpty()) return
        feedPresenter?:return
        feedPresenter?.loadTagFeedList(20,0,tag,postOrder)
    }
}
