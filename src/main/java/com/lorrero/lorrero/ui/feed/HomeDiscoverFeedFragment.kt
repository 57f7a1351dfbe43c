/*
 * Shows a discover feed as a staggered grid, with a header view above it and ads mixed into the
 * feed items. The four presenters report back through callbacks: tag, topic and top-text results
 * fill the header or the adapter container, and the banner callbacks store the feed ads and then
 * request the first feed page. Feed results go through putFeedList to DiscoverAdapterContainer,
 * which builds per-source ad queues when the adapter is empty and places ads every fifth position
 * after each append or replace. isLoaddingFeed keeps only one feed request running at a time. On
 * the first long-click session, a scroll listener shows a one-time overlay over a feed cell.
 */
package com.lorrero.lorrero.ui.feed

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.zenvabex.bc.model.BCData

import com.blankj.utilcode.util.LogUtils
import com.lorrero.base.entity.advert.AdvertBean
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.tag.TagBean
import com.lorrero.base.entity.topic.TopicBean
import com.lorrero.base.presenter.ad.AdvertPresenter
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.utils.AnimationUtil
import com.lorrero.lorrero.ui.feed.holder.discover.LongClickTipsView
import com.lorrero.lorrero.widget.discover.DiscoverHeadView
import com.lorrero.feed.bean.RecTopicResponse
import com.lorrero.feed.presenter.FeedPresenter
import com.lorrero.feed.presenter.TagPresenter
import com.lorrero.feed.presenter.topic.TopicPresenter
import com.lorrero.feed.ui.feed.list.grid.BaseGirdFeedListFragment
import com.lorrero.feed.ui.feed.list.grid.holder.GirdThirdAdVH
import com.lorrero.feed.ui.feed.list.grid.holder.GridBaseVH
import com.lorrero.ucrop.R

import app.callback.AdvertLoadCallback
import app.callback.CarSerieFeedListener
import app.callback.FollowHeadRecCallback
import app.callback.TopicCallback
import app.home.advert.HomeAdvertHeader
import app.user.UserManager
import session.UserSession
import app.ad.AdDataManager

import java.util.LinkedList
import kotlin.math.max

class HomeDiscoverFeedFragment: BaseGirdFeedListFragment() {

    /**
     * Set by loadFeedList and cleared when a result arrives. After a failure it is cleared one
     * second later, which also spaces out retries.
     */
    var isLoaddingFeed = false

    var feedPresenter: FeedPresenter? = null

    var advertPresenter: AdvertPresenter? = null

    var topicPresenter: TopicPresenter? = null

    var tagPresenter:TagPresenter? = null

    var discoverHeadView: DiscoverHeadView? = null

    /**
     * Loaded from UserManager in initView and turned off once the overlay is shown or the view is
     * destroyed, so the overlay appears at most once per view.
     */
    var mFirstLongClickGirdFeed = false

    override fun createFeedAdapterContainer(): FeedAdapterContainer {

        return DiscoverAdapterContainer(context)
    }

