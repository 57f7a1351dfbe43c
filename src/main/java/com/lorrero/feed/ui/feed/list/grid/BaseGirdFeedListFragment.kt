/*
 * Shows a two-column staggered grid of feed cards that loads its first page only once the list
 * area is actually on screen, and handles pull-to-refresh and load-more. Subclasses supply the
 * presenter, the header and the page loading, then report results back through putFeedList and
 * loadFeedListFail. FeedAdapterContainer keeps a FeedBean list whose order matches the adapter
 * rows one for one, so either can be indexed by the same position. The nested creators build the
 * view holders for each item class. FeedVideoHelper drives autoplay over the same adapter rows.
 * The visibility gate and the isDestory flag stop work queued for a destroyed view from running.
 */
package com.lorrero.feed.ui.feed.list.grid

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.feed.R
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.feed.ui.feed.list.grid.holder.GirdArticleVH
import com.lorrero.feed.ui.feed.list.grid.holder.ImageVideoFeedVH
import com.lorrero.feed.ui.feed.list.grid.holder.GirdDiscussVH
import com.lorrero.feed.ui.feed.list.grid.holder.GirdThirdAdVH
import com.lorrero.feed.ui.feed.list.grid.holder.GirdTuningCaseVH
import com.lorrero.feed.ui.feed.list.grid.holder.PGCVideoItemVH
import com.lorrero.feed.ui.feed.list.grid.holder.SportEventGridVH
import com.lorrero.feed.ui.profile.holder.ProfileSuipaiHolder
import com.lorrero.itemvideo.helper.ItemVideoHelper
import app.feed.layout.FeedHolderFactory
import app.context.AppContextHolder
import com.lorrero.base.event.FeedDeleteEvent
import app.event.FeedEvent
import session.UserSession

abstract class BaseGirdFeedListFragment : BaseLazyFragment() {

    companion object {
        val TAG: String = javaClass.simpleName
    }

    var pullLoadMoreRecyclerView: PullLoadMoreRecyclerView? = null
    /**
     * Set in onDestroyView and cleared in loadFeedListControl; the delayed check and the draw
     * listener read it to drop work queued for a destroyed view.
     */
    var isDestory = false
    /**
     * True while the first load waits for the list to scroll or lay out into view; it stops the
     * draw listener loading more than once.
     */
    protected var isNeedToScrollLoadFeed = false
    var feedAdapterContainer: FeedAdapterContainer? = null

    override fun setContentView(): Int {
        return R.layout.fragment_pull_loadmore_recyclerview_layout
    }

    /**
     * Leaves early while this fragment is hidden or not visible to the user, or while its parent
     * fragment is hidden or not visible, so a tap on a tab it is not showing does nothing.
     */
    override fun doubleClickScrollToTop() {
        if (!userVisibleHint || !isVisible) return
        parentFragment?.takeIf {
            !it.isVisible || it.isHidden
        }?.apply { return }

        val recyclerView = pullLoadMoreRecyclerView?.recyclerView
        val adapterItemCount = recyclerView?.adapter?.itemCount ?: 0
        // Lists longer than 20 rows jump straight to the top, since a smooth scroll over many rows
        // would be slow; shorter lists animate.
        if (adapterItemCount > 20) pullLoadMoreRecyclerView?.scrollToTop() else pullLoadMoreRecyclerView?.smoothScrollToTop()
        // The reload waits one second so the scroll can settle before the first page is fetched
        // again.
        pullLoadMoreRecyclerView?.postDelayed({
            startLoadFeedListData()
        }, 1000)
    }

    /**
     * Must run before the other lazyLoad steps, because they use the container and the list view
     * it sets up.
     */
    open fun initView() {
        val pullLoadMoreRecyclerView =
            view.findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview)
        // The layout manager is set before the adapter is attached, so the adapter's first layout
        // already uses the grid.
        setRecyclerViewLayoutManager(pullLoadMoreRecyclerView)

        feedAdapterContainer = createFeedAdapterContainer()

        // The 10 dp side padding goes on the inner recycler view, not on the pull wrapper, so the
        // refresh header still spans the full width.
        pullLoadMoreRecyclerView.findViewById<View>(R.id.recycler_view).setPadding(
            DensityUtils.dp2px(10f).toInt(),
            0,
            DensityUtils.dp2px(10f).toInt(), 0
        )

