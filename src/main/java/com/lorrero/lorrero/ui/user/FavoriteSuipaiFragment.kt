/*
 * Shows the feeds saved in one favorite folder as a grid, with a header filter for feed type and a
 * manager mode for picking feeds to unfavorite. The presenter loads pages of 20 for the folder's
 * id and the current favorite type list, and its callback hands pages to putFeedList or drops
 * unfavorited feeds by id. FavoriteFeedAdapterContainer wraps each item built by the base
 * container in a selectable item, and each Favor holder inflates a shared frame and nests the
 * matching grid holder inside it. Selection state lives on the item objects, so selectFeedList
 * reads it back from the adapter data. lazyLoad does nothing while folder is null, and every load
 * or unfavorite call dereferences folder with !!.
 */
package com.lorrero.lorrero.ui.user

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorrero.base.entity.feed.FavriateFolderBean
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.feed.enumType.FeedFavoriteType
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.feed.presenter.feed.FeedCollectionPresenter
import com.lorrero.feed.ui.feed.list.grid.BaseGirdFeedListFragment
import com.lorrero.feed.ui.feed.list.grid.holder.GirdArticleVH
import com.lorrero.feed.ui.feed.list.grid.holder.GirdDiscussVH
import com.lorrero.feed.ui.feed.list.grid.holder.GirdTuningCaseVH
import com.lorrero.feed.ui.feed.list.grid.holder.ImageVideoFeedVH
import com.lorrero.feed.ui.feed.list.grid.holder.PGCVideoItemVH
import com.lorrero.feed.ui.feed.list.grid.holder.SportEventGridVH
import com.lorrero.feed.ui.profile.holder.ProfileSuipaiHolder
import com.lorrero.feed.widget.userProfile.ChooseFeedTypeDialog
import com.lorrero.ucrop.R
import com.facebook.drawee.view.SimpleDraweeView

import app.callback.FavoriteCallback

import app.event.FeedEvent

class FavoriteSuipaiFragment : BaseGirdFeedListFragment() {
    /**
     * Created in initPresenter; until then every call made through ?. on it does nothing.
     */
    var favoritePresenter: FeedCollectionPresenter? = null

    /**
     * Its id scopes every load and unfavorite request, and it is stamped on each loaded feed as
     * favriFolder.
     */
    var folder: FavriateFolderBean? = null

    /**
     * Assigned in initView from the header; it stays unassigned if initView returns early for a
     * missing recycler view.
     */
    lateinit var feedTypeView: TextView

    lateinit var feedCountView: TextView

    /**
     * Sent with every load; starts with four types and is replaced only when the filter dialog
     * picks a type whose list differs from this one.
     */
    var favoriteTypeList: List<FeedFavoriteType> = listOf(
            FeedFavoriteType.FAVORITE_SUIPAI_TYPE,
            FeedFavoriteType.FAVORITE_PGC_TYPE,
            FeedFavoriteType.FAVORITE_ARTICLE_TYPE,
            FeedFavoriteType.FAVORITE_TUNING_CASE_TYPE
    )

    /**
     * Created at construction, dismissed and nulled in onDestroyView, and created again by
     * initView when a new view is built.
     */
    var mChooseFeedTypeDialog: ChooseFeedTypeDialog? = null

    lateinit var scrollHead: RelativeLayout

    init {
        mChooseFeedTypeDialog = ChooseFeedTypeDialog()
    }

    /**
     * Copied into the container only when createFeedAdapterContainer runs, so it must be set
     * before that; a later assignment does not reach an existing container.
     */
    var onFeedSelectListener: BaseFavorFeedVH.FeedSelectListener? = null

    /**
     * Always returns a FavoriteFeedAdapterContainer, which is what lets setManagerMode cast
     * feedAdapterContainer to that type.
     */
    override fun createFeedAdapterContainer(): BaseGirdFeedListFragment.FeedAdapterContainer {
        val container = FavoriteFeedAdapterContainer(context)
        container.feedSelectListener = onFeedSelectListener
        return container
    }

