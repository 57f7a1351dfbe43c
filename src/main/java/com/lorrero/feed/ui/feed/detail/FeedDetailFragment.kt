/*
 * Shows one feed's detail as header items of a staggered grid, with a paged list of relevant feeds
 * below and a short comment list loaded once its slot scrolls into view. FeedDetailAdapter builds
 * the rows. The two presenters fetch comments and relevant feeds, and their callbacks write
 * results back into the adapter and the item decoration. initView wires the scroll listener and,
 * for tuning cases, the dictionary overlay. loadHeaderData fixes the header count before
 * loadFeedListControl starts the delayed relevant-feed load. LiveDataBus observers patch the held
 * feed's flags and reload comments when another screen changes them.
 */
package com.lorrero.feed.ui.feed.detail

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.callback.CommentCallback
import app.callback.CarSerieFeedListener
import com.lorrero.base.event.OnCommentEvent
import com.lorrero.base.event.FeedChooseChangeEvent
import app.event.FeedEvent
import app.event.StickyFeedEvent
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.comment.CommentBean
import com.lorrero.base.entity.comment.typeEnum.CommentType
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.feed.FeedCaseBean
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.Base
import com.lorrero.base.ui.comment.MultiCommentAdapter
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.feed.R
import com.lorrero.feed.bean.RelevantFeedListResponse
import com.lorrero.feed.presenter.FeedMultiCommentPresenter
import com.lorrero.feed.presenter.FeedPresenter
import com.lorrero.feed.ui.feed.list.grid.BaseGirdFeedListFragment
import com.lorrero.feed.widget.feedDetail.DetailCommentListView
import com.lorrero.feed.widget.feedDetail.TuningCaseDictListView

/**
 * The grid list, pull-load view and load hooks come from BaseGirdFeedListFragment; this class
 * overrides the hooks to load relevant feeds for feedBean instead of a generic list.
 */
class FeedDetailFragment : BaseGirdFeedListFragment() {
    /**
     * Created in initPresenter; its callback pushes loaded comments into the adapter and clears
     * isLoadedComment on failure.
     */
    private var feedMultiCommentPresenter: FeedMultiCommentPresenter? = null
    private var feedPresenter: FeedPresenter? = null
    /**
     * Owns the RecyclerView adapter set in initView and tracks where the comment slot and relevant
     * feeds sit among the rows.
     */
    private var feedDetailAdapterContainer: FeedDetailAdapter? = null

    /**
     * Set by the host; receives the status codes from loadHeaderData and the scroll progress from
     * the scroll listener. Cleared in onDestroyView.
     */
    var mOnTopBarStatuListner: OnTopBarStatusListener? = null

    interface OnTopBarStatusListener {
        fun onStatusChanged(status: Int)
        fun onScrollProgress(progress: Float)
    }

    /**
     * Must be set before lazyLoad runs, or nothing loads; several paths dereference it with !!.
     */
    var feedBean: FeedBean? = null
    /**
     * Latches after the first comment load is triggered by scrolling, so the request is not
     * repeated on every scroll event.
     */
    var isLoadedComment = false
    var onCommentClickListener: MultiCommentAdapter.OnCommentClickListener? = null
    /**
     * Same object createItemDecoration returns; loadHeaderData and the relevant-feed callback
     * adjust its header count.
     */
    var spaceItemDecoration: PullLoadMoreRecyclerView.SpaceItemDecoration? = null


    /**
     * Passes the adapter's current relevant-feed count as the page argument, so the next request
     * continues after the feeds already shown; 0 is used if there is no adapter.
     */
    override fun onPushLoadMore() {
        super.onPushLoadMore()
        if (feedPresenter != null) {
            val page = feedDetailAdapterContainer?.getRelevantCount() ?: 0
            feedPresenter!!.loadRelevantFeedList(
                20,
                page, feedBean!!.id, intArrayOf(1, 2, 5, 7, 8, 9)
            )
        }
    }

