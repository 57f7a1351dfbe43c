/*
 * Shows one tribe's feeds in the base grid list and fetches them in pages of 20 through
 * FeedPresenter, keyed by tribeBean's id. On a successful load, each FeedBean is tagged with the
 * current tribe before it is handed to the base putFeedList. TribeFeedAdapterContainer wraps
 * image/video items in TribeFeedItemBean, so TribeFeedPicOrVideoItemVH renders them. A bus
 * observer drops a feed from the list when a removal event names this tribe. Pull-to-refresh is
 * off, so data arrives only from the first load and from load-more, and tribeBean must be set
 * before lazyLoad runs.
 */
package com.lorrero.feed.ui.tribe

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.context.AppContextHolder
import app.callback.CarSerieFeedListener
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.tribe.TribeBean
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.feed.R
import com.lorrero.feed.presenter.FeedPresenter
import com.lorrero.feed.ui.feed.list.grid.BaseGirdFeedListFragment
import com.lorrero.feed.ui.feed.list.grid.holder.GridBaseVH
import com.lorrero.feed.ui.feed.list.grid.holder.ImageVideoFeedVH
import com.lorrero.feed.ui.profile.holder.ProfileSuipaiHolder
import app.event.FeedTribeEvent
import android.content.Context

//部落视频瀑布流所有
class GridTribeAllFeedListFragment : BaseGirdFeedListFragment() {

    /**
     * Created in initPresenter; both load methods skip their request while this is null.
     */
    var feedPresenter: FeedPresenter? = null
    /**
     * Must be set before loading starts: lazyLoad returns early while it is null, and both load
     * calls apply !! to its id, which throws NullPointerException if it is null at that point.
     */
    var tribeBean: TribeBean? = null

    override fun createFeedAdapterContainer(): BaseGirdFeedListFragment.FeedAdapterContainer {
        return TribeFeedAdapterContainer(context)
    }

    override fun initLiveData() {
        super.initLiveData()

        // Bound to this fragment's lifecycle. A feed is removed only when the event's tribeId
        // equals this tribe's id. For example, an event for tribe 7 while tribe 7 is shown removes
        // its feedId, and an event for tribe 8 is ignored. Nothing happens while the container or
        // tribeBean is null.
        LiveDataBus.observeOwner(this,
            "remove_feed_from_tribe",
            FeedTribeEvent::class.java,
            object : BaseLiveObserver<FeedTribeEvent>() {
                public override fun onEventReceived(removeFeedFromTribeEvent: FeedTribeEvent) {
                    if (feedAdapterContainer == null) {
                        return
                    }
                    val tribeId: Int = removeFeedFromTribeEvent.tribeId
                    if (tribeBean != null) {
                        if (tribeId == tribeBean!!.id) {
                            feedAdapterContainer?.removeFeedById(removeFeedFromTribeEvent.feedId)
                        }
                    }
                }
            }
        )

    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // Uses 10dp spacing, no header items and no edge spacing, and passes 2 as the
        // layoutManager argument.
        return FeedlistDecoration(DensityUtils.dp2px(10f).toInt(), 0, false, 2)
    }


    /**
     * Keeps the spacing of the base grid decoration, but sets the top inset of adapter positions 0
     * and 1 to base_padding.
     */
    class FeedlistDecoration(space: Int, headItemCount: Int, includeEdge: Boolean, layoutManager: Int) :
        PullLoadMoreRecyclerView.SpaceItemDecoration(
            space,
            headItemCount,
            includeEdge,
            layoutManager
        ) {
        /**
         * Read once per decoration instance from application-context resources and converted to
         * whole pixels.
         */
        private val headPadding: Int = AppContextHolder.getContext().resources.getDimension(R.dimen.base_padding).toInt()

        override fun setNGridLayoutSpaceItemDecoration(
            outRect: Rect?,
            view: View,
            parent: RecyclerView?,
            state: RecyclerView.State?
        ) {
            // The superclass fills outRect first, so for the first two positions the top value it
            // computed is replaced by headPadding, not added to it.
            super.setNGridLayoutSpaceItemDecoration(outRect, view, parent, state)
            if (parent != null){
                if (parent.getChildAdapterPosition(view) == 0
                    || parent.getChildAdapterPosition(view) == 1){
                    if (outRect != null) {
                        outRect.top = headPadding
                    }
                }
            }
        }
    }