    /**
     * Listens for "collect_feed" events for this fragment's lifetime. A non-zero favorites value
     * on the event's feed reloads the first page (offset 0, 20 items) and shows loading; zero
     * removes that feed from the local list with no request.
     */
    override fun initLiveData() {
        super.initLiveData()

        LiveDataBus.observeOwner(this, "collect_feed", FeedEvent::class.java,
                object : BaseLiveObserver<FeedEvent>() {
                    override fun onEventReceived(event: FeedEvent) {
                        // Events arriving before the container and its adapter exist are dropped.
                        if (feedAdapterContainer == null || feedAdapterContainer?.adapter == null) {
                            return
                        }
                        if (event.feed.favorites != 0) {
                            favoritePresenter?.loadFavoriteFeeds(0,
                                    20, favoriteTypeList, folder!!.id)
                            showLoading()
                        } else {
                            feedAdapterContainer?.removeFeed(event.feed)
                        }
                    }
                })
    }

    /**
     * The dialog is dismissed before the view goes away and then nulled. Every later use goes
     * through a null check or a safe call, so it is a no-op until initView creates a new dialog.
     */
    override fun onDestroyView() {
        if (mChooseFeedTypeDialog != null) {
            mChooseFeedTypeDialog!!.dismiss()
        }
        mChooseFeedTypeDialog = null
        super.onDestroyView()
        // Cleared after super.onDestroyView, so the container created for a new view gets whatever
        // listener is set by then.
        onFeedSelectListener = null
    }

    /**
     * Routes presenter results into the list: unfavorite success removes the returned feeds, and
     * load results go to the base class's putFeedList or loadFeedListFail with the same pageIndex.
     */
    override fun initPresenter() {
        favoritePresenter = FeedCollectionPresenter(object : FavoriteCallback() {
            override fun onCollectControlSuc(isFav: Boolean, listdata: MutableList<FeedBean>) {
                super.onCollectControlSuc(isFav, listdata)
                // The wait view and the pull state are ended before removal, whether or not the
                // container still exists.
                dismissMiddleView()
                pullLoadMoreRecyclerView?.setPullLoadMoreCompleted()
                // Each feed the presenter reports is removed by its id; an empty list leaves the
                // grid unchanged.
                for (feed in listdata) {
                    if (feedAdapterContainer == null) {
                        continue
                    }
                    feedAdapterContainer?.removeFeedById(feed.id)
                }
            }

            override fun onCollectControlFail(isFav: Boolean, listdata: MutableList<FeedBean>) {
                super.onCollectControlFail(isFav, listdata)
                // On failure only the wait view is closed; the feeds stay in the grid and keep
                // their selection.
                dismissMiddleView()
            }

            override fun onLoadFavoriteFeedlistSuc(data: MutableList<FeedBean>, pageIndex: Int) {
                super.onLoadFavoriteFeedlistSuc(data, pageIndex)
                // Each loaded feed is tagged with this fragment's folder before the page is put
                // into the list.
                for (feed in data) {
                    feed.favriFolder = folder
                }
                putFeedList(data, pageIndex)
            }

            override fun onLoadFavoriteFeedlistFail(error: Throwable, pageIndex: Int) {
                super.onLoadFavoriteFeedlistFail(error, pageIndex)
                loadFeedListFail(error, pageIndex)
            }
        })
    }