    /**
     * Builds the adapter, sets the theme background, disables both pull directions until relevant
     * feeds arrive, and installs the scroll listener.
     */
    override fun initView() {
        super.initView()
        feedDetailAdapterContainer = FeedDetailAdapter(activity)
        pullLoadMoreRecyclerView?.recyclerView?.setPadding(0, 0, 0, 0)
        if (FeedDetailActivity.currentThemeStyle == R.style.LorreroThemeDark) {
            pullLoadMoreRecyclerView?.recyclerView?.setBackgroundColor(resources.getColor(com.lorrero.feed.R.color.color_0F141E))
        } else {
            pullLoadMoreRecyclerView?.recyclerView?.setBackgroundColor(resources.getColor(com.lorrero.feed.R.color.color_FFFFFF))
        }
        pullLoadMoreRecyclerView?.setPullRefreshEnable(false)
        pullLoadMoreRecyclerView?.setPushRefreshEnable(false)
        pullLoadMoreRecyclerView?.adapter = feedDetailAdapterContainer?.adapter


        //滚动时更新顶栏透明度,评论位置可见后加载评论
        pullLoadMoreRecyclerView?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Runs for each scroll step. It first reports top-bar progress, then checks whether
            // the comment slot has become visible.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A signed running sum, so scrolling back up lowers the progress again.
                totalDy += dy
                if (feedDetailAdapterContainer?.isMarginTopEnabled == true) {
                    mOnTopBarStatuListner?.onScrollProgress(1.0f)
                } else {
                    // Progress is the offset over a third of the screen height, computed in
                    // integers before the division; for a 1920px screen the divisor is 640, so
                    // totalDy 320 gives 0.5. It is not clamped and grows past 1.
                    val progress = totalDy.toFloat() / (ScreenUtils.getScreenHeight(context) * 1 / 3)
                    mOnTopBarStatuListner?.onScrollProgress(progress)
                }
                if (!isLoadedComment && feedDetailAdapterContainer != null) {
                    val commentPosition = feedDetailAdapterContainer?.commentPosition ?: 0
                    (recyclerView.layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(
                        lastPositions
                    )
                    // A commentPosition of 0 counts as no comment slot. Only the first span's last
                    // visible position is compared with it.
                    if (commentPosition != 0 && lastPositions[0] >= commentPosition) {
                        isLoadedComment = true
                    }
                    // Runs in the same event as the latch, so one scroll past the slot issues a
                    // single request for the first SHOW_COMMENT_COUNT comments.
                    if (isLoadedComment) {
                        if (feedMultiCommentPresenter != null) {
                            feedMultiCommentPresenter!!.loadComments(
                                0,
                                DetailCommentListView.SHOW_COMMENT_COUNT,
                                feedBean!!.id
                            )
                        }
                    }
                }
            }

            // Filled in place by findLastVisibleItemPositions, which needs at least as many slots
            // as the layout has spans.
            private val lastPositions = intArrayOf(0, 0)

            private var totalDy = 0
        })

        // Only tuning-case feeds get the floating dictionary button and panel; addDictView needs
        // the fragment's root view to be a ViewGroup.
        if (feedBean != null
            && feedBean!!.type == FeedType.TUNING_CASE_TYPE.tag
        ) {
            addDictView(view as ViewGroup, feedBean!!)
        }

    }

    /**
     * Button added by addDictView; null for every other feed type.
     */
    var mDictBtn: View? = null
    /**
     * Overlay panel checked by backPress; it starts dismissed.
     */
    var mTuningDictView: TuningCaseDictListView? = null

    /**
     * Adds two views to the container in order: the corner button, then the full-size panel. The
     * panel is added last, so it is drawn above the button.
     */
    private fun addDictView(containerView: ViewGroup, feedBean: FeedBean) {
        val infalter = layoutInflater
        val v: View = infalter.inflate(
            R.layout.tuning_dict_btn_layout, containerView,
            false
        )
        v.setOnClickListener(View.OnClickListener {
            if (mTuningDictView?.getVisibility() != View.VISIBLE) {
                mTuningDictView?.show()
            }
        })
        containerView.addView(v)
        // The cast needs the container to hand out FrameLayout.LayoutParams, which places the
        // button bottom-right through gravity.
        val layoutParams =
            v.getLayoutParams() as FrameLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.RIGHT or Gravity.BOTTOM

        val bottomMargin: Int = resources.getDimension(R.dimen.base_padding).toInt()
        layoutParams.bottomMargin = bottomMargin
        // The negative margin pushes the button 10dp past the container's right edge.
        layoutParams.rightMargin = -DensityUtils.dp2px(10f).toInt()
        v.setLayoutParams(layoutParams)
        mDictBtn = v

        val context = containerView.context
        val messageListView = TuningCaseDictListView(context)
        containerView.addView(messageListView)
        // The panel begins invisible, sits below the top bar through topMargin, and is then put in
        // its dismissed state, so the button is what opens it.
        messageListView.visibility = View.INVISIBLE
        val layoutParams2 =
            messageListView.getLayoutParams() as ViewGroup.MarginLayoutParams
        layoutParams2.topMargin = resources.getDimension(R.dimen.topbar_height).toInt()
        layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams2.height = ViewGroup.LayoutParams.MATCH_PARENT
        messageListView.setLayoutParams(layoutParams2)

        messageListView.dismiss()
        messageListView.onContentClickListener = object : TuningCaseDictListView.OnContentClickListener {
            override fun onTuningPartClicked(tuningPart: FeedCaseBean.TuningPartBean) {
                var position = -1
                if (feedDetailAdapterContainer != null) {
                    position = feedDetailAdapterContainer!!.indexOfTuningPart(tuningPart)
                }
                // Steps back one row so the item just above the match is shown; for index 5 the
                // list scrolls to 4, and index 0 stays 0. A negative index means no match, and
                // nothing scrolls.
                if (position >= 0) {
                    if (position > 0) position--
                    pullLoadMoreRecyclerView?.layoutManager?.scrollToPosition(position)
                }
            }

            override fun onTuningQuestionClicked(tuningQuestion: FeedCaseBean.QuestionBean) {
                var position = -1
                if (feedDetailAdapterContainer != null) {
                    position = feedDetailAdapterContainer!!.indexOfQuestion(tuningQuestion)
                }
                if (position >= 0) {
                    if (position > 0) position--
                    pullLoadMoreRecyclerView?.layoutManager?.scrollToPosition(position)
                }
            }
        }
        messageListView.setFeed(feedBean)
        mTuningDictView = messageListView
    }

    /**
     * All observers use this fragment as owner. Each reads the feed from the adapter and does
     * nothing until setFeedDetail has supplied one.
     */
    override fun initLiveData() {
        super.initLiveData()

        //监听评论变化
        LiveDataBus.observeOwner<OnCommentEvent>(
            this, "comment_change", OnCommentEvent::class.java,
            object :
                BaseLiveObserver<OnCommentEvent>() {
                override fun onEventReceived(onCommentEvent: OnCommentEvent) {
                    val feedBean = feedDetailAdapterContainer?.getFeed() ?: return
                    // Other feeds' comments are ignored. A match scrolls to the comment slot and
                    // reloads the first page of comments.
                    if (canChangeCommentList(onCommentEvent)) {
                        scrollToComment()
                        feedMultiCommentPresenter?.loadComments(
                            0,
                            DetailCommentListView.SHOW_COMMENT_COUNT,
                            feedBean.id
                        )
                    }

                }
            }
        )
        LiveDataBus.observeOwner<StickyFeedEvent>(
            this,
            "feed_sticky_change", StickyFeedEvent::class.java,
            object :
                BaseLiveObserver<StickyFeedEvent>() {
                // The flag changes only for this feed and a nonzero tagId. dismissMiddleView runs
                // for every event, matching or not.
                override fun onEventReceived(feedStickyChangeEvent: StickyFeedEvent) {
                    val feedBean = feedDetailAdapterContainer?.getFeed() ?: return
                    if (feedStickyChangeEvent.feedId == feedBean.id) {
                        if (feedStickyChangeEvent.tagId != 0) feedBean.isTagSticky =
                            feedStickyChangeEvent.isSticky
                    }
                    dismissMiddleView()
                }
            }
        )
        LiveDataBus.observeOwner<FeedChooseChangeEvent>(
            this,
            "feed_choose_change", FeedChooseChangeEvent::class.java,
            object :
                BaseLiveObserver<FeedChooseChangeEvent>() {
                // Same pattern as the sticky event, applied to the chosen flag.
                override fun onEventReceived(feedChooseChangeEvent: FeedChooseChangeEvent) {
                    val feedBean = feedDetailAdapterContainer?.getFeed() ?: return
                    if (feedChooseChangeEvent.feedId == feedBean.id) {
                        if (feedChooseChangeEvent.tagId != 0) feedBean.isTagChosen =
                            feedChooseChangeEvent.isChoose
                    }
                    dismissMiddleView()
                }
            }
        )
        LiveDataBus.observeOwner<FeedEvent>(
            this,
            "collect_feed", FeedEvent::class.java,
            object :
                BaseLiveObserver<FeedEvent>() {
                // Both id and type must match, because ids alone may collide across feed types.
                // Only the favorites count is copied.
                override fun onEventReceived(onFeedCollectEvent: FeedEvent) {
                    val feedBean = feedDetailAdapterContainer?.getFeed() ?: return
                    if (onFeedCollectEvent.feed.id == feedBean.id && onFeedCollectEvent.feed.type == feedBean.type) {
                        feedBean.favorites = onFeedCollectEvent.feed.favorites
                    }
                    dismissMiddleView()
                }
            }
        )
    }

    /**
     * Returns true when the open dictionary panel consumed the back press; otherwise the host
     * handles back itself.
     */
    fun backPress(): Boolean {
        if (mTuningDictView?.getVisibility() == View.VISIBLE) {
            mTuningDictView?.dismiss()
            return true
        }
        return false
    }

    /**
     * Defers the base lazy load until feedBean is set.
     */
    override fun lazyLoad() {
        if (feedBean == null) {
            return
        }
        super.lazyLoad()
    }

    /**
     * Question feeds get no relevant list, so paging stays off. Other feeds load it after
     * loadFeedListDelayMillSec, 2000ms.
     */
    override fun loadFeedListControl() {
        if (feedBean != null && feedBean!!.type == FeedType.QUESTION_TYPE.tag) {
            pullLoadMoreRecyclerView?.setPushRefreshEnable(false)
            pullLoadMoreRecyclerView?.setPullRefreshEnable(false)
        } else {
            // Cleared before posting; onDestroyView sets it, so a runnable still pending after the
            // view is destroyed returns without touching views.
            isDestory = false
            //延时加载相关帖子列表
            view.postDelayed({
                if (isDestory) return@postDelayed  //避免状态已经是destory了, 还在这里执行UI操作
                val staggeredGridLayoutManager =
                    pullLoadMoreRecyclerView?.recyclerView?.getLayoutManager() as StaggeredGridLayoutManager
                // Passing null makes the layout manager allocate an array with one entry per span.
                val m = staggeredGridLayoutManager.findLastVisibleItemPositions(null)


                // Compares the last span's last visible adapter position with the last index among
                // the attached children, not with the adapter's item count.
                val isLastItemVisible = m[m.size - 1] == staggeredGridLayoutManager.childCount - 1

                // If the list can still scroll down and is either moving or not showing its last
                // child, the load waits until the user reaches the bottom. Otherwise it starts at
                // once.
                if (pullLoadMoreRecyclerView?.recyclerView?.canScrollVertically(1) == true
                    && (pullLoadMoreRecyclerView?.recyclerView?.scrollState != 0 || !isLastItemVisible)
                ) {
                    isNeedToScrollLoadFeed = true
                    //列表可滚动时,滚动到底部后再显示footview并加载
                    val recyclerView = pullLoadMoreRecyclerView?.recyclerView ?: return@postDelayed
                    // Stays attached after firing; isNeedToScrollLoadFeed going false is what
                    // stops later bottom hits from loading again.
                    recyclerView.addOnScrollListener(object :
                        RecyclerView.OnScrollListener() {
                        override fun onScrolled(
                            recyclerView: RecyclerView,
                            dx: Int,
                            dy: Int
                        ) {
                            super.onScrolled(recyclerView, dx, dy)
                            if (isNeedToScrollLoadFeed) {
                                if (pullLoadMoreRecyclerView?.recyclerView != null && !pullLoadMoreRecyclerView?.recyclerView?.canScrollVertically(
                                        1
                                    )!!
                                ) {
                                    pullLoadMoreRecyclerView?.showFootView()
                                    startLoadFeedListData()
                                    isNeedToScrollLoadFeed = false
                                }
                            }
                        }
                    })
                    return@postDelayed
                }
                isNeedToScrollLoadFeed = false
                pullLoadMoreRecyclerView?.showFootView()
                startLoadFeedListData()
            }, loadFeedListDelayMillSec())

        }
    }

    /**
     * The header count is set to 100 while setFeedDetail fills the adapter, so those rows get no
     * grid spacing. It is then set to the real row count; if the adapter holds 7 rows, the count
     * becomes 7.
     */
    override fun loadHeaderData() {
        spaceItemDecoration?.setHeadItemCount(100)
        feedDetailAdapterContainer?.setCommentClickListener(onCommentClickListener)
        feedDetailAdapterContainer?.setFeedDetail(feedBean)
        //顶栏状态: 0 默认, 1 有顶部间距, 2 有顶部间距的问题帖
        if (feedDetailAdapterContainer?.isMarginTopEnabled == true) {
            if (feedBean != null && feedBean!!.type == FeedType.QUESTION_TYPE.tag) {
                mOnTopBarStatuListner?.onStatusChanged(2)
            } else {
                mOnTopBarStatuListner?.onStatusChanged(1)
            }
        } else {
            mOnTopBarStatuListner?.onStatusChanged(0)
        }
        spaceItemDecoration?.setHeadItemCount(feedDetailAdapterContainer?.adapter?.data?.size ?: 0)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // The 15dp value fills the header-count argument; loadHeaderData replaces it before
        // relevant feeds are shown. Spacing is 10dp without edge spacing.
        spaceItemDecoration = FeedDetailListDecoration(DensityUtils.dp2px(10f).toInt(), DensityUtils.dp2px(15f).toInt(), false, 2)
        return spaceItemDecoration!!
    }

    /**
     * Marks the view destroyed for the delayed loader and drops host-supplied listeners so they
     * are not called afterwards.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isDestory = true
        if (feedDetailAdapterContainer != null) {
            feedDetailAdapterContainer!!.resetVideoDelegate()
        }
        onCommentClickListener = null
        mOnTopBarStatuListner = null
    }

    /**
     * True only when the comment's object id is this feed's id and its object type is one
     * CommentType treats as a feed comment.
     */
    private fun canChangeCommentList(onCommentEvent: OnCommentEvent): Boolean {
        val comment = onCommentEvent.commentBean
        val feed :FeedBean?= feedDetailAdapterContainer?.getFeed()
        return feed != null && comment.objectId == feed.id
                && CommentType.isCommentInFeed(comment.objectType)
    }

    override fun loadFeedListDelayMillSec(): Long {
        return 2000
    }

    /**
     * Resets the adapter's video handling each time the fragment resumes, as onDestroyView also
     * does.
     */
    override fun onResume() {
        super.onResume()
        if (feedDetailAdapterContainer != null) {
            feedDetailAdapterContainer!!.resetVideoDelegate()
        }
    }

    /**
     * Always requests the first page of 20; onPushLoadMore fetches later pages with the same type
     * list.
     */
    override fun startLoadFeedListData() {
        if (feedPresenter != null) {
            feedPresenter!!.loadRelevantFeedList(
                20,
                0, feedBean!!.id, intArrayOf(1, 2, 5, 7, 8, 9)
            )
        }
    }

    /**
     * Does nothing before the adapter exists; a position of 0 scrolls to the top.
     */
    fun scrollToComment() {
        val commentPosition = feedDetailAdapterContainer?.commentPosition
        if (commentPosition != null) {
            pullLoadMoreRecyclerView?.recyclerView?.scrollToPosition(commentPosition)
        }
    }

    override fun initPresenter() {
        feedMultiCommentPresenter = FeedMultiCommentPresenter(
            object : CommentCallback() {
                // Replaces the shown comments with the loaded list, which may be null.
                override fun onCommentsLoaded(commentBeans: List<CommentBean>?, page: Int) {
                    super.onCommentsLoaded(commentBeans, page)
                    dismissMiddleView()
                    feedDetailAdapterContainer?.updateComments(commentBeans)
                }

                // Clearing the latch lets the next scroll past the comment slot retry the request.
                override fun onPageError(error: Throwable?, page: Int) {
                    super.onPageError(error, page)
                    dismissMiddleView()
                    isLoadedComment = false
                }
            }
        )

        feedPresenter = FeedPresenter(
            object : CarSerieFeedListener() {
                // A failed detail load swaps the content for the retry view.
                override fun onFeedDetailFail(error: Throwable?) {
                    super.onFeedDetailFail(error)
                    dismissMiddleView()
                    showRetryView()
                }

                override fun onLoadRelevantFeedListFail(error: Throwable?, page: Int) {
                    super.onLoadRelevantFeedListFail(error, page)
                    dismissMiddleView()
                    pullLoadMoreRecyclerView?.setPullLoadMoreCompleted()
                }

                // Success turns push loading on. On the first page it counts one more header row;
                // with 7 header rows the count becomes 8. It then appends the feeds, and an empty
                // later page shows the end-of-list toast.
                override fun onLoadRelevantFeedListSuc(
                    relevantFeedListResponseBase: Base<RelevantFeedListResponse>,
                    page: Int
                ) {
                    super.onLoadRelevantFeedListSuc(relevantFeedListResponseBase, page)
                    pullLoadMoreRecyclerView?.setPushRefreshEnable(true)
                    dismissMiddleView()
                    if (page == 0) {
                        val headItemCount = spaceItemDecoration?.getHeadItemCount() ?: 0
                        spaceItemDecoration?.setHeadItemCount(headItemCount + 1)
                        //列表初次加载,动态设置头部数据
                    }
                    pullLoadMoreRecyclerView?.setPullLoadMoreCompleted()
                    val data = relevantFeedListResponseBase.data.data
                    feedDetailAdapterContainer?.appendRelevantFeeds(data, page)
                    if ((data == null || data.isEmpty()) && page != 0) {
                        ToastUtils.showShort(R.string.list_footer_end)
                    }
                }
            })
    }

    /**
     * Applies grid spacing only to rows after the header count, so header rows keep their own
     * layout.
     */
    class FeedDetailListDecoration(
        space: Int,
        headItemCount: Int,
        includeEdge: Boolean,
        layoutManager: Int
    ) : PullLoadMoreRecyclerView.SpaceItemDecoration(
        space,
        headItemCount,
        includeEdge,
        layoutManager
    ) {

        /**
         * Computes the column from the position after the headers: with 8 header rows and 2 spans,
         * position 8 is column 0 and position 11 is column 1.
         */
        override fun setNGridLayoutSpaceItemDecoration( //瀑布流
            outRect: Rect, view: View, parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // A detached view reports -1, which is below any header count and so gets no offsets.
            val itemPosition =
                parent.getChildAdapterPosition(view)// item position
            //获取从header头部之后的数据
            if (itemPosition < headItemCount) {
                return
            }
            val column = (itemPosition - headItemCount) % spanCount

            if (includeEdge) {
                // With edge spacing, 2 spans and leftRight 10, column 0 gets left 10 and right 5,
                // and column 1 gets left 5 and right 10, so every gap totals 10.
                outRect.left =
                    leftRight - column * leftRight / spanCount // spacing - column * ((1f / spanCount) * spacing)
                outRect.right =
                    (column + 1) * leftRight / spanCount // (column + 1) * ((1f / spanCount) * spacing)

                //本页计算是item position从header开始的,但是因为header已经在上面判断走人了,所有这里就要减去, 表面大于spanCount就是列表的第二行了, 需要设置行间距
                if (itemPosition - headItemCount < spanCount) { // 第一行
                    outRect.top = topBottom
                }
                outRect.bottom = topBottom // item bottom
            } else {
                // Without edge spacing, each side gets half the spacing, and top spacing starts
                // from the second grid row, so the first row sits flush under the headers.
                outRect.left = leftRight / 2
                outRect.right = leftRight / 2
                if (itemPosition - headItemCount >= spanCount) {
                    outRect.top = topBottom // item top
                }
            }
        }
    }

}