        pullLoadMoreRecyclerView.addItemDecoration(createItemDecoration())
        pullLoadMoreRecyclerView.setAdapter(feedAdapterContainer?.adapter)

        pullLoadMoreRecyclerView.setBackgroundColor(
            resources.getColor(R.color.color_F6F7F7)
        )

        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(object :
            PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onRefresh() {
                onPullRefresh()
            }

            override fun onLoadMore() {
                onPushLoadMore()
            }
        })
        // The field is assigned only at the end, so code inside initView must use the local
        // variable and not the field.
        this.pullLoadMoreRecyclerView = pullLoadMoreRecyclerView
    }

    /**
     * The order matters: the view and container first, then the presenter, the bus observers that
     * touch the container, the header, and last the gated feed load.
     */
    override fun lazyLoad() {
        initView()
        initPresenter()
        initLiveData()
        loadHeaderData()
        loadFeedListControl()
    }

    open fun loadFeedListControl() {
        // The current pull and push flags are saved so they can be restored later; both are turned
        // off until the visibility check has run, so the user cannot start a refresh while the
        // first load is still pending.
        var preEnableLoadMore = pullLoadMoreRecyclerView?.pushRefreshEnable ?: false
        var preEnableRefresh = pullLoadMoreRecyclerView?.pullRefreshEnable ?: false

        pullLoadMoreRecyclerView?.pullRefreshEnable = false
        pullLoadMoreRecyclerView?.pushRefreshEnable = false
        isDestory = false
        // The check is posted even with the default delay of 0, so it runs after the current
        // layout pass, when positions and heights are known.
        view?.postDelayed({
            if (isDestory) return@postDelayed

            pullLoadMoreRecyclerView?.pullRefreshEnable = preEnableRefresh
            pullLoadMoreRecyclerView?.pushRefreshEnable = preEnableLoadMore

            val topView = pullLoadMoreRecyclerView?.topScrollContainer
            var headerHeight: Int = topView?.height ?: 0

            val recyclerLocation = IntArray(2)
            val containerLocation = IntArray(2)
            pullLoadMoreRecyclerView?.recyclerView?.getLocationOnScreen(recyclerLocation)
            view.getLocationOnScreen(containerLocation)

            // Loads at once when the list top is within the screen and either the header is
            // shorter than the fragment view or the list top lies above the fragment's bottom
            // edge. Example: fragment top 200, height 1000, list top 900 gives 900 <= 1200, so the
            // load starts now.
            if (recyclerLocation[1] <= ScreenUtils.getScreenHeight(
                    AppContextHolder.getContext())
                        && (headerHeight < view.height|| recyclerLocation[1] <= view.height + containerLocation[1])) {
                showFootLoadingOrMidLoadding()
                isNeedToScrollLoadFeed = false
                startLoadFeedListData()
            } else {
                // The list is not visible yet: load once it is drawn inside the container
                isNeedToScrollLoadFeed = true
                // The draw listener is checked on every frame of the whole content view and
                // removes itself once its load has started or the view is destroyed.
                // isNeedToScrollLoadFeed makes it load at most once per loadFeedListControl call.
                activity?.window?.decorView?.findViewById<View?>(android.R.id.content)?.apply {
                    viewTreeObserver?.addOnDrawListener(object : ViewTreeObserver.OnDrawListener {
                        private var recyclerViewLoation = IntArray(2)
                        private var containerLoation = IntArray(2)
                        private val screenHeight = ScreenUtils.getScreenHeight(
                            AppContextHolder.getContext())

                        // Removal is posted because ViewTreeObserver does not allow an
                        // OnDrawListener to be removed while its onDraw is being dispatched.
                        private fun removeSelf() {
                            val listener = this
                            this@apply.post { this@apply.viewTreeObserver.removeOnDrawListener(listener) }
                        }

                        override fun onDraw() {
                            if (isDestory || !isNeedToScrollLoadFeed) {
                                removeSelf()
                                return
                            }
                            if (isNeedToScrollLoadFeed) {
                                pullLoadMoreRecyclerView?.recyclerView?.getLocationOnScreen(
                                    recyclerViewLoation
                                )
                                view.getLocationInWindow(containerLoation)
                                // Fires once the fragment's top is above the screen's bottom edge
                                // and the list top lies above the fragment's bottom edge; it uses
                                // the window position of the fragment and the screen position of
                                // the list.
                                if (containerLoation[1] < screenHeight
                                    && recyclerViewLoation[1] < containerLoation[1] + view.height
                                ) {
                                    showFootLoadingOrMidLoadding()
                                    startLoadFeedListData()
                                    isNeedToScrollLoadFeed = false
                                }
                            }
                        }

                    })
                }
            }
        }, loadFeedListDelayMillSec())
    }

    private fun showFootLoadingOrMidLoadding() {
        var recyclerLicationInWindow = IntArray(2)
        var containerLicationInWindow = IntArray(2)
        pullLoadMoreRecyclerView?.recyclerView?.getLocationOnScreen(recyclerLicationInWindow)
        view.getLocationInWindow(containerLicationInWindow)
        // Compares the fragment's bottom edge with the list's top edge. Example: bottom 1800 and
        // top 1750 leave 50 px, which is less than 100 dp on any device with a density of 1 or
        // more, so the footer spinner is shown instead of the full-page loading view.
        val containerRealHeight = containerLicationInWindow[1] + view.height
        val recyclerRealHeight = recyclerLicationInWindow[1]

        // Little room left below the list top: show the footer instead of the middle loading view
        if (containerRealHeight - recyclerRealHeight < DensityUtils.dp2px(
                100f).toInt()
        ) {
            pullLoadMoreRecyclerView?.showFootView()
        } else {
            showLoading()
        }
    }

    abstract fun startLoadFeedListData()

    open fun isPostNew2Refresh(): Boolean {
        return true
    }

    /**
     * Hook called once from initView; subclasses return their own container to change the item
     * types or conversion.
     */
    open fun createFeedAdapterContainer(): FeedAdapterContainer {
        return FeedAdapterContainer(activity)
    }

    /**
     * Delay in milliseconds before the visibility check in loadFeedListControl; the restored pull
     * and push flags also wait for it.
     */
    open fun loadFeedListDelayMillSec(): Long {
        return 0L
    }

    open fun initLiveData() {
        // Observers are tied to this fragment's lifecycle. A delete event removes the feed with
        // the same id from both the list and the adapter, and does nothing if the id is not held.
        LiveDataBus.observeOwner(this,
            "delete_feed",
            FeedDeleteEvent::class.java,
            object : BaseLiveObserver<FeedDeleteEvent>() {
                override fun onEventReceived(t: FeedDeleteEvent) {
                    if (feedAdapterContainer == null) return
                    var deleteFeedId = t.feedId
                    feedAdapterContainer?.removeFeedById(deleteFeedId)
                }

            })
        LiveDataBus.observeOwner(this,
            "collect_feed",
            FeedEvent::class.java,
            object : BaseLiveObserver<FeedEvent>() {

                override fun onEventReceived(t: FeedEvent) {
                    // The middle view is dismissed even when there is no container. Only the first
                    // held feed with the same id gets the new favorites value.
                    dismissMiddleView()
                    if (feedAdapterContainer == null) return
                    for (feed in feedAdapterContainer?.feeds ?: listOf()) {
                        if (feed.id == t.feed.id) {
                            feed.favorites = t.feed.favorites
                            break
                        }
                    }
                }

            })
    }


    open fun onPushLoadMore() {}

    /**
     * Two columns; the padding and spacing in initView and createItemDecoration are sized for this
     * grid.
     */
    open fun setRecyclerViewLayoutManager(pullLoadMoreRecyclerView: PullLoadMoreRecyclerView) {
        pullLoadMoreRecyclerView.setStaggeredGridLayout(2)
    }

    abstract fun initPresenter()

    abstract fun loadHeaderData()

    /**
     * A refresh reloads the header and the feed together; retry goes through this path too.
     */
    open fun onPullRefresh() {
        loadHeaderData()
        startLoadFeedListData()
    }

    open fun createItemDecoration(): RecyclerView.ItemDecoration {
        // The spacing in pixels comes from 10 dp, the same value used for the side padding in
        // initView.
        return PullLoadMoreRecyclerView.SpaceItemDecoration(
            DensityUtils.dp2px(10f).toInt(),
            0, true, 2
        )
    }


    /**
     * Page 0 replaces all rows and any other page appends. The list is copied because appendFeeds
     * removes entries from the list it is given.
     */
    fun putFeedList(feedList: List<FeedBean>, startPage: Int) {
        dismissMiddleView()
        pullLoadMoreRecyclerView?.setPullLoadMoreCompleted()
        if (startPage == 0) {
            feedAdapterContainer?.replaceFeeds(feedList.toMutableList())
        } else {
            feedAdapterContainer?.appendFeeds(feedList.toMutableList())
        }
    }

    fun loadFeedListFail(e: Throwable?, startPage: Int) {
        dismissMiddleView()
        pullLoadMoreRecyclerView?.setPullLoadMoreCompleted()
        // The retry view replaces the page only when the first page failed and nothing is shown.
        // Example: a failed page 2 with 40 cards on screen shows the toast and keeps the cards.
        if (startPage == 0 && feedAdapterContainer?.feeds?.isEmpty() == true) {
            showRetryView()
            return
        }
        ToastUtils.showLong(R.string.load_more_fail)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Makes any pending load check and draw listener give up, and drops the container with its
        // adapter and video helper.
        isDestory = true
        feedAdapterContainer = null
    }

    override fun onPause() {
        super.onPause()
        feedAdapterContainer?.feedVideoHelper?.setAutoPlayEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        // Autoplay follows the current session setting on each resume, so a change made elsewhere
        // applies when the user comes back.
        feedAdapterContainer?.feedVideoHelper?.setAutoPlayEnabled(UserSession.getInstance().isVideoAutoPlayEnabled())
    }

    override fun retry() {
        super.retry()
        showLoading()
        onPullRefresh()
    }

    /**
     * Holds the feed list and the adapter it fills. Only feeds that convert to an item are kept in
     * feeds, and convertToItems drops the same feeds, so row i of the adapter always belongs to
     * feeds[i]; removeFeedAt depends on this match.
     */
    open class FeedAdapterContainer(context: Context?) {

        val feeds: MutableList<FeedBean> = ArrayList()
        /**
         * Properties initialise top to bottom, so the adapter is built before itemWidth exists;
         * createFeedItem is only called later, once itemWidth has been set.
         */
        val adapter: CommonRVAdapterV2 = createAdapterBuilder(context).build()
        var feedVideoHelper: ItemVideoHelper? = null
        /**
         * Card width in pixels, computed once; createFeedItem passes it to the holder factory.
         */
        private var itemWidth = calculateItemWidth()

        init {
            adapter.setOnAttachedToRecyclerViewListener(object :
                CommonRVAdapterV2.AdapterListener {
                override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
                    // The video helper exists only once the adapter is attached to a RecyclerView,
                    // so feedVideoHelper stays null before that.
                    feedVideoHelper = createVideoHelper(recyclerView)
                }

                override fun onViewHolderCreated(holder: CommonViewHolder<*>) {
                    onHolderDetached(holder)
                }


                override fun onItemBind(holder: CommonViewHolder<*>, position: Int) {
                    onItemBound(holder, position)
                }

                override fun onItemViewType(position: Int) {
                    // Each type lookup gives releaseAdVideo the position, so an ad row gets the
                    // shared player manager before it is bound.
                    releaseAdVideo(position)
                }
            })

            // When the hosting context has a lifecycle owner, its destroy event clears the feed
            // list; the adapter rows are left as they are.
            AppUtils.findContextLifeOwner(context)?.let {
                it.getLifecycle().addObserver(object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun destory(owner: LifecycleOwner) {
                        clearFeedList()
                    }
                })
            }
        }


        /**
         * Registers the helper's scroll listener on the list. Mute is set from the autoplay
         * setting too, so auto-playing videos start muted.
         */
        open fun createVideoHelper(recyclerView: RecyclerView): ItemVideoHelper {
            val feedVideoHelper = FeedVideoHelper(recyclerView, adapter, this)
            recyclerView.addOnScrollListener(feedVideoHelper.getScrollListener())
            feedVideoHelper.setAutoPlayEnabled(isAutoPlayEnabled())
            feedVideoHelper.setMuteEnabled(isAutoPlayEnabled())
            return feedVideoHelper
        }

        private fun isAutoPlayEnabled(): Boolean {
            return UserSession.getInstance().isVideoAutoPlayEnabled()
        }

        open fun createAdapterBuilder(context: Context?): CommonRVAdapterV2.Builder<*> {
            val builder: CommonRVAdapterV2.Builder<*> = CommonRVAdapterV2.newBuilder(context)
            registerItemTypes(builder)
            return builder
        }

        /**
         * Maps each item class to the creator of its holder; any class that createFeedItem or the
         * holder factory returns needs an entry here.
         */
        fun registerItemTypes(builder: CommonRVAdapterV2.Builder<*>): CommonRVAdapterV2.Builder<*> {
            builder.addItemType(
                ProfileSuipaiHolder.ProfileSuipaiItem::class.java,
                ProfileSuipaiItemBinder())
                .addItemType(GirdDiscussVH.DiscussItemBean::class.java, DiscussItemBinder())
                .addItemType(PGCVideoItemVH.PGCVideoItemBean::class.java, PGCVideoItemBinder())
                .addItemType(SportEventGridVH.SportEventGridBean::class.java, SportEventGridBinder())
                .addItemType(GirdArticleVH.ArticleItemBean::class.java, ArticleItemBinder())
                .addItemType(GirdThirdAdVH.AdItem::class.java, AdItemBinder())
                .addItemType(GirdTuningCaseVH.TuningCaseItem::class.java, TuningCaseItemBinder())
            return builder
        }

        open fun calculateItemWidth(): Int {
            // Half of the screen width minus the base padding on both sides. Example: a 1080 px
            // screen with 30 px padding gives (1080 - 60) / 2 = 510.
            return ((ScreenUtils.getScreenWidth(AppContextHolder.getContext()).toFloat()
                    - AppContextHolder.getContext().resources.getDimension(R.dimen.base_padding) * 2) / 2).toInt()
        }

        open fun appendFeeds(feedList: MutableList<FeedBean>) {
            // Drops incoming feeds equal, by FeedBean equals, to ones already held, so a page that
            // overlaps the last one does not add duplicate rows.
            feedList.removeAll(feeds)
            feeds.addAll(feedList.filter { createFeedItem(it) != null })
            adapter.append(convertToItems(feedList).toTypedArray())
        }

        open fun replaceFeeds(feedList: MutableList<FeedBean>) {
            feeds.clear()
            feeds.addAll(feedList.filter { createFeedItem(it) != null })
            // The adapter is emptied before the new rows are set.
            adapter.resetData(arrayOf<Any>())
            adapter.resetData(convertToItems(feedList).toTypedArray())
        }

        /**
         * Returns null on an empty list, otherwise the last held feed.
         */
        fun getLastFeed(): FeedBean? {
            if (feeds.isEmpty()) return null
            return feeds.last()
        }

        open fun convertToItems(feedList: List<FeedBean>): List<Any> {
            val feeds: MutableList<Any> = ArrayList()
            for (feed in feedList) {
                val item = createFeedItem(feed)
                if (item != null) feeds.add(item)
            }
            return feeds
        }

        open fun onHolderDetached(holder: CommonViewHolder<*>) {
        }

        open fun onItemBound(holder: CommonViewHolder<*>, position: Int) {
        }

        /**
         * Text-only feeds become discussion cards. Picture, video, article, tuning-case and
         * sport-event feeds, votes with a content video, and PGC feeds with a video go through the
         * factory at itemWidth. Any other feed returns null and is left out of both the list and
         * the adapter.
         */
        open fun createFeedItem(feed: FeedBean): Any? {
            val feedFactory = FeedHolderFactory()
            return if (feed.isPureTextFeed) {
                GirdDiscussVH.DiscussItemBean(feed)
            } else if (feed.type == FeedType.TAG_PIC_TYPE.tag || feed.type == FeedType.VIDEO_TYPE.tag ||
                (feed.type == FeedType.VOTE_TYPE.tag && feed.contentVideo != null) ||
                (feed.type == FeedType.PGC_VIDEO_TYPE.tag && feed.video != null) || feed.type == FeedType.ARTICLE_TYPE.tag || feed.type == FeedType.TUNING_CASE_TYPE.tag || feed.type == FeedType.SPORT_EVENT_TYPE.tag
            ) {
                feedFactory.buildProfileHolder(feed, itemWidth)
            } else null
        }

        /**
         * Linear search by id; only the first match is removed, and an unknown id does nothing.
         */
        fun removeFeedById(deleteFeedId: Int) {
            var position = -1
            var index = 0
            for (feed in feeds) {
                if (feed.id == deleteFeedId) {
                    position = index
                    break
                }
                index++
            }

            if (position >= 0) {
                removeFeedAt(position)
            }
        }

        /**
         * Same as removeFeedById, but matches on the id of the given feed, not on object identity.
         */
        fun removeFeed(feed: FeedBean) {
            var position = -1
            var index = 0
            for (itemFeed in feeds) {
                if (itemFeed.id == feed.id) {
                    position = index
                    break
                }
                index++
            }

            if (position >= 0) {
                removeFeedAt(position)
            }
        }

        /**
         * Uses the same index for the list and the adapter, so it relies on the two staying in
         * step.
         */
        fun removeFeedAt(position: Int) {
            feeds.removeAt(position)
            adapter.remove(position)
        }

        /**
         * Clears only the list and leaves the adapter rows; clearFeedsAndAdapter clears both.
         */
        fun clearFeedList() {
            feeds.clear()
        }

        fun clearFeedsAndAdapter() {
            feeds.clear()
            adapter.resetData(arrayOf<Any>())
        }

        open fun releaseAdVideo(pos: Int) {
            // A position past the end of the adapter data returns without doing anything.
            if (pos >= adapter.data.size) return
            val itemData = adapter.getData().get(pos)
            // Only ad rows with a video item get the shared player manager, and only once a helper
            // exists.
            if (feedVideoHelper != null && itemData is GirdThirdAdVH.AdItem) {
                var videoItem = itemData.videoItem
                videoItem?.apply {
                    videoPlayerManager = feedVideoHelper!!.playerManager
                }
            }
        }
    }



    /**
     * The holder makers of the grid's item types.
     */
    class ProfileSuipaiItemBinder : CommonRVAdapterV2.ViewHolderCreator() {
        override fun createVH(parent: ViewGroup, inflater: LayoutInflater): CommonViewHolder<*> {
            // Inflated from the holder's own layout without attaching to the parent, since the
            // RecyclerView adds the view itself.
            return ImageVideoFeedVH(inflater.inflate(ImageVideoFeedVH.layoutId, parent, false))
        }
    }

    class DiscussItemBinder : CommonRVAdapterV2.ViewHolderCreator() {
        override fun createVH(parent: ViewGroup, inflater: LayoutInflater): CommonViewHolder<*> {
            return GirdDiscussVH(parent, inflater)
        }
    }

    class PGCVideoItemBinder : CommonRVAdapterV2.ViewHolderCreator() {
        override fun createVH(parent: ViewGroup, inflater: LayoutInflater): CommonViewHolder<*> {
            return PGCVideoItemVH(parent, inflater)
        }
    }

    class SportEventGridBinder : CommonRVAdapterV2.ViewHolderCreator() {
        override fun createVH(parent: ViewGroup, inflater: LayoutInflater): CommonViewHolder<*> {
            return SportEventGridVH(parent, inflater)
        }
    }

    class ArticleItemBinder : CommonRVAdapterV2.ViewHolderCreator() {
        override fun createVH(parent: ViewGroup, inflater: LayoutInflater): CommonViewHolder<*> {
            return GirdArticleVH(parent, inflater)
        }
    }

    class AdItemBinder : CommonRVAdapterV2.ViewHolderCreator() {
        override fun createVH(parent: ViewGroup, inflater: LayoutInflater): CommonViewHolder<*> {
            return GirdThirdAdVH(parent, inflater)
        }
    }

    class TuningCaseItemBinder : CommonRVAdapterV2.ViewHolderCreator() {
        override fun createVH(parent: ViewGroup, inflater: LayoutInflater): CommonViewHolder<*> {
            return GirdTuningCaseVH(parent, inflater)
        }
    }

    /**
     * Plays the video of the grid cell in view; the cells are the container's adapter rows.
     */
    class FeedVideoHelper(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>, private val container: FeedAdapterContainer) :
        ItemVideoHelper(recyclerView, adapter) {
        override fun getListItems(): List<*> {
            // Falls back to an empty list when the adapter has no data, so the helper always gets
            // a list.
            return container.adapter.data ?: ArrayList<Any>()
        }
    }
}