    /**
     * Builds the header inside the recycler view's top scroll container and wires the type filter
     * dialog. Without a recycler view it returns before any of this, leaving feedCountView and
     * feedTypeView unassigned.
     */
    override fun initView() {
        super.initView()
        if (pullLoadMoreRecyclerView == null) {
            return
        }
        scrollHead = pullLoadMoreRecyclerView!!.topScrollContainer
        // With attachToRoot true, inflate returns the root, so headerView is scrollHead itself and
        // the lookups below search the whole scroll container.
        val headerView = layoutInflater.inflate(R.layout.favorite_suipai_head, scrollHead, true)
        feedCountView = headerView.findViewById(R.id.textview_feedcount)
        feedTypeView = headerView.findViewById(R.id.textview_feed_type)
        // onDestroyView nulls the dialog, so a view built again after that gets a fresh one here.
        if (mChooseFeedTypeDialog == null) {
            mChooseFeedTypeDialog = ChooseFeedTypeDialog()
        }
        // Three choices are offered: all, article and video, with all preselected to match the
        // default four-type list.
        mChooseFeedTypeDialog?.addFeedTypeItem(resources.getString(R.string.total_feed),
                FeedType.ALL_TYPE)
        mChooseFeedTypeDialog?.addFeedTypeItem(resources.getString(R.string.article_feed),
                FeedType.ARTICLE_TYPE)
        mChooseFeedTypeDialog?.addFeedTypeItem(resources.getString(R.string.video_feed),
                FeedType.PGC_VIDEO_TYPE)
        mChooseFeedTypeDialog?.setCurrentFeedType(FeedType.ALL_TYPE)
        mChooseFeedTypeDialog?.onFeedTypeChoseListener = (object : ChooseFeedTypeDialog.OnFeedTypeChoseListener {
            override fun onFeedTypeChosed(feedType: FeedType) {
                // The chosen FeedType is mapped to a favorite type list; if it equals the current
                // list the handler returns here with no reload.
                val newFavoriteTypeList = FeedFavoriteType.getFavoriteFeedTypeList(feedType)
                if (FeedFavoriteType.isFeedFavoriteTypeListTheSame(favoriteTypeList,
                                newFavoriteTypeList)) {
                    return
                }
                // Loading is shown and the old feeds cleared before the new list is assigned; the
                // list is set before onPullRefresh so a load started from it sends the new types.
                showLoading()
                if (feedAdapterContainer != null) {
                    feedAdapterContainer?.clearFeedsAndAdapter()
                }
                favoriteTypeList = newFavoriteTypeList
                onPullRefresh()
                // The dialog is dismissed only after a changed type has started the refresh.
                if (mChooseFeedTypeDialog != null) {
                    mChooseFeedTypeDialog!!.dismiss()
                }
            }
        })
        val filterMenu = headerView.findViewById<View>(R.id.rl_filter)
        // The dialog is shown from the activity's fragment manager with an empty tag; the cast
        // requires the fragment's context to be a BaseActivity.
        filterMenu.setOnClickListener(object : OnSlowClickListener {
            override fun onSlowClick(view: View?) {
                if (mChooseFeedTypeDialog != null) {
                    mChooseFeedTypeDialog!!.show((context as BaseActivity).supportFragmentManager, "")
                }
            }
        })
    }

    /**
     * Collects the feeds of every item marked selected, in adapter order. With no container or
     * adapter it returns an empty list; items that are not SelectableFeedItem are skipped.
     */
    val selectFeedList: List<FeedBean>
        get() {
            val ret: MutableList<FeedBean> = ArrayList()
            val data = feedAdapterContainer?.adapter?.data ?: ArrayList()
            for (item in data) {
                if (item is BaseFavorFeedVH.SelectableFeedItem) {
                    if (item.isSelected) {
                        ret.add(item.feed)
                    }
                }
            }
            return ret
        }


    /**
     * Left empty: the header is built in initView and this override loads nothing for it.
     */
    override fun loadHeaderData() {

    }


    /**
     * Requests the first 20 feeds from offset 0 for the folder and current types.
     */
    override fun startLoadFeedListData() {
        favoritePresenter?.loadFavoriteFeeds(0, 20, favoriteTypeList,
                folder!!.id)
    }


    /**
     * The first argument is the number of items already in the adapter, used as an offset: with 40
     * feeds loaded, the next request asks for 20 starting at 40. With no adapter it falls back to
     * 0.
     */
    override fun onPushLoadMore() {
        super.onPushLoadMore()
        favoritePresenter?.loadFavoriteFeeds(feedAdapterContainer?.adapter?.dataCount
                ?: 0, 20, favoriteTypeList, folder!!.id)
    }



    /**
     * Loading is skipped until a folder is set, since every load path dereferences folder with !!.
     */
    override fun lazyLoad() {
        if (folder == null) {
            return
        }
        super.lazyLoad()
    }


