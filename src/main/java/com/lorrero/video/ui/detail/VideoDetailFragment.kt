/*
 * Shows the detail page for one video feed. A header is built by hand inside the pull-load list's
 * top scroll container: a description holder, a comment holder and a section title, with a grid of
 * related feeds below it. After lazyLoad confirms feedBean is set, loadHeaderData binds the
 * description and asks for the author's videos, which are applied one second later. Comments load
 * once the app bar has scrolled past half the header's height, and again whenever a comment event
 * for this feed arrives. Related feeds page in twenty at a time, using the adapter's current item
 * count as the offset.
 */
package com.lorrero.video.ui.detail

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.callback.CommentCallback
import app.callback.CarSerieFeedListener
import app.context.AppContextHolder
import app.video.list.VideoListPresenter
import app.video.list.VideoListView
import com.lorrero.base.bean.Size
import com.lorrero.base.entity.comment.CommentBean
import com.lorrero.base.entity.comment.typeEnum.CommentType
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.video.VideoItem
import com.lorrero.base.event.OnCommentEvent
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.Base
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.comment.MultiCommentAdapter
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.util.StringUtils
import com.lorrero.feed.bean.RelevantFeedListResponse
import com.lorrero.feed.presenter.FeedMultiCommentPresenter
import com.lorrero.feed.presenter.FeedPresenter
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailCommentVH
import com.lorrero.feed.ui.feed.list.grid.BaseGirdFeedListFragment
import com.lorrero.feed.ui.feed.list.grid.holder.GridBaseVH
import com.lorrero.feed.ui.feed.list.grid.holder.ImageVideoFeedVH
import com.lorrero.feed.ui.feed.list.grid.holder.PGCVideoItemVH
import com.lorrero.feed.ui.profile.holder.ProfileSuipaiHolder
import com.lorrero.feed.widget.feedDetail.DetailCommentListView
import com.lorrero.video.R
import com.lorrero.video.ui.detail.holder.VideoDetailDesVH
import com.lorrero.video.ui.detail.holder.typeEnum.VideoDetailItemType
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class VideoDetailFragment : BaseGirdFeedListFragment() {
    /**
     * The feed being shown. When it is null, lazyLoad shows the empty view. The comment callback,
     * loadHeaderData and onPushLoadMore dereference it with !!, so it must be set before any of
     * them runs.
     */
    var feedBean: FeedBean? = null
    private lateinit var mFeedDetailCommentVH: FeedDetailCommentVH
    private var mVideoDetailDesVH: VideoDetailDesVH? = null
    /**
     * Given to the description holder in initView, so it must be assigned before initView runs or
     * the more button gets null.
     */
    var playNextOnClickListener: View.OnClickListener? = null
    var feedMultiCommentPresenter: FeedMultiCommentPresenter?=null
    private var feedPresenter: FeedPresenter? = null
    private var authorInfoPresenter: VideoListPresenter? = null

    /**
     * Copied onto the comment list view every time a comment page arrives, so a new value takes
     * effect on the next load.
     */
    var mOnCommentClickListener: MultiCommentAdapter.OnCommentClickListener? = null

    /**
     * Makes the scroll-triggered comment load happen once. onPageError clears it so a later scroll
     * tries again.
     */
    private var isLoadedComment = false

    /**
     * Fires the first comment load when the header is half scrolled away. Example: with a 1200 px
     * header the threshold is 600, so an offset of -601 loads the first SHOW_COMMENT_COUNT
     * comments. A height of 0 means the header is not laid out yet; without the early return the
     * threshold would be 0 and the first pixel of scroll would trigger the load.
     */
    var mOnChangeOffsetListener: AppBarLayout.OnOffsetChangedListener? =
        object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                val llTopBarContainer = pullLoadMoreRecyclerView?.topScrollContainer ?: return
                if (llTopBarContainer.height == 0) {
                    return
                }
                if (!isLoadedComment && abs(i) > llTopBarContainer.height / 2) {
                    isLoadedComment = true
                   feedMultiCommentPresenter?.loadComments(
                        0,
                        DetailCommentListView.SHOW_COMMENT_COUNT, feedBean!!.id
                    )
                }
            }
        }



    //加载作者的相关视频
    private fun setAuthorVideoList(data: List<VideoItem>) {
        // Stores the author's videos on the header bean that is already bound, then assigns the
        // same bean back so the holder's setter sees the new list. If no bean is bound, only the
        // visibility changes.
        mVideoDetailDesVH?.itemView?.visibility = View.VISIBLE
        val videoDetailItemBean = mVideoDetailDesVH?.baseItemBean
        val authorItemBean = videoDetailItemBean?.authorBean
        authorItemBean?.recVideoList=data
        mVideoDetailDesVH?.baseItemBean=videoDetailItemBean
    }



    /**
     * True only when the changed comment's objectId equals this feed's id and its objectType
     * counts as a feed comment. A null feedBean returns false before the id is compared.
     */
    protected fun canChangeCommentList(onCommentEvent: OnCommentEvent): Boolean {
        val comment: CommentBean = onCommentEvent.commentBean
        return feedBean != null && comment.objectId == feedBean!!.id && CommentType.isCommentInFeed(
            comment.objectType
        )
    }


    override fun createFeedAdapterContainer(): BaseGirdFeedListFragment.FeedAdapterContainer {
        return VideoDetailAdapterContainer(context)
    }

    override fun initLiveData() {
        super.initLiveData()
        // The observer is tied to this fragment as owner. Each matching event reloads the first
        // page of comments, so counts and new replies show without a manual refresh.
        LiveDataBus.observeOwner(this, "comment_change", OnCommentEvent::class
            .java, object : BaseLiveObserver<OnCommentEvent>() {
            override fun onEventReceived(commentEvent: OnCommentEvent) {
                val feed: FeedBean = feedBean?:return
                if(canChangeCommentList(commentEvent)) {
                    feedMultiCommentPresenter?.loadComments(
                            0,
                            DetailCommentListView.SHOW_COMMENT_COUNT,feed.id
                    )
                }
            }
        })
    }

    override fun initPresenter() {
        feedMultiCommentPresenter= FeedMultiCommentPresenter(object : CommentCallback() {

            // Runs whether the load came from the scroll trigger or from a comment event. It uses
            // mFeedDetailCommentVH, which initView creates, and feedBean!!, so results must not
            // arrive before initView or while the feed is null.
            override fun onCommentsLoaded(data: List<CommentBean>, page: Int) {
                super.onCommentsLoaded(data, page)
                dismissMiddleView()
                mFeedDetailCommentVH.itemView.visibility = View.VISIBLE
                mFeedDetailCommentVH.commentListView
                    .onCommentClickListener = mOnCommentClickListener
                mFeedDetailCommentVH.bindView(FeedDetailCommentVH.CommentData(feedBean!!, data))
            }

            // Clearing the flag here lets the offset listener retry the load on the next scroll.
            override fun onPageError(t: Throwable?, page: Int) {
                super.onPageError(t, page)
                dismissMiddleView()
                isLoadedComment = false
            }
        })

        feedPresenter = FeedPresenter(object : CarSerieFeedListener() {
            // Ends the load-more indicator so the list can request the same page again.
            override fun onLoadRelevantFeedListFail(t: Throwable?, page: Int) {
                super.onLoadRelevantFeedListFail(t, page)
                dismissMiddleView()
                pullLoadMoreRecyclerView?.setPullLoadMoreCompleted()
            }

            override fun onLoadRelevantFeedListSuc(
                relevantFeedListBase: Base<RelevantFeedListResponse>,
                page: Int
            ) {
                super.onLoadRelevantFeedListSuc(relevantFeedListBase, page)
                // The page number is passed through so putFeedList can tell a first page from an
                // appended one.
                putFeedList(relevantFeedListBase.getData().data, page)
            }
        })

        authorInfoPresenter = VideoListPresenter(object : VideoListView {
            override fun showVideos(data: MutableList<VideoItem>) {
                // The header is updated one second after the result arrives. If the fragment has
                // no view at that moment, the result is dropped.
                view?.postDelayed({
                    setAuthorVideoList(data)
                },1000)
            }
            override fun onError(message: String) {}
        })



    }

    /**
     * Builds the header views. The offset listener is attached with !!, so setting
     * mOnChangeOffsetListener to null before this point throws.
     */
    override fun initView() {
        super.initView()
        pullLoadMoreRecyclerView?.setPullRefreshEnable(false)
        pullLoadMoreRecyclerView?.setBackgroundColor(resources.getColor(R.color.transparent))
        pullLoadMoreRecyclerView?.findViewById<AppBarLayout>(R.id.appbarlayout_in_pullload_recyclerview)
            ?.addOnOffsetChangedListener(mOnChangeOffsetListener!!)
        val context = this.context
        val container = LinearLayout(context)
        pullLoadMoreRecyclerView?.topScrollContainer?.addView(container)
        container.orientation = LinearLayout.VERTICAL
        container.gravity = Gravity.CENTER_HORIZONTAL
        // The container gets LayoutParams only when addView adds it to its parent. Reading them
        // before the addView above would return null and crash on the width assignment.
        var llp = container.layoutParams
        llp.width = ViewGroup.LayoutParams.MATCH_PARENT
        llp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        container.layoutParams = llp

        val inflater = LayoutInflater.from(context)
        mVideoDetailDesVH = VideoDetailDesVH(container, inflater)
        mVideoDetailDesVH?.setOnMoreClickListener(playNextOnClickListener)
        container.addView(mVideoDetailDesVH?.itemView)
        mFeedDetailCommentVH = FeedDetailCommentVH(container, inflater)
        container.addView(mFeedDetailCommentVH.itemView)
        val title = TextView(context)
        container.addView(title)
        title.text = resources.getString(com.lorrero.feed.R.string.revelant_feed_title)
        title.textSize = 14f
        title.setTypeface(Typeface.DEFAULT_BOLD)
        title.setTextColor(resources.getColor(com.lorrero.feed.R.color.color_FFFFFF))
        // The horizontal padding follows the shared base dimension, and the vertical padding is a
        // fixed 14 dp.
        val base_padding = resources.getDimension(com.lorrero.feed.R.dimen.base_padding)
        title.setPadding(
            base_padding.toInt(),
            DensityUtils.dp2px(14f).toInt(),
            base_padding.toInt(),
            DensityUtils.dp2px(14f).toInt()
        )
        // As with the container, the title's params exist only because it was already added.
        llp = title.layoutParams
        llp.width = ViewGroup.LayoutParams.MATCH_PARENT
        llp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        title.layoutParams = llp
    }


    /**
     * With no feed, the empty view replaces the whole load, and the base lazyLoad never runs.
     */
    override fun lazyLoad() {
        if (feedBean == null) {
            showEmptyView(getString(R.string.no_data))
            return
        }
        super.lazyLoad()
    }

    /**
     * Binds the description immediately, then requests the author's videos by author id. Those
     * videos arrive later through showVideos and setAuthorVideoList.
     */
    override fun loadHeaderData() {
        val videoDetailItemBean = VideoDetailDesVH.VideoDetailItemBean(
            feedBean,
            VideoDetailItemType.VIDEO_DECS_TYPE
        )
        mVideoDetailDesVH?.itemView?.visibility=View.VISIBLE
        mVideoDetailDesVH?.baseItemBean=videoDetailItemBean
        authorInfoPresenter?.refresh(feedBean!!.video.author.id)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mOnCommentClickListener = null
        mVideoDetailDesVH?.setOnMoreClickListener(null)
        mOnCommentClickListener = null
        // The listener is detached from the AppBarLayout, so the bar no longer calls into this
        // fragment after its view is destroyed. It is kept for a recreated view to attach again.
        if (mOnChangeOffsetListener != null) {
            pullLoadMoreRecyclerView
                ?.findViewById<AppBarLayout>(R.id.appbarlayout_in_pullload_recyclerview)
                ?.removeOnOffsetChangedListener(mOnChangeOffsetListener!!)
        }
    }

    // Collapses the header by the comment block's offset, then scrolls the list back to its top.
    fun scrollToCommentTitle() {
        // The comment block's y position within the header container is read first. It is used
        // below as the distance to collapse the app bar.
        val offset = mFeedDetailCommentVH.itemView.y
        if (pullLoadMoreRecyclerView == null) {
            return
        }
        val recyclerView: RecyclerView? = pullLoadMoreRecyclerView!!
            .findViewById(R.id.recycler_view)
        val appbarlayout = pullLoadMoreRecyclerView!!
            .findViewById<AppBarLayout>(R.id.appbarlayout_in_pullload_recyclerview)
        val coordinatorlayout = pullLoadMoreRecyclerView!!
            .findViewById<CoordinatorLayout>(
                R.id.coordinatorlayout_in_pullload_recyclerview
            )
        val layoutParams: ViewGroup.LayoutParams? = appbarlayout.getLayoutParams()
        val behavior =
            (layoutParams as CoordinatorLayout.LayoutParams).behavior
        if (behavior is AppBarLayout.Behavior) {
            val appBarlayoutBehavior = behavior as AppBarLayout.Behavior
            // Resets the bar to fully expanded, so the pre-scroll below is measured from the top
            // and does not add to the current offset.
            appBarlayoutBehavior.setTopAndBottomOffset(0)
        }
        // Feeds the offset to the behavior as a vertical pre-scroll, which collapses the bar by up
        // to that many pixels. Example: a comment block at y = 800 asks for 800 px, limited by the
        // bar's scroll range.
        behavior?.onNestedPreScroll(coordinatorlayout, appbarlayout, this.view, 0, offset.toInt(), intArrayOf(0, 0), 0)
        recyclerView?.scrollToPosition(0)
    }

    /**
     * Requests the first page: 20 items from offset 0. The filter array is the same one
     * onPushLoadMore uses.
     */
    override fun startLoadFeedListData() {
        if (feedBean != null && feedPresenter != null) {
            feedPresenter?.loadRelevantFeedList(20, 0, feedBean!!.id, intArrayOf(8))
        }
    }

    /**
     * The delay in milliseconds that is returned to the base class for the related-feed load.
     */
    override fun loadFeedListDelayMillSec(): Long {
        return 2000L
    }

    override fun onPushLoadMore() {
        super.onPushLoadMore()
        if(feedPresenter!=null){
            // The offset is the number of items already in the adapter. After two full pages it is
            // 40, so the next call asks for items 40 to 59. With no adapter the offset falls back
            // to 0.
            feedPresenter?.loadRelevantFeedList(20,feedAdapterContainer?.adapter?.dataCount?:0,feedBean!!.id,intArrayOf(8))
        }
    }

    class VideoDetailAdapterContainer(context: Context?) : BaseGirdFeedListFragment.FeedAdapterContainer(context) {

        /**
         * Registers RelevantFeedItemBean with its own adapter entry, so the items produced by
         * createFeedItem below have a renderer.
         */
        override fun createAdapterBuilder(context: Context?): CommonRVAdapterV2.Builder<*> {
            return super.createAdapterBuilder(context)
                .addItemType(
                    RelevantFeedPGCVideoItemVH.RelevantFeedItemBean::class.java,
                    RelevantFeedAdapter()
                )
                .setEmptyText("")
        }

        /**
         * Only items that the base turns into PGC video beans are swapped for
         * RelevantFeedItemBean. All other items, and null, pass through unchanged.
         */
        override fun createFeedItem(feed: FeedBean): Any?{
            val feedItem =super.createFeedItem(feed)
            if(feedItem is PGCVideoItemVH.PGCVideoItemBean){
                return RelevantFeedPGCVideoItemVH.RelevantFeedItemBean(feed)
            }
            return feedItem
        }
    }

    /**
     * Wraps an ImageVideoFeedVH built on the same itemView and restyles it for the dark detail
     * page: white text, a translucent subtitle background and a transparent content background.
     */
    class RelevantFeedPGCVideoItemVH : GridBaseVH<RelevantFeedPGCVideoItemVH.RelevantFeedItemBean> {
        companion object {
            /**
             * Uses the ImageVideoFeedVH layout, so the wrapped holder finds all its child views in
             * the inflated view.
             */
            private var LAYOUT_ID: Int = ImageVideoFeedVH.layoutId

        }

        private var imageVideoHolder: ImageVideoFeedVH

        constructor(parent: ViewGroup, layoutInflater: LayoutInflater) : this(
            layoutInflater
                .inflate(LAYOUT_ID, parent, false)
        )

        constructor(view: View) : super(view) {
            imageVideoHolder = ImageVideoFeedVH(
                itemView
            )
            imageVideoHolder.subtitleView?.textSize=10f
            imageVideoHolder.subtitleView?.setTextColor(view.context.resources.getColor(R.color.color_FFFFFF))
            imageVideoHolder.subtitleView?.setBackgroundColorId(R.color.color_4c000000)
            imageVideoHolder.contentContainer?.setBackgroundColorId(R.color.transparent)
            imageVideoHolder.titleView?.setTextColor(
                itemView.context.resources.getColor(R.color.color_FFFFFF)
            )
            imageVideoHolder.likeCountView?.setTextColor(
                itemView.context.resources.getColor(R.color.color_FFFFFF)
            )
            imageVideoHolder.userNameView?.setTextColor(
                itemView.context.resources.getColor(R.color.color_FFFFFF)
            )
        }

        /**
         * The base bind runs first. Items without video info stop after it, so they keep the
         * wrapped holder's previous content.
         */
        override fun bindView(relevantFeedItemBean: RelevantFeedItemBean) {
            super.bindView(relevantFeedItemBean)
            val videoInfo =
                relevantFeedItemBean.feedBean.video ?: return
            imageVideoHolder.bindView(
                relevantFeedItemBean.suipaiHolder
            )
            imageVideoHolder.subtitleView?.text=relevantFeedItemBean.categoryAndDuration
            imageVideoHolder.subtitleView?.visibility = View.VISIBLE
            imageVideoHolder.suipaiHolder.videoIcon?.visibility = View.VISIBLE
            // Loads the cover into the picture view after the wrapped holder has bound it.
            imageVideoHolder.suipaiHolder.picView?.setImageSize320Webp(videoInfo.cover)
        }

        /**
         * Sizing and subtitle text are computed once, when the bean is created, not on every bind.
         */
        class RelevantFeedItemBean(feedBean: FeedBean) : GridBaseVH.FeedItem(
            feedBean
        ) {
            val suipaiHolder: ProfileSuipaiHolder.ProfileSuipaiItem
            val categoryAndDuration = SpannableStringBuilder()

            init {
                // Integer math on the screen width. Example: 1080 px gives 1080 * 345 / 750 = 496,
                // then 496 * 194 / 344 = 279 px for the item height.
                val imageWidth = ScreenUtils.getScreenWidth(AppContextHolder.getContext()) * 345 / 750
                val suipaiItemHeight = imageWidth * 194 / 344
                suipaiHolder = ProfileSuipaiHolder.ProfileSuipaiItem(
                    this.feedBean,
                    Size(-1, suipaiItemHeight)
                )
                val videoInfo = this.feedBean.video
                if(videoInfo!=null){
                    if (null != videoInfo.category) {
                        // Writes "#" plus the category name and " / " in front of the readable
                        // duration. Without a category, only the duration remains, and without
                        // video info the text stays empty.
                        categoryAndDuration.append("#" + videoInfo.category.name + " / ")
                    }
                    categoryAndDuration.append(StringUtils.readableDuration(videoInfo.duration).toString())
                }
            }
        }
    }

}
