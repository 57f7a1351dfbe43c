/*
 * Shows a user's PGC video posts in a grid loaded through FeedPresenter in pages of 20. Results
 * come back through the listener built in initPresenter. That listener passes items to the base
 * class's putFeedList or loadFeedListFail and reports the total count to an optional list view.
 * Pull-to-refresh is off, so data arrives only through the initial load and load-more, both
 * offset-based. Scroll events are relayed to an optional external listener.
 */
package com.lorrero.feed.ui.feed.list.userProfile

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.callback.CarSerieFeedListener
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.feed.bean.ForumListMineResponse
import com.lorrero.feed.presenter.FeedPresenter
import com.lorrero.feed.ui.feed.list.grid.BaseGirdFeedListFragment
import com.lorrero.feed.widget.userProfile.UserProfileGridFeedListView

class UserProfilePGCVideoGridFragment : BaseGirdFeedListFragment() {
    var feedPresenter: FeedPresenter? = null
    var userProfileGridFeedListView: UserProfileGridFeedListView? = null

    /**
     * Set by the host to observe this list's scrolling; nothing is relayed while it is null.
     */
    var onScrollListener: RecyclerView.OnScrollListener? = null

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // Spacing of 10 dp, with no header items and no edge spacing.
        return PgcVideolistDecoration(DensityUtils.dp2px(10f).toInt(), 0, false, 2)
    }

    override fun initPresenter() {
        feedPresenter = FeedPresenter(object : CarSerieFeedListener() {

            override fun onLoadForumListMineSuc(forumListMineResponse: ForumListMineResponse, page: Int) {
                super.onLoadForumListMineSuc(forumListMineResponse, page)
                putFeedList(forumListMineResponse.forumPosts, page)
                // Skipped while the list view reference is null, as it is after onDestroyView.
                userProfileGridFeedListView?.setFeedCount(forumListMineResponse.count)
            }

            override fun onLoadForumListMineFail(error: Throwable?, page: Int) {
                super.onLoadForumListMineFail(error, page)
                loadFeedListFail(error, page)
            }
        })
    }

    override fun initView() {
        super.initView()
        pullLoadMoreRecyclerView?.pullRefreshEnable = false

        // Relays both scroll callbacks to onScrollListener, reading the field on each event so a
        // listener assigned later still receives them.
        pullLoadMoreRecyclerView?.recyclerView?.addOnScrollListener(object :RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                onScrollListener?.onScrolled(recyclerView,dx,dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                onScrollListener?.onScrollStateChanged(recyclerView,newState)
            }
        })

    }

    override fun lazyLoad() {
        super.lazyLoad()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view alive.
        userProfileGridFeedListView = null
    }

    override fun loadHeaderData() {

    }


    override fun onPushLoadMore() {
        super.onPushLoadMore()
        val targetUserId = arguments?.getInt("fragment_target_uid", 0) ?: 0
        // The offset is the number of items already loaded; with 40 shown, the next request asks
        // for 20 starting at 40.
        val size = feedAdapterContainer?.adapter?.dataCount ?: 0
        feedPresenter?.loadForumListMine(20, size, targetUserId, FeedType.PGC_VIDEO_TYPE.tag)
    }

    override fun startLoadFeedListData() {
        val targetUserId = arguments?.getInt("fragment_target_uid", 0) ?: 0
        // The first page always starts at offset 0.
        feedPresenter?.loadForumListMine(20, 0, targetUserId, FeedType.PGC_VIDEO_TYPE.tag)
    }

    class PgcVideolistDecoration(space: Int, headItemCount: Int, includeEdge: Boolean, layoutManager: Int) : PullLoadMoreRecyclerView.SpaceItemDecoration(space, headItemCount, includeEdge, layoutManager) {

        private val itemSpacing = DensityUtils.dp2px(10f).toInt()

        override fun setNGridLayoutSpaceItemDecoration(rect: Rect?, view: View, recyclerView: RecyclerView?, state: RecyclerView.State?) {
            super.setNGridLayoutSpaceItemDecoration(rect, view, recyclerView, state)
            // After the superclass spacing, adapter positions 0 and 1 get a 10 dp top inset; other
            // items keep the superclass value.
            if (recyclerView?.getChildAdapterPosition(view) == 0 || recyclerView?.getChildAdapterPosition(view) == 1) {
                rect?.top = itemSpacing
            }
        }

    }

}