    /**
     * Keeps the ads, topics and per-source ad queues that it mixes into the adapter's item list,
     * next to the converted feed items.
     */
    inner class DiscoverAdapterContainer(context: Context?): FeedAdapterContainer(context) {

        private var tagBeans: List<TagBean> = ArrayList()
        private var topicBeans: MutableList<TopicBean> = ArrayList()
        private var advertBeans: List<AdvertBean> = ArrayList()
        /**
         * -1 means nothing has been placed yet, so the first ad slot works out to index 5.
         */
        private var lastInsertPosition:Int = -1 //最后一次插入位置
        /**
         * Holds copies of advertQueue and bcQueue; interleaveAds takes items from these copies and
         * rotates their order, one queue per slot.
         */
        private var adQueues = LinkedList<LinkedList<Any>>()
        private var advertQueue = LinkedList<AdvertBean>()
        private var bcQueue = LinkedList<BCData>()

        /**
         * Wraps a BCData in an AdvertBean inside GirdThirdAdVH.AdItem, so both ad sources are
         * inserted as list items.
         */
        private fun buildBcAdItem(data: BCData): GirdThirdAdVH.AdItem {
            val bean  = AdvertBean()
            bean.setBcData(data)
           return GirdThirdAdVH.AdItem(bean)
        }

        private fun pickHeadTopic(): TopicBean? {
            if (topicBeans.isEmpty()) {
                return null
            }
            // Takes the element at index 1 from a copy of topicBeans, or null with only one topic.
            return topicBeans.toList().drop(1).firstOrNull()
        }

        fun setAdvertBeans(adList: List<AdvertBean>) {
            advertBeans = adList
        }

        fun setTopicBeans(topicList: List<TopicBean>) {
            topicBeans.clear()
            topicBeans.addAll(topicList)
        }



        /**
         * Places queued ads into adapter.data every fifth index, starting after the last slot
         * used, and stops at the current end of the list. Example: 12 items, one AdvertBean queue
         * and one BCData queue, first call. The slots are 5 (AdvertBean), then 10 (BCData). The
         * list has grown to 14 items, so slot 15 is past the last index 13 and the loop ends,
         * leaving lastInsertPosition at 10. The next append starts at 15.
         */
        private fun interleaveAds() {
            if (adQueues.size < 1) {
                return
            }
            // Sums the remaining items across all queues; if every queue is empty there is nothing
            // to place.
            val totalSize = adQueues.map { it.size }.reduce { acc, i ->  acc + i}
            if (totalSize < 1) {
                return
            }
            val data = adapter.data
            // The base is at least 1 when the last item is a TopicBean, and otherwise
            // lastInsertPosition, which is -1 on the first pass, so the first slot is max(-1, 0) +
            // 5 = 5.
            val startPos = (if (data.lastOrNull()?.javaClass == TopicBean::class.java) 1 else 0).let { plus ->
                max(lastInsertPosition, plus)
            } + 5
            var currentInsertPos = startPos
            // dataSize is the last valid index and grows with each insertion, so the loop covers
            // the items that the insertions push toward the end.
            var dataSize = adapter.data.size - 1
            if (dataSize < currentInsertPos) {
                return
            }
            val queues = adQueues
            val backupQueues = LinkedList<LinkedList<Any>>()
            while (currentInsertPos <= dataSize) {
                var item: Any? = null
                // Tries each ad queue in turn. A queue that still holds items is set aside in
                // backupQueues and returned to the rotation after this slot, so Lorrero and BC ads
                // alternate. A queue that runs out is dropped.
                while (null == item && queues.size > 0) {
                    val queue = queues.pop()
                    val size = queue.size
                    if (size < 1) {
                        continue
                    }
                    val first = queue.get(0)
                    // A BCData at the head of its queue is skipped for slots before index 10, but
                    // its queue is kept for the next slot.
                    if (first is BCData) { //百川广告只插入到第10个位置及之后
                        if (10 <= currentInsertPos) {
                            item = queue.pop()
                        }
                    } else {
                        item = queue.pop()
                    }
                    if (queue.size > 0) {
                        backupQueues.push(queue)
                    }
                }
                // Only an exact BCData or AdvertBean becomes an adapter item; a null item means no
                // queue could fill this slot.
                val adItem = if (item?.javaClass == BCData::class.java)
                    buildBcAdItem(item as BCData)
                else if (item?.javaClass == AdvertBean::class.java)
                    item
                else
                    null
                // The slot is left empty, but the position still advances by 5 and the set-aside
                // queues go back into the rotation.
                if (null == adItem) {
                    currentInsertPos = currentInsertPos.advanceInsertPosition(queues, backupQueues)
                    continue
                }
                adapter.data.add(currentInsertPos, adItem)
                currentInsertPos = currentInsertPos.advanceInsertPosition(queues, backupQueues)
                dataSize++
            }
        }

        /**
         * Records the slot just handled, moves the set-aside queues to the end of the rotation
         * (which makes the two sources alternate), and returns the next slot, 5 further on.
         */
        private fun Int.advanceInsertPosition(
            queues: LinkedList<LinkedList<Any>>,
            backupQueues: LinkedList<LinkedList<Any>>): Int {
            lastInsertPosition = this
            queues.addAll(backupQueues)
            backupQueues.clear()
            return this + 5
        }

        /**
         * Adds view factories for tags, topics, AdvertBean ads and String placeholders to the base
         * item types, and sets the empty-state text to an empty string.
         */
        override fun createAdapterBuilder(context: Context?): CommonRVAdapterV2.Builder<*> {
            return super.createAdapterBuilder(context)
                .addItemType(TagBean::class.java, GirdTagItemFactory())
                .addItemType(String::class.java, EmptyItemFactory())
                .addItemType(TopicBean::class.java, GirdTopicItemFactory())
                .addItemType(AdvertBean::class.java, GirdADItemFactory())
                .setEmptyText("")
        }

        /**
         * Ads are placed after the base class has added the feed items, so the slot positions
         * count those feeds.
         */
        override fun appendFeeds(feedList: MutableList<FeedBean>) {
            super.appendFeeds(feedList)
            interleaveAds()
        }

        override fun replaceFeeds(feedList: MutableList<FeedBean>) {
            super.replaceFeeds(feedList)
            interleaveAds()
        }

        /**
         * When the adapter is empty (a fresh list), it rebuilds both ad queues from the current
         * settings and sources, and resets the slot counter before the feeds are converted.
         */
        override fun convertToItems(feedList: List<FeedBean>): List<Any> {
            val retList = super.convertToItems(feedList).toMutableList()
            if (adapter.dataCount == 0) {
                val showAdSetting = UserSession.getInstance().getShowAdSetting()
                advertQueue.clear()
                bcQueue.clear()
                if (showAdSetting.showFeedListLorrero()) {
                    if (advertBeans.isNotEmpty()) {
                        // push adds to the front, so the queue holds ads in reverse order:
                        // advertBeans [A, B, C] comes out as C, then B, then A.
                        advertBeans.forEach { item ->
                            advertQueue.push(item)
                        }
                    }
                }
                if (showAdSetting.showFeedListBC()) { //添加百川广告
                    val ad = AdDataManager.getInstance().getDataByType("FEED")
                    if (ad?.isNotEmpty() == true) {
                        ad.forEach { item ->
                            bcQueue.push(item)
                            LogUtils.d("Got Baichuan Advert: $item, content = ${item.content?.toString() ?: "null"}")
                        }
                    }
                }
                // The queues are rebuilt from scratch, so a refreshed list starts placing ads at
                // index 5 again.
                adQueues.clear()
                lastInsertPosition = -1
                if (advertQueue.size > 0)
                    adQueues.add(advertQueue.clone() as LinkedList<Any>)
                if (bcQueue.size > 0)
                    adQueues.add(bcQueue.clone() as LinkedList<Any>)
            }

            // A head topic goes at index 0 only while the container holds between 0 and 10 feeds,
            // and only if there is a second topic.
            val currSize = feeds.size
            if (currSize in 0..10) {
                val topic = pickHeadTopic()
                if (null != topic) {
                    retList.add(0, topic)
                }
            }
            return retList
        }

    }