    override fun initPresenter() {
        // Failures are forwarded to the base loadFeedListFail with the same index. Successes
        // attach the tribe to every feed and then go to putFeedList.
        feedPresenter = FeedPresenter(object : CarSerieFeedListener() {
            public override fun onLoadTribeFeedListFail(e: Throwable?, index: Int) {
                super.onLoadTribeFeedListFail(e, index)
                loadFeedListFail(e, index)
            }

            public override fun onLoadTribeFeedListSuc(
                data: MutableList<FeedBean>,
                index: Int
            ) {
                super.onLoadTribeFeedListSuc(data, index)

                //model注入特征数据
                for (feedBean in data) {
                    // Uses whatever tribeBean holds when the response arrives, which is null after
                    // onDestroy.
                    feedBean.setTribe(tribeBean)
                }
                putFeedList(data, index)
            }
        })
    }

    override fun initView() {
        super.initView()
        pullLoadMoreRecyclerView?.setBackgroundColor(resources.getColor(R.color.color_FFFFFF))
        // With refresh disabled, startLoadFeedListData and onPushLoadMore are the only sources of
        // data.
        pullLoadMoreRecyclerView?.setPullRefreshEnable(false)
    }

    override fun lazyLoad() {
        // Skips the base lazy load until a tribe is known, which keeps the !! in the load calls
        // from being reached with a null tribe.
        if (tribeBean == null) return
        super.lazyLoad()
    }

    /**
     * Left empty, so this list has no header data to load.
     */
    override fun loadHeaderData() {

    }

    override fun onPushLoadMore() {
        super.onPushLoadMore()
        if (feedPresenter != null) {
            // The offset is the adapter's current data count. With 40 items shown, the request is
            // loadTribeFeedList(20, 40, id), and a missing adapter gives offset 0.
            feedPresenter?.loadTribeFeedList(
                20, (feedAdapterContainer?.adapter?.getDataCount() ?: 0), tribeBean?.id!!
            )
        }

    }
    override fun startLoadFeedListData() {
        if (feedPresenter != null) {
            // First page: 20 items from offset 0.
            feedPresenter?.loadTribeFeedList(20, 0,tribeBean?.id!!)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, late success callbacks tag feeds with null and removal events are ignored.
        tribeBean = null
    }

    class TribeFeedAdapterContainer(context: Context?) :
        BaseGirdFeedListFragment.FeedAdapterContainer(context) {
        /**
         * Adds the TribeFeedItemBean item type with its view holder on top of the base builder,
         * and sets an empty string as the empty-state text.
         */
        override fun createAdapterBuilder(context: Context?): CommonRVAdapterV2.Builder<*> {
            return super.createAdapterBuilder(context)
                .addItemType(
                    TribeFeedPicOrVideoItemVH.TribeFeedItemBean::class.java,
                    object : CommonRVAdapterV2.ViewHolderCreator() {
                        override fun createVH(
                            parent: ViewGroup,
                            layoutInflater: LayoutInflater
                        ): CommonViewHolder<*> {
                            return TribeFeedPicOrVideoItemVH(parent, layoutInflater)
                        }
                    }
                )
                .setEmptyText("")
        }

        /**
         * Lets the base class build the item first. Only a ProfileSuipaiItem is re-wrapped so that
         * the adapter picks TribeFeedPicOrVideoItemVH; every other result, including null, passes
         * through unchanged.
         */
        override fun createFeedItem(feed: FeedBean): Any? {
            //数据包装成我们的Item
            val feedItem = super.createFeedItem(feed)
            if (feedItem is ProfileSuipaiHolder.ProfileSuipaiItem) {
                return TribeFeedPicOrVideoItemVH.TribeFeedItemBean(feedItem)
            }
            return feedItem
        }

    }

    /**
     * Inflates ImageVideoFeedVH's layout and delegates the content binding to an ImageVideoFeedVH
     * over the same itemView, after GridBaseVH's own binding has run.
     */
    class TribeFeedPicOrVideoItemVH(parent: ViewGroup, layoutInflater: LayoutInflater) :
        GridBaseVH<TribeFeedPicOrVideoItemVH.TribeFeedItemBean>(
            layoutInflater.inflate(ImageVideoFeedVH.layoutId, parent, false)
        ) {
        private var imageVideoFeedVH: ImageVideoFeedVH = ImageVideoFeedVH(
            itemView
        )

        override fun bindView(data: TribeFeedItemBean) {
            super.bindView(data)
            imageVideoFeedVH.bindView(data.suipaiItemBean)
        }

        /**
         * Keeps the wrapped item for ImageVideoFeedVH and hands its feedBean to FeedItem, so the
         * base grid code still sees the underlying feed.
         */
        class TribeFeedItemBean(val suipaiItemBean: ProfileSuipaiHolder.ProfileSuipaiItem) :
            GridBaseVH.FeedItem(
                suipaiItemBean.feedBean
            )
    }

}
