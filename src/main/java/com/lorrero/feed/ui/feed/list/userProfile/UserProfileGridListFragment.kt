/*
 * Shows one user's posts as a grid with two columns on a profile screen, loading pages of 20
 * through FeedPresenter.loadForumListMine for targetUid and feedType.tag. Each successful page
 * goes to putFeedList, and its count goes to userProfileGridFeedListView.
 * ProfileFeedAdapterContainer takes the item that the base grid container builds for a feed and
 * wraps each recognised kind in a profile item. Each matching profile holder inflates one shared
 * container layout and hosts the ordinary grid holder's view inside it. targetUid must be non-zero
 * before any load starts, and assigning feedType clears the list.
 */
package com.lorrero.feed.ui.feed.list.userProfile

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import app.callback.CarSerieFeedListener

import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.feed.R
import com.lorrero.feed.bean.ForumListMineResponse
import com.lorrero.feed.presenter.FeedPresenter
import com.lorrero.feed.ui.feed.list.grid.BaseGirdFeedListFragment
import com.lorrero.feed.ui.feed.list.grid.holder.GirdArticleVH
import com.lorrero.feed.ui.feed.list.grid.holder.GirdDiscussVH
import com.lorrero.feed.ui.feed.list.grid.holder.GirdTuningCaseVH
import com.lorrero.feed.ui.feed.list.grid.holder.ImageVideoFeedVH
import com.lorrero.feed.ui.feed.list.grid.holder.PGCVideoItemVH
import com.lorrero.feed.ui.feed.list.grid.holder.SportEventGridVH
import com.lorrero.feed.ui.profile.holder.ProfileSuipaiHolder
import com.lorrero.feed.widget.userProfile.UserProfileGridFeedListView

class UserProfileGridListFragment : BaseGirdFeedListFragment() {

    /**
     * Created in initPresenter. Until then, every feedPresenter?. call in this class does nothing.
     */
    var feedPresenter: FeedPresenter? = null
    /**
     * Every assignment clears the feeds and adapter, even when the value is unchanged. A reload
     * through onPullRefresh follows only when isLoad is true, so before that the list just stays
     * empty.
     */
    var feedType = FeedType.ALL_TYPE
        set(value) {
            field = value
            feedAdapterContainer?.clearFeedsAndAdapter()
            if (isLoad) {
                onPullRefresh()
            }
        }

    /**
     * Zero means no user is set. lazyLoad and startLoadFeedListData both return early while it is
     * 0, so the caller must set it before loading.
     */
    var targetUid = 0
    /**
     * Receives the total from each successful page. It is cleared in onDestroyView, after which
     * those count updates are skipped.
     */
    var userProfileGridFeedListView: UserProfileGridFeedListView? = null
    /**
     * Read on each scroll event rather than captured in initView, so it can be assigned or
     * replaced at any time and takes effect on the next event.
     */
    var onScrollListener: RecyclerView.OnScrollListener? = null

    override fun createFeedAdapterContainer(): BaseGirdFeedListFragment.FeedAdapterContainer {
        return ProfileFeedAdapterContainer(context)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // Uses 10dp spacing and no header items, and excludes edge spacing.
        return FeedlistDecoration(DensityUtils.dp2px(10f).toInt(), 0, false, 2)
    }

