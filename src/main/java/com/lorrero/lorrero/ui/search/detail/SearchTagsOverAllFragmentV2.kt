/*
 * Builds the overall search tab: a header holding a tag list, a divider and a user list, above a
 * grid of matching feeds. loadHeaderData reads the keyword from the "fragment_key_word" argument.
 * When the keyword changes, it clears both lists and sends three requests: tags, users from page
 * 0, and feeds from offset 0. Each presenter callback routes its results to its own view, and the
 * tag and user callbacks dismiss the middle view whether they succeed or fail. Load-more pages
 * only the feeds, using the adapter item count as the offset.
 */
package com.lorrero.lorrero.ui.search.detail

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.callback.FollowHeadRecCallback
import app.contract.SearchCallback
import com.lorrero.user.view.SearchUserView
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.tag.TagBean
import com.lorrero.base.entity.user.User
import com.lorrero.lorrero.presenter.search.SearchPresenter
import com.lorrero.lorrero.widget.search.SearchOverallTagListView
import com.lorrero.lorrero.widget.search.SearchOverallUserListView
import com.lorrero.feed.presenter.TagPresenter
import com.lorrero.feed.ui.feed.list.grid.BaseGirdFeedListFragment
import com.lorrero.ucrop.R
import com.lorrero.user.presenter.SearchUserPresenter

class SearchTagsOverAllFragmentV2 : BaseGirdFeedListFragment() {
    var tagPresenter: TagPresenter? = null
    var searchUserPresenter: SearchUserPresenter? = null
    var searchPresenter : SearchPresenter? = null
    var mSearchOverallTagListView: SearchOverallTagListView? = null
    var mSearchOverallUserListView : SearchOverallUserListView ? =null
    /**
     * loadHeaderData compares the argument against this value, so reading the same keyword again
     * sends no requests.
     */
    internal var keyWord: String = ""
    override fun initPresenter() {
        tagPresenter = TagPresenter(object : FollowHeadRecCallback() {
            override fun onSearchTagSuc(beanList: List<TagBean>) {
                super.onSearchTagSuc(beanList)
                // Dismissing on both success and failure means the middle view never stays up
                // after the tag request ends.
                dismissMiddleView()
                mSearchOverallTagListView?.setTagList(beanList)
            }

            override fun onSearchTagFail(e: Throwable) {
                super.onSearchTagFail(e)
                dismissMiddleView()
            }
        })

        searchUserPresenter = SearchUserPresenter(object : SearchUserView() {
            override fun onLoadedUserList(data: List<User>, pageIndex: Int) {
                super.onLoadedUserList(data, pageIndex)
                mSearchOverallUserListView?.setUserList(data,keyWord)
                dismissMiddleView()
            }

            override fun onLoadedUserError(e: Throwable, pageIndex: Int) {
                super.onLoadedUserError(e, pageIndex)
                dismissMiddleView()
            }
        })

        searchPresenter = SearchPresenter(object : SearchCallback() {
            override fun onFeedSuccess(data: MutableList<FeedBean>, pageNum: Int) {
                super.onFeedSuccess(data, pageNum)
                // pageNum is the offset that was passed to searchFeed, so the base class can tell
                // a first page (0) from a later one.
                putFeedList(data,pageNum)
            }

            override fun onFeedError(e: Throwable?, pageNum: Int) {
                super.onFeedError(e, pageNum)
                loadFeedListFail(e,pageNum)
            }
        })


    }

    override fun initView() {
        super.initView()
        // Without the recycler view there is no top container to hold the header, so nothing is
        // built.
        if (pullLoadMoreRecyclerView == null) return

        pullLoadMoreRecyclerView!!.setPullRefreshEnable(false)
        val topContainer = pullLoadMoreRecyclerView!!.topScrollContainer
        topContainer.setBackgroundColor(resources.getColor(R.color.color_FFFFFF))
        context!!.apply {
            val layout = LinearLayout(this)
            layout.orientation = LinearLayout.VERTICAL
            mSearchOverallTagListView = SearchOverallTagListView(this)
            layout.addView(mSearchOverallTagListView)
            val tagListViewLayoutParams = mSearchOverallTagListView?.layoutParams
            tagListViewLayoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            tagListViewLayoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mSearchOverallTagListView?.layoutParams = tagListViewLayoutParams
            // Both lists are added as GONE, and this fragment itself never sets them visible.
            mSearchOverallTagListView?.visibility= View.GONE

            //分割线
            val curView = View(this)
            curView.setBackgroundColor(resources.getColor(R.color.color_EBEBEB))
            layout.addView(curView)
            (curView.layoutParams as LinearLayout.LayoutParams).apply {
                // The cast holds because a child added to a LinearLayout receives
                // LinearLayout.LayoutParams.
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // The height is one raw pixel, not dp, so the line stays one pixel thick on every
                // screen density.
                height = 1
                leftMargin = resources.getDimension(R.dimen.base_padding).toInt()
                rightMargin = resources.getDimension(R.dimen.base_padding).toInt()
                curView.layoutParams = this
            }

            // Added after the divider, so the vertical order is tags, divider, users.
            mSearchOverallUserListView = SearchOverallUserListView(this)
            layout.addView(mSearchOverallUserListView)
            val userListViewLayoutParams = mSearchOverallUserListView?.layoutParams
            userListViewLayoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            userListViewLayoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mSearchOverallUserListView?.layoutParams = userListViewLayoutParams
            mSearchOverallUserListView?.visibility= View.GONE

            topContainer.addView(layout)
            // Read after addView, because the container creates the params only when the view is
            // added.
            val layoutParams = layout.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layout.layoutParams = layoutParams
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
    }

    override fun loadHeaderData() {
        val args = arguments ?: return
        val tempKeyWord = args.getString("fragment_key_word", "")
        if (keyWord != tempKeyWord) {
            keyWord = tempKeyWord
            // Clears old entries before the new requests so results for two keywords never show
            // together.
            mSearchOverallTagListView?.clearTagList()
            mSearchOverallUserListView?.clearUserlist()
            tagPresenter?.searchTags(keyWord)
            // Users start at page 0 and feeds at offset 0, so a new keyword always reloads from
            // the top.
            searchUserPresenter?.searchUsers(keyWord, 0)
            searchPresenter?.searchFeed(keyWord,0)
        }
    }


    /**
     * Left empty because the first feed page is requested in loadHeaderData, together with tags
     * and users.
     */
    override fun startLoadFeedListData() {
    }


    override fun onPushLoadMore() {
        super.onPushLoadMore()
        // Falls back to 0 when the adapter is missing; with 30 items loaded, the next request
        // starts at 30.
        searchPresenter?.searchFeed(keyWord,feedAdapterContainer?.adapter?.dataCount?:0)
    }

}