    /**
     * Creates all presenters with callbacks; each callback uses safe calls, so it does nothing
     * once onDestroyView has cleared the fields.
     */
    override fun initPresenter() {
        tagPresenter = TagPresenter(object : FollowHeadRecCallback() {
            override fun onLoadFeedRecTagListSuc(data: List<TagBean>) {
                super.onLoadFeedRecTagListSuc(data)
                discoverHeadView?.setDiscoverTags(data)
            }

            override fun onLoadFeedRecTagListFail(e: Throwable?) {
                super.onLoadFeedRecTagListFail(e)
            }
        })
        topicPresenter = TopicPresenter(object : TopicCallback() {
            override fun onTopicDetailSuc(data: RecTopicResponse, currNum: Int) {
                super.onTopicDetailSuc(data, currNum)
                (feedAdapterContainer as? DiscoverAdapterContainer)?.setTopicBeans(data.topics)
            }
        })
        advertPresenter = AdvertPresenter(object : AdvertLoadCallback() {
            override fun onSplashLoaded(ads: List<AdvertBean>) {
                super.onSplashLoaded(ads)
                val headAdvert = HomeAdvertHeader.AdvertData()
                headAdvert.adverts = ads
                discoverHeadView?.setHeadAdvertItemBean(headAdvert)
            }

            override fun onPopupLoaded(ads: List<AdvertBean>) {
                super.onPopupLoaded(ads)
                discoverHeadView?.setHomeTopText(ads)
            }

            // The feed ads must be stored before the first page is requested, because
            // convertToItems reads them when the adapter is empty.
            override fun onBannerLoaded(ads: List<AdvertBean>) {
                super.onBannerLoaded(ads)
                (feedAdapterContainer as? DiscoverAdapterContainer)?.setAdvertBeans(ads)
                feedPresenter?.loadRecList(10,0)
            }

            // If the banner fails, the first page is still requested, just without AdvertBean ads.
            override fun onBannerError(e: Throwable) {
                super.onBannerError(e)
                feedPresenter?.loadRecList(10,0)
            }

        })
        feedPresenter = FeedPresenter(object : CarSerieFeedListener() {
            override fun onRecListLoad(
                feedBeanList: List<FeedBean>,
                totalCount: Int
            ) {
                super.onRecListLoad(feedBeanList, totalCount)
                pullLoadMoreRecyclerView?.setPullLoadMoreCompleted()
                dismissMiddleView()
                putFeedList(feedBeanList,totalCount)
                isLoaddingFeed = false
            }

            override fun onRecListLoadFail(e: Throwable?, currNum: Int) {
                super.onRecListLoadFail(e, currNum)
                loadFeedListFail(e,currNum)
                // The flag is released only after a one-second delay, so a failed load cannot be
                // retried at once.
                pullLoadMoreRecyclerView?.postDelayed({
                    isLoaddingFeed = false
                },1000)

            }
        })
    }