    override fun initView() {
        super.initView()
        // Pull-to-refresh is turned off, so the user can only page forward. A refresh happens in
        // code, when feedType is assigned.
        pullLoadMoreRecyclerView?.setPullRefreshEnable(false)
        pullLoadMoreRecyclerView?.setBackgroundColor(resources.getColor(R.color.color_FFFFFF))

        // Relays the recycler's scroll events to onScrollListener after the default handling.
        pullLoadMoreRecyclerView?.recyclerView?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                onScrollListener?.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                onScrollListener?.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    override fun initPresenter() {
        // Overrides only the forum-list-mine callbacks. Each one calls super before routing the
        // result into the base fragment.
        feedPresenter = FeedPresenter(object : CarSerieFeedListener() {

            override fun onLoadForumListMineFail(t: Throwable?, offset: Int) {
                super.onLoadForumListMineFail(t, offset)
                // Passes the error and the offset it was reported with to loadFeedListFail.
                loadFeedListFail(t, offset)
            }

            override fun onLoadForumListMineSuc(
                forumListMineResponse: ForumListMineResponse,
                offset: Int
            ) {
                super.onLoadForumListMineSuc(forumListMineResponse, offset)
                // The posts are added at the offset the callback reports, so the first page and
                // later pages both go through here.
                putFeedList(forumListMineResponse.forumPosts, offset)
                // Updates the count again on every page, not only the first.
                userProfileGridFeedListView?.setFeedCount(forumListMineResponse.count)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view. A success that arrives later still fills the
        // list but no longer writes a count.
        userProfileGridFeedListView = null
    }

    override fun lazyLoad() {
        // Keeps the base lazy load from running before a user is known.
        if (targetUid == 0) {
            return
        }
        super.lazyLoad()
    }

    /**
     * Left empty: this list loads no header data.
     */
    override fun loadHeaderData() {

    }

    override fun onPushLoadMore() {
        super.onPushLoadMore()
        // The offset is the number of items already in the adapter, or 0 when there is none. For
        // example, with 40 items loaded this asks for 20 items starting at 40.
        feedPresenter?.loadForumListMine(
            20, feedAdapterContainer?.adapter?.dataCount ?: 0,
            targetUid, feedType.tag
        )
    }

    override fun startLoadFeedListData() {
        // Returns without showLoading when the tag or the uid is 0, so no spinner is left waiting
        // for a request that was never sent.
        if (feedType.tag == 0 || targetUid == 0) {
            return
        }
        showLoading()
        // A first load always starts at offset 0. Later pages come from onPushLoadMore.
        feedPresenter?.loadForumListMine(20, 0, targetUid, feedType.tag)
    }

    /**
     * Spacing for the grid that also pushes the first two adapter positions down by a fixed
     * offset.
     */
    class FeedlistDecoration(
        space: Int, headItemCount: Int, includeEdge: Boolean, layoutManager: Int
    ) : PullLoadMoreRecyclerView.SpaceItemDecoration(space, headItemCount, includeEdge, layoutManager) {

        /**
         * 45dp, converted to pixels once when the decoration is created.
         */
        private val topOffset = DensityUtils.dp2px(45f).toInt()
        override fun setNGridLayoutSpaceItemDecoration(
            outRect: Rect, view: View, parent: RecyclerView?, state: RecyclerView.State?
        ) {
            super.setNGridLayoutSpaceItemDecoration(outRect, view, parent, state)
            // This is null when parent is null, and a null position matches neither check below.
            val position = parent?.getChildAdapterPosition(view)

            // Extra top space for the two items of the first grid row
            if (position == 0 || position == 1) {
                // Replaces the top inset that super computed instead of adding to it, so these two
                // items get exactly 45dp above them.
                outRect.top = topOffset
            }
        }
    }

    class ProfileFeedAdapterContainer(context: Context?) :
        BaseGirdFeedListFragment.FeedAdapterContainer(context) {

        /**
         * Keeps every type the base builder registers and adds six profile item classes. Each
         * class maps to a creator for its wrapping holder, so every wrapper that createFeedItem
         * returns has a holder.
         */
        override fun createAdapterBuilder(context: Context?): CommonRVAdapterV2.Builder<*> {
            return super.createAdapterBuilder(context)
                .addItemType(
                    ProfileImageVideoFeedVH.ProfileImageVideoItem::class.java,
                    object : CommonRVAdapterV2.ViewHolderCreator() {
                        override fun createVH(
                            parent: ViewGroup,
                            layoutInflater: LayoutInflater
                        ): CommonViewHolder<*> {
                            return ProfileImageVideoFeedVH(parent, layoutInflater)
                        }
                    }
                )
                .addItemType(
                    ProfileGirdDiscussVH.ProfileGirdDiscussItem::class.java,
                    object : CommonRVAdapterV2.ViewHolderCreator() {
                        override fun createVH(
                            parent: ViewGroup,
                            layoutInflater: LayoutInflater
                        ): CommonViewHolder<*> {
                            return ProfileGirdDiscussVH(parent, layoutInflater)
                        }
                    }
                )
                .addItemType(
                    ProfilePGCVideoItemVH.ProfilePGCVideoItem::class.java,
                    object : CommonRVAdapterV2.ViewHolderCreator() {
                        override fun createVH(
                            parent: ViewGroup,
                            layoutInflater: LayoutInflater
                        ): CommonViewHolder<*> {
                            return ProfilePGCVideoItemVH(parent, layoutInflater)
                        }
                    }
                )
                .addItemType(
                    ProfileSportEventGridVH.ProfileSportEventGridItem::class.java,
                    object : CommonRVAdapterV2.ViewHolderCreator() {
                        override fun createVH(
                            parent: ViewGroup,
                            layoutInflater: LayoutInflater
                        ): CommonViewHolder<*> {
                            return ProfileSportEventGridVH(parent, layoutInflater)
                        }
                    }
                )
                .addItemType(
                    ProfileArticleItemVH.ProfileArticleItem::class.java,
                    object : CommonRVAdapterV2.ViewHolderCreator() {
                        override fun createVH(
                            parent: ViewGroup,
                            layoutInflater: LayoutInflater
                        ): CommonViewHolder<*> {
                            return ProfileArticleItemVH(parent, layoutInflater)
                        }
                    }
                )
                .addItemType(
                    ProfileTuningCaseItemVH.ProfileTuningCaseItem::class.java,
                    object : CommonRVAdapterV2.ViewHolderCreator() {
                        override fun createVH(
                            parent: ViewGroup,
                            layoutInflater: LayoutInflater
                        ): CommonViewHolder<*> {
                            return ProfileTuningCaseItemVH(parent, layoutInflater)
                        }
                    }
                )
        }

        override fun createFeedItem(feed: FeedBean): Any? {
            // Builds the base item first, then picks the wrapper by its runtime class. Each
            // wrapper keeps both the base item and the FeedBean.
            when (val super404item = super.createFeedItem(feed)) {
                null -> {
                    return null
                }
                is ProfileSuipaiHolder.ProfileSuipaiItem -> {
                    return ProfileImageVideoFeedVH.ProfileImageVideoItem(super404item, feed)
                }
                is GirdDiscussVH.DiscussItemBean -> {
                    return ProfileGirdDiscussVH.ProfileGirdDiscussItem(super404item, feed)
                }
                is PGCVideoItemVH.PGCVideoItemBean -> {
                    return ProfilePGCVideoItemVH.ProfilePGCVideoItem(super404item, feed)
                }
                is SportEventGridVH.SportEventGridBean -> {
                    return ProfileSportEventGridVH.ProfileSportEventGridItem(super404item, feed)
                }
                is GirdArticleVH.ArticleItemBean -> {
                    return ProfileArticleItemVH.ProfileArticleItem(super404item, feed)
                }
                is GirdTuningCaseVH.TuningCaseItem -> {
                    return ProfileTuningCaseItemVH.ProfileTuningCaseItem(super404item, feed)
                }
            }
            // Reached when the base item is not null but is of a class not listed above. Such
            // feeds are given no item.
            return null
        }
    }

    /**
     * Base for the six profile holders. It inflates the shared container layout with attachToRoot
     * set to false, leaving the RecyclerView to attach the root.
     */
    abstract class BaseProfileFeedVH<T : BaseProfileFeedVH.ProfileFeedItem>(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ) : CommonViewHolder<T>(
        layoutInflater.inflate(
            R.layout.item_user_profile_gird_feed_container_layout,
            parent,
            false
        )
    ) {
        val feedContainer: FrameLayout

        init {
            // The as cast fails at construction if the layout lacks this id or the view is not a
            // FrameLayout.
            this.feedContainer =
                itemView.findViewById(R.id.user_profile_feed_gird_container) as FrameLayout
        }

        override fun bindView(t: T) {
            super.bindView(t)
            // Requests a new layout after every bind, because the hosted content has changed.
            itemView.requestLayout()
        }

        /**
         * Stores the FeedBean privately. Subclasses only hand it up and read nothing back from it.
         */
        open class ProfileFeedItem(private val feedBean: FeedBean)
    }

    class ProfileImageVideoFeedVH(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ) : BaseProfileFeedVH<ProfileImageVideoFeedVH.ProfileImageVideoItem>(parent, layoutInflater) {

        /**
         * Property initialisers and init blocks run in source order, so this inner holder exists
         * before the init block below adds its view to feedContainer.
         */
        private val imageVideoFeedVH = ImageVideoFeedVH(itemView as ViewGroup, layoutInflater)

        override fun bindView(t: ProfileImageVideoItem) {
            super.bindView(t)
            // The inner holder is bound with the base item that createFeedItem wrapped.
            imageVideoFeedVH.bindView(t.profileSuipaiItemBean)
        }

        init {
            this.feedContainer.addView(imageVideoFeedVH.itemView)
        }

        /**
         * Built by createFeedItem when the base item is a ProfileSuipaiItem.
         */
        class ProfileImageVideoItem(
            val profileSuipaiItemBean: ProfileSuipaiHolder.ProfileSuipaiItem,
            feed: FeedBean
        ) : BaseProfileFeedVH.ProfileFeedItem(feed)
    }

    class ProfileGirdDiscussVH(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ) : BaseProfileFeedVH<ProfileGirdDiscussVH.ProfileGirdDiscussItem>(parent, layoutInflater) {

        /**
         * Its parent is the container root, but its view is added to feedContainer by the init
         * block that follows.
         */
        private val girdDiscussVH = GirdDiscussVH(itemView as ViewGroup, layoutInflater)

        override fun bindView(t: ProfileGirdDiscussItem) {
            super.bindView(t)
            // Shared binding runs first, then the discussion grid holder renders the wrapped bean.
            girdDiscussVH.bindView(t.girdDiscussItem)
        }

        init {
            this.feedContainer.addView(girdDiscussVH.itemView)
        }

        class ProfileGirdDiscussItem(
            val girdDiscussItem: GirdDiscussVH.DiscussItemBean,
            feed: FeedBean
        ) : BaseProfileFeedVH.ProfileFeedItem(feed)
    }

    class ProfilePGCVideoItemVH(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ) : BaseProfileFeedVH<ProfilePGCVideoItemVH.ProfilePGCVideoItem>(parent, layoutInflater) {

        /**
         * Created before the init block below runs, so addView receives a view that already
         * exists.
         */
        private val pgcVideoItemVH = PGCVideoItemVH(itemView as ViewGroup, layoutInflater)

        override fun bindView(t: ProfilePGCVideoItem) {
            super.bindView(t)
            // Delegates the rendering to PGCVideoItemVH with the wrapped bean.
            pgcVideoItemVH.bindView(t.pgcItemBean)
        }

        init {
            this.feedContainer.addView(pgcVideoItemVH.itemView)
        }

        class ProfilePGCVideoItem(
            val pgcItemBean: PGCVideoItemVH.PGCVideoItemBean,
            feed: FeedBean
        ) : BaseProfileFeedVH.ProfileFeedItem(feed)
    }

    class ProfileSportEventGridVH(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ) : BaseProfileFeedVH<ProfileSportEventGridVH.ProfileSportEventGridItem>(
        parent,
        layoutInflater
    ) {

        /**
         * The same nesting as the other profile holders, here around SportEventGridVH.
         */
        private val sportEventGridVH = SportEventGridVH(itemView as ViewGroup, layoutInflater)

        override fun bindView(t: ProfileSportEventGridItem) {
            super.bindView(t)
            // Binds the inner holder after the base bind has requested a layout.
            sportEventGridVH.bindView(t.sportEventGridItem)
        }

        init {
            this.feedContainer.addView(sportEventGridVH.itemView)
        }

        class ProfileSportEventGridItem(
            val sportEventGridItem: SportEventGridVH.SportEventGridBean,
            feed: FeedBean
        ) : BaseProfileFeedVH.ProfileFeedItem(feed)
    }

    class ProfileArticleItemVH(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ) : BaseProfileFeedVH<ProfileArticleItemVH.ProfileArticleItem>(parent, layoutInflater) {

        /**
         * The article grid holder is placed into feedContainer by the init block below.
         */
        private val girdArticleVH = GirdArticleVH(itemView as ViewGroup, layoutInflater)
        override fun bindView(t: ProfileArticleItem) {
            super.bindView(t)
            // Hands the wrapped ArticleItemBean to the inner article holder.
            girdArticleVH.bindView(t.articleItemBean)
        }

        init {
            this.feedContainer.addView(girdArticleVH.itemView)
        }

        class ProfileArticleItem(
            val articleItemBean: GirdArticleVH.ArticleItemBean,
            feed: FeedBean
        ) : BaseProfileFeedVH.ProfileFeedItem(feed)
    }

    class ProfileTuningCaseItemVH(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ) : BaseProfileFeedVH<ProfileTuningCaseItemVH.ProfileTuningCaseItem>(parent, layoutInflater) {
        /**
         * This holder's view is added to feedContainer in the init block below, which runs after
         * this line.
         */
        private val girdTuningCaseVH = GirdTuningCaseVH(itemView as ViewGroup, layoutInflater)
        override fun bindView(t: ProfileTuningCaseItem) {
            super.bindView(t)
            // The wrapped TuningCaseItem is bound after the shared base binding.
            girdTuningCaseVH.bindView(t.tuningCaseItem)
        }

        init {
            this.feedContainer.addView(girdTuningCaseVH.itemView)
        }

        /**
         * Produced by createFeedItem from a GirdTuningCaseVH.TuningCaseItem.
         */
        class ProfileTuningCaseItem(
            val tuningCaseItem: GirdTuningCaseVH.TuningCaseItem,
            feed: FeedBean
        ) : BaseProfileFeedVH.ProfileFeedItem(feed)
    }
}