    /**
     * Asks the presenter to unfavorite the given feeds in this folder (false means remove). The
     * progress shown here is closed by onCollectControlSuc or onCollectControlFail, and on success
     * those feeds are removed by id.
     */
    fun removeFeedList(feedList: List<FeedBean>) {
        showProgress("取消收藏中")
        favoritePresenter?.setCollected(feedList.toMutableList(), folder!!.id, false)
    }



    /**
     * feedAdapterContainer always comes from createFeedAdapterContainer, so the cast holds once
     * the container exists; calling this before then throws.
     */
    fun setManagerMode(mode: Boolean) {
        (feedAdapterContainer as FavoriteFeedAdapterContainer).bindManagerMode(mode)
    }


    /**
     * Turns base grid items into selectable wrappers and registers a holder for each wrapper type.
     * Each holder gets the listener held at the time it is created, while the data observer reads
     * the field on every change.
     */
    class FavoriteFeedAdapterContainer(context: Context?) : FeedAdapterContainer(
            context) {
        var feedSelectListener: BaseFavorFeedVH.FeedSelectListener? = null
        /**
         * Stamped as isShowSelectBtn on items created from now on; bindManagerMode updates the
         * items that already exist.
         */
        private var managerMode: Boolean = false

        init {
            // Every change of the adapter data is reported to the selection listener
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    super.onChanged()
                    if (feedSelectListener != null) {
                        feedSelectListener!!.onSelectionChanged()
                    }
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    super.onItemRangeChanged(positionStart, itemCount)
                    if (feedSelectListener != null) {
                        feedSelectListener!!.onSelectionChanged()
                    }
                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    if (feedSelectListener != null) {
                        feedSelectListener!!.onSelectionChanged()
                    }
                }

                override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                    super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                    if (feedSelectListener != null) {
                        feedSelectListener!!.onSelectionChanged()
                    }
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    super.onItemRangeRemoved(positionStart, itemCount)
                    if (feedSelectListener != null) {
                        feedSelectListener!!.onSelectionChanged()
                    }
                }