    /**
     * Sets a white background and 10dp side padding on the inner recycler view, and puts the
     * discover header in the top scroll container.
     */
    override fun initView() {
        super.initView()
        pullLoadMoreRecyclerView?.setBackgroundColor(resources.getColor(R.color.color_FFFFFF))
        mFirstLongClickGirdFeed = UserManager.getInstance().isFirstLongClickGirdFeed()
        discoverHeadView = DiscoverHeadView(view.context)
        pullLoadMoreRecyclerView?.let {
            val recyclerView = it.findViewById<View>(R.id.recycler_view)
            if (recyclerView != null) {
                recyclerView.setPadding(DensityUtils.dp2px(10F).toInt(), 0, DensityUtils.dp2px(10F).toInt(), 0);
            }
        }
        pullLoadMoreRecyclerView?.topScrollContainer?.addView(discoverHeadView)
        // The layout params are read after addView, which has given the header default params from
        // its parent; they are then widened to full width with wrapped height.
        val layoutParams = discoverHeadView?.layoutParams
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        discoverHeadView?.layoutParams = layoutParams
        //首次需要监听
        if (mFirstLongClickGirdFeed) {
            pullLoadMoreRecyclerView?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        showLongClickTips() //滚动停止展示引导
                    }
                }
            })
        }

    }

    /**
     * Looks forward from position for the first GridBaseVH.FeedItem, skipping ads, topics and
     * other items. Running past the end of the data, or finding no container, throws, and the
     * catch turns that into -1.
     */
    private fun findGridBaseVHPosition(position: Int): Int {
        return try {
            if (feedAdapterContainer!!.adapter.data.get(position) !is GridBaseVH.FeedItem)
                findGridBaseVHPosition(position + 1)
            else position
        } catch (e: Exception) {
            -1
        } finally {

        }
    }

    //展示长按引导浮层
    private fun showLongClickTips() {
        pullLoadMoreRecyclerView ?: return
        val layoutManager = pullLoadMoreRecyclerView!!.recyclerView.layoutManager as StaggeredGridLayoutManager
        // The overlay is shown only while scrolling is idle and the first visible item in the
        // first span is at index 2 or later, so the header area has scrolled away.
        if (mFirstLongClickGirdFeed
            && pullLoadMoreRecyclerView!!.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE
            && layoutManager.findFirstVisibleItemPositions(null)[0] >= 2) {
            // Reads the second span's first fully visible position; a value of 0 or less means no
            // suitable cell, and the flag stays set for the next idle scroll.
            val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPositions(null)[1]
            if (firstVisibleItem > 0) {
                // The flag is cleared before the checks below that may return early, so there is
                // only one attempt even if no cell view is found.
                mFirstLongClickGirdFeed = false
                val selectPosition = findGridBaseVHPosition(firstVisibleItem)
                if (selectPosition < 0) return
                val itemView = layoutManager.findViewByPosition(selectPosition) ?: return
                if (feedAdapterContainer == null) {
                    return
                }
                val feedItem = feedAdapterContainer!!.adapter.data[selectPosition] as GridBaseVH.FeedItem
                val feedBean = feedItem.feedBean
                val longClickTipsView = LongClickTipsView(requireContext())
                longClickTipsView.visibility = View.INVISIBLE
                (view.rootView as ViewGroup).addView(longClickTipsView)
                val layoutParams = longClickTipsView.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                longClickTipsView.layoutParams = layoutParams
                AnimationUtil.fadeIn(longClickTipsView)
                longClickTipsView.setFeedBean(feedBean)
                longClickTipsView.setItemView(itemView)
                // Clears the stored first-time flag, so later sessions do not add the overlay
                // again.
                UserManager.getInstance().clearFirstLongClickGirdFeed()
            }
        }
    }

    /**
     * Requests the topics, the top banner, the launch ad and the recommended tags for the header
     * and the adapter container; each result arrives through the callbacks set in initPresenter.
     */
    override fun loadHeaderData() {
        val titleList = ArrayList<String>()
        titleList.add("   ")
        topicPresenter?.loadDefaultTopics()
        advertPresenter?.loadHomeTopBanner()
        advertPresenter?.loadScreenLaunchAd()
        tagPresenter?.loadFeedRecTags()
        AdDataManager.getInstance().updateFeedList(null)
    }

    override fun isPostNew2Refresh(): Boolean = false

    /**
     * Clearing the presenters and the header turns late callbacks into no-ops, and turning off the
     * first-long-click flag keeps the scroll listener from showing the overlay.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        topicPresenter = null
        advertPresenter = null
        discoverHeadView = null
        feedPresenter = null
        tagPresenter = null
        mFirstLongClickGirdFeed = false
    }

    /**
     * Uses the current feed count as the offset, so each load-more asks for the next page of 10
     * after the feeds already held.
     */
    override fun onPushLoadMore() {
        super.onPushLoadMore()
        loadFeedList(feedAdapterContainer?.feeds?.size ?: 0)
        UserSession.getMainRPC().logFirebaseEvent("more_feeds", "discover")
    }

    override fun startLoadFeedListData() {
        loadFeedList(0)
    }

    /**
     * For offset 0, this only requests the feed ads and the top text; in this class, the first
     * page of 10 feeds is requested from onBannerLoaded or onBannerError. Any other offset
     * requests the next page directly.
     */
    fun loadFeedList(currNum:Int) {
        if (isLoaddingFeed) {
            return
        }
        isLoaddingFeed = true
        if (currNum == 0) {
            advertPresenter?.loadHomeFeedAd()
            advertPresenter?.loadHomeTopText()
        } else {
            feedPresenter?.loadRecList(10, currNum)
        }

    }

}