                // The payload form of onItemRangeChanged is overridden too, so partial rebinds
                // also report a selection change.
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                    super.onItemRangeChanged(positionStart, itemCount, payload)
                    if (feedSelectListener != null) {
                        feedSelectListener!!.onSelectionChanged()
                    }
                }
            })
        }

        /**
         * Extends the base builder with six item types, each mapping a wrapper item class to its
         * Favor holder. Every holder is handed feedSelectListener as it stands when the holder is
         * created.
         */
        override fun createAdapterBuilder(context: Context?): CommonRVAdapterV2.Builder<*> {
            return super.createAdapterBuilder(context)
                    .addItemType(FavorImageVideoFeedVH.ImageVideoFavorItem::class.java,
                            object : CommonRVAdapterV2.ViewHolderCreator() {
                                override fun createVH(parent: ViewGroup,
                                        layoutInflater: LayoutInflater): CommonViewHolder<*> {
                                    val vh: BaseFavorFeedVH<*> = FavorImageVideoFeedVH(parent,
                                            layoutInflater)
                                    vh.setSelectListener(feedSelectListener)
                                    return vh
                                }
                            })
                    .addItemType(FavorGirdDiscussVH.GirdDiscussFavorItem::class.java,
                            object : CommonRVAdapterV2.ViewHolderCreator() {
                                override fun createVH(parent: ViewGroup,
                                        layoutInflater: LayoutInflater): CommonViewHolder<*> {
                                    val vh: BaseFavorFeedVH<*> = FavorGirdDiscussVH(parent,
                                            layoutInflater)
                                    vh.setSelectListener(feedSelectListener)
                                    return vh
                                }
                            })
                    .addItemType(FavorPGCVideoItemVH.PgcVideoFavorItem::class.java,
                            object : CommonRVAdapterV2.ViewHolderCreator() {
                                override fun createVH(parent: ViewGroup,
                                        layoutInflater: LayoutInflater): CommonViewHolder<*> {
                                    val vh: BaseFavorFeedVH<*> = FavorPGCVideoItemVH(parent,
                                            layoutInflater)
                                    vh.setSelectListener(feedSelectListener)
                                    return vh
                                }
                            })
                    .addItemType(FavorSportEventGridVH.SportEventFavorItem::class.java,
                            object : CommonRVAdapterV2.ViewHolderCreator() {
                                override fun createVH(parent: ViewGroup,
                                        layoutInflater: LayoutInflater): CommonViewHolder<*> {
                                    val vh: BaseFavorFeedVH<*> = FavorSportEventGridVH(parent,
                                            layoutInflater)
                                    vh.setSelectListener(feedSelectListener)
                                    return vh
                                }
                            })
                    .addItemType(FavorArticleGridVH.ArticleFavorItem::class.java,
                            object : CommonRVAdapterV2.ViewHolderCreator() {
                                override fun createVH(parent: ViewGroup,
                                        layoutInflater: LayoutInflater): CommonViewHolder<*> {
                                    val vh: BaseFavorFeedVH<*> = FavorArticleGridVH(parent,
                                            layoutInflater)
                                    vh.setSelectListener(feedSelectListener)
                                    return vh
                                }
                            })
                    .addItemType(FavorTuningCaseGridVH.TuningCaseFavorItem::class.java,
                            object : CommonRVAdapterV2.ViewHolderCreator() {
                                override fun createVH(parent: ViewGroup,
                                        layoutInflater: LayoutInflater): CommonViewHolder<*> {
                                    val vh: BaseFavorFeedVH<*> = FavorTuningCaseGridVH(parent,
                                            layoutInflater)
                                    vh.setSelectListener(feedSelectListener)
                                    return vh
                                }
                            })
        }

        /**
         * Wraps the base container's item by its type; each wrapper starts unselected and shows
         * the select button only in manager mode. For example, a PGCVideoItemBean built while
         * manager mode is on becomes a PgcVideoFavorItem with isSelected false and isShowSelectBtn
         * true. A null base item, or a type not listed, gives null.
         */
        override fun createFeedItem(feed: FeedBean): Any? {
            val item = super.createFeedItem(feed) ?: return null
            if (item is ProfileSuipaiHolder.ProfileSuipaiItem) {
                return FavorImageVideoFeedVH.ImageVideoFavorItem(item, feed, false, managerMode)
            }
            if (item is GirdDiscussVH.DiscussItemBean) {
                return FavorGirdDiscussVH.GirdDiscussFavorItem(item, feed, false, managerMode)
            }
            if (item is PGCVideoItemVH.PGCVideoItemBean) {
                return FavorPGCVideoItemVH.PgcVideoFavorItem(item, feed, false, managerMode)
            }
            if (item is SportEventGridVH.SportEventGridBean) {
                return FavorSportEventGridVH.SportEventFavorItem(item, feed, false, managerMode)
            }
            if (item is GirdArticleVH.ArticleItemBean) {
                return FavorArticleGridVH.ArticleFavorItem(item, feed, false, managerMode)
            }
            return if (item is GirdTuningCaseVH.TuningCaseItem) {
                FavorTuningCaseGridVH.TuningCaseFavorItem(item, feed, false, managerMode)
            } else null
        }

        /**
         * Shows or hides the select button on every existing item and rebinds them all. isSelected
         * is left as it was, so leaving manager mode keeps earlier picks in selectFeedList.
         * notifyDataSetChanged also fires the observer's onChanged, so the listener hears
         * onSelectionChanged.
         */
        fun bindManagerMode(mode: Boolean) {
            managerMode = mode
            for (item in adapter.data) {
                if (item !is BaseFavorFeedVH.SelectableFeedItem) {
                    continue
                }
                item.isShowSelectBtn = managerMode
            }
            adapter.notifyDataSetChanged()
        }


    }

    /**
     * Shared frame for every favorite grid cell: it inflates feed_item_fovorite_grid, and
     * subclasses put a nested grid holder's view into gridContainer. bindView draws the selection
     * background and the select button from the item; a tap is handled in onSlowClick.
     */
    open class BaseFavorFeedVH<T : BaseFavorFeedVH.SelectableFeedItem>(parent: ViewGroup,
            layoutInflater: LayoutInflater) : CommonViewHolder<T>(
            layoutInflater.inflate(R.layout.feed_item_fovorite_grid, parent,
                    false)), OnSlowClickListener {
        private var selectListener: FeedSelectListener? = null

        private lateinit var selectView: View
        private lateinit var clickView: View
        private lateinit var gridContainer: FrameLayout
        private lateinit var selectBgView: SimpleDraweeView
        /**
         * Both backgrounds are built once per holder from resource colors and reused on each bind
         * and tap.
         */
        private var unselectedDrawable: Drawable
        private var selectedDrawable: Drawable

        init {
            selectView = itemView.findViewById(R.id.relativelayout_select_view)
            clickView = itemView.findViewById(R.id.click_view)
            gridContainer = itemView.findViewById(R.id.framelayout_favor_feed_gird_container)
            selectBgView = itemView.findViewById(R.id.simpledraweeview_select_bg)
            clickView.setOnClickListener(this)
            selectView.setOnClickListener(this)
            unselectedDrawable = ColorDrawable(itemView.context.resources.getColor(
                    R.color.color_99000000))
            selectedDrawable = ColorDrawable(itemView.context.resources.getColor(
                    R.color.color_4A90E2))
        }

        /**
         * Shows the selection state as the placeholder image of the drawee in the frame.
         */
        private fun updateSelectBg(selected: Boolean) {
            if (selected) {
                selectBgView.hierarchy.setPlaceholderImage(selectedDrawable)
            } else {
                selectBgView.hierarchy.setPlaceholderImage(unselectedDrawable)
            }
        }

        /**
         * In manager mode the select view is shown and the click view is collapsed to height 0;
         * otherwise the select view is gone and the click view fills the frame. The params are
         * assigned back so the change is laid out.
         */
        private fun updateSelectView(showSelectBtn: Boolean) {
            val layoutParams = clickView.layoutParams
            if (showSelectBtn) {
                selectView.visibility = View.VISIBLE
                layoutParams.height = 0
            } else {
                selectView.visibility = View.GONE
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            clickView.layoutParams = layoutParams
        }

        /**
         * Base binding runs first, then the selection background and button are drawn from the
         * item's current state.
         */
        override fun bindView(item: T) {
            super.bindView(item)
            updateSelectBg(item.isSelected)
            updateSelectView(item.isShowSelectBtn)
        }

        /**
         * Selection and button visibility are kept on the item, not the holder, so they outlast
         * recycling and are restored by bindView.
         */
        open class SelectableFeedItem constructor(feedBean: FeedBean, isSelect: Boolean,
                isShowSelectBtn: Boolean) {
            val feed: FeedBean = feedBean
            var isSelected: Boolean = isSelect
            var isShowSelectBtn: Boolean = isShowSelectBtn

        }

        fun getGridContainer() : FrameLayout {
            return gridContainer
        }

        /**
         * onFeedSelected and onFeedUnselected report a tap on one cell; onSelectionChanged is sent
         * by the adapter data observer.
         */
        interface FeedSelectListener {
            fun onFeedSelected(feedBean: FeedBean)
            fun onFeedUnselected(feedBean: FeedBean)
            fun onSelectionChanged()
        }

        fun setSelectListener(listener: FeedSelectListener?) {
            selectListener = listener
        }

        /**
         * Both the click view and the select view route here. In manager mode a tap flips
         * isSelected; otherwise the tap opens the feed, as a tap on the wrapped grid item does.
         * Only this holder's background is redrawn and the adapter is not notified, so the data
         * observer's onSelectionChanged does not fire on a click. The listener hears the new state
         * through onFeedSelected or onFeedUnselected.
         */
        override fun onSlowClick(view: View?) {
            if (!getObject().isShowSelectBtn) {
                getObject().feed.gotoFeedDetail(itemView.context)
                return
            }
            val isSelect = getObject().isSelected
            getObject().isSelected = !isSelect
            updateSelectBg(getObject().isSelected)
            if (getObject().isSelected) {
                if (selectListener != null) {
                    selectListener!!.onFeedSelected(getObject().feed)
                }
            } else {
                if (selectListener != null) {
                    selectListener!!.onFeedUnselected(getObject().feed)
                }
            }
        }
    }

    /**
     * Image and video cell: an ImageVideoFeedVH is built against the outer item view and its view
     * is placed in the grid container.
     */
    class FavorImageVideoFeedVH(parent: ViewGroup, layoutInflater: LayoutInflater) :
            BaseFavorFeedVH<FavorImageVideoFeedVH.ImageVideoFavorItem>(parent,
                    layoutInflater) {
        private lateinit var imageVideoHolder: ImageVideoFeedVH

        init {
            imageVideoHolder = ImageVideoFeedVH(itemView as ViewGroup, layoutInflater)
            getGridContainer().addView(imageVideoHolder.itemView)
        }

        /**
         * The frame is bound before the nested holder, which gets the wrapped profile item.
         */
        override fun bindView(item: ImageVideoFavorItem) {
            super.bindView(item)
            imageVideoHolder.bindView(item.profileItem)
        }

        /**
         * Keeps the base profile item for the nested holder beside the feed and its selection
         * state.
         */
        class ImageVideoFavorItem constructor(profileSuipaiItemBean: ProfileSuipaiHolder.ProfileSuipaiItem, feed: FeedBean, isSelect: Boolean,
                isShowSelectBtn: Boolean) : SelectableFeedItem(feed, isSelect, isShowSelectBtn
        ) {
            val profileItem: ProfileSuipaiHolder.ProfileSuipaiItem = profileSuipaiItemBean
        }
    }

    /**
     * Discussion cell, built the same way with a nested GirdDiscussVH.
     */
    class FavorGirdDiscussVH(parent: ViewGroup, layoutInflater: LayoutInflater) :
            BaseFavorFeedVH<FavorGirdDiscussVH.GirdDiscussFavorItem>(
                    parent, layoutInflater
            ) {
        private lateinit var girdDiscussHolder: GirdDiscussVH

        init {
            girdDiscussHolder = GirdDiscussVH(itemView as ViewGroup, layoutInflater)
            getGridContainer().addView(girdDiscussHolder.itemView)
        }

        override fun bindView(item: GirdDiscussFavorItem) {
            super.bindView(item)
            girdDiscussHolder.bindView(item.girdDiscussItem)
        }

        /**
         * Keeps the discussion item for the nested holder; it is assigned in init rather than in
         * the declaration.
         */
        class GirdDiscussFavorItem constructor(girdDiscussItem: GirdDiscussVH.DiscussItemBean,
                feed: FeedBean, isSelect: Boolean,
                isShowSelectBtn: Boolean) : SelectableFeedItem(
                feed, isSelect, isShowSelectBtn
        ) {
            val girdDiscussItem: GirdDiscussVH.DiscussItemBean

            init {
                this.girdDiscussItem = girdDiscussItem
            }
        }

    }

    /**
     * PGC video cell, built the same way with a nested PGCVideoItemVH.
     */
    class FavorPGCVideoItemVH(parent: ViewGroup, layoutInflater: LayoutInflater) :
            BaseFavorFeedVH<FavorPGCVideoItemVH.PgcVideoFavorItem>(
                    parent, layoutInflater
            ) {
        private lateinit var pgcVideoHolder: PGCVideoItemVH

        init {
            pgcVideoHolder = PGCVideoItemVH(itemView as ViewGroup, layoutInflater)
            getGridContainer().addView(pgcVideoHolder.itemView)
        }

        override fun bindView(item: PgcVideoFavorItem) {
            super.bindView(item)
            pgcVideoHolder.bindView(item.pgcItem)
        }

        /**
         * Keeps the PGC video item for the nested holder beside the feed and its selection state.
         */
        class PgcVideoFavorItem constructor(pgcItemBean: PGCVideoItemVH.PGCVideoItemBean,
                feed: FeedBean, isSelect: Boolean,
                isShowSelectBtn: Boolean) : SelectableFeedItem(
                feed, isSelect, isShowSelectBtn
        ) {
            val pgcItem : PGCVideoItemVH.PGCVideoItemBean = pgcItemBean
        }
    }

    /**
     * Sport event cell, built the same way with a nested SportEventGridVH.
     */
    class FavorSportEventGridVH(parent: ViewGroup, layoutInflater: LayoutInflater) :
            BaseFavorFeedVH<FavorSportEventGridVH.SportEventFavorItem>(
                    parent, layoutInflater
            ) {
        private lateinit var sportEventHolder: SportEventGridVH

        init {
            sportEventHolder = SportEventGridVH(itemView as ViewGroup, layoutInflater)
            getGridContainer().addView(sportEventHolder.itemView)
        }

        override fun bindView(item: SportEventFavorItem) {
            super.bindView(item)
            sportEventHolder.bindView(item.sportEventItem)
        }

        /**
         * Keeps the sport event item for the nested holder beside the feed and its selection
         * state.
         */
        class SportEventFavorItem constructor(sportEventGridItem: SportEventGridVH.SportEventGridBean,
                feed: FeedBean, isSelect: Boolean,
                isShowSelectBtn: Boolean) : SelectableFeedItem(
                feed, isSelect, isShowSelectBtn
        ) {
            val sportEventItem: SportEventGridVH.SportEventGridBean = sportEventGridItem
        }
    }

    /**
     * Article cell, built the same way with a nested GirdArticleVH.
     */
    class FavorArticleGridVH(parent: ViewGroup, layoutInflater: LayoutInflater) :
            BaseFavorFeedVH<FavorArticleGridVH.ArticleFavorItem>(
                    parent, layoutInflater
            ) {
        private lateinit var articleHolder: GirdArticleVH

        init {
            articleHolder = GirdArticleVH(itemView as ViewGroup, layoutInflater)
            getGridContainer().addView(articleHolder.itemView)
        }

        override fun bindView(item: ArticleFavorItem) {
            super.bindView(item)
            articleHolder.bindView(item.articleItem)
        }

        /**
         * Keeps the article item for the nested holder beside the feed and its selection state.
         */
        class ArticleFavorItem constructor(articleGridItem: GirdArticleVH.ArticleItemBean,
                feed: FeedBean, isSelect: Boolean,
                isShowSelectBtn: Boolean) : SelectableFeedItem(
                feed, isSelect, isShowSelectBtn
        ) {
            val articleItem: GirdArticleVH.ArticleItemBean = articleGridItem
        }
    }

    /**
     * Tuning case cell, built the same way with a nested GirdTuningCaseVH.
     */
    class FavorTuningCaseGridVH(parent: ViewGroup, layoutInflater: LayoutInflater) :
            BaseFavorFeedVH<FavorTuningCaseGridVH.TuningCaseFavorItem>(
                    parent, layoutInflater
            ) {
        private lateinit var tuningCaseHolder: GirdTuningCaseVH

        init {
            tuningCaseHolder = GirdTuningCaseVH(itemView as ViewGroup, layoutInflater)
            getGridContainer().addView(tuningCaseHolder.itemView)
        }

        override fun bindView(item: TuningCaseFavorItem) {
            super.bindView(item)
            tuningCaseHolder.bindView(item.tuningCaseItem)
        }

        /**
         * Keeps the tuning case item for the nested holder beside the feed and its selection
         * state.
         */
        class TuningCaseFavorItem constructor(tuningCaseGridItem: GirdTuningCaseVH.TuningCaseItem,
                feed: FeedBean, isSelect: Boolean,
                isShowSelectBtn: Boolean) : SelectableFeedItem(
                feed, isSelect, isShowSelectBtn
        ) {
            val tuningCaseItem: GirdTuningCaseVH.TuningCaseItem = tuningCaseGridItem
        }
    }
}
