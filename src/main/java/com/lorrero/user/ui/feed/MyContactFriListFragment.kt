/*
 * Lists the current user's follows under a title row and adds recent conversations through the
 * adapter. Its overrides plug into RecyclerViewBaseLazyFragment for the adapter, the presenter,
 * list setup and page loading. The first page becomes a title string plus User rows, after which
 * recent chats are fetched and passed to ContactFriListAdapter.insertRecentChats. Rows are told
 * apart by class: String for titles, User for contacts and RenctConversation for groups, each with
 * its own holder. mSelectType goes to every contact and group holder and also decides whether
 * recent chats reload fully.
 */
package com.lorrero.user.ui.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.user.view.UserView
import com.lorrero.base.entity.user.User
import com.lorrero.base.ui.RecyclerViewBaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.StringUtils
import com.lorrero.base.utils.EasyAES
import com.lorrero.base.widget.stickey.StickHeaderItemDecoration
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.user.R
import com.lorrero.user.bean.UserFocusListResponse
import com.lorrero.user.presenter.UserPresenterV2
import com.lorrero.base.rpc.RongYunRPCInter
import session.UserSession

class MyContactFriListFragment : RecyclerViewBaseLazyFragment() {

    var userPresenterV2: UserPresenterV2? = null

    /**
     * Read each time a contact or group holder is created, so a change reaches only holders made
     * afterwards. A value of 1 also makes getRecentChat reload all conversations.
     */
    var mSelectType = 0

    var adapter: ContactFriListAdapter? = null
    override fun createAdapter(): CommonRVAdapterV2 {
        // Cast to ContactFriListAdapter and kept in a field so getRecentChat can call
        // insertRecentChats and initPullLoadMoreRecyclerView can pass it to the sticky header
        // decoration.
        adapter = ContactFriListAdapter.createBuilder(context!!)
            .addItemType(String::class.java, ContactFriTitleVHFactory())
            .addItemType(
                User::class.java,
                object : CommonRVAdapterV2.ViewHolderCreator() {
                    override fun createVH(
                        parent: ViewGroup,
                        layoutInflater: LayoutInflater
                    ): CommonViewHolder<*> {
                        return ContactFriItemVH(parent, layoutInflater, mSelectType)
                    }
                })
            .addItemType(
                RongYunRPCInter.RenctConversation::class.java,
                object : CommonRVAdapterV2.ViewHolderCreator() {
                    override fun createVH(
                        parent: ViewGroup,
                        layoutInflater: LayoutInflater
                    ): CommonViewHolder<*> {
                        return RenctContactGroupItemVH( parent, layoutInflater, mSelectType)
                    }
                })
            .setEmptyText(getString(R.string.no_data)).build() as ContactFriListAdapter
        return adapter!!
    }

    override fun initPresenter() {
        userPresenterV2 = UserPresenterV2(object : UserView() {
            override fun onLoadMyFocusListSuc(userFocusListResponse: UserFocusListResponse?, offset: Int) {
                super.onLoadMyFocusListSuc(userFocusListResponse, offset)
                // A null response is treated as an empty page.
                val followers = userFocusListResponse?.followers ?: ArrayList<User>()
                if (offset == 0) {
                    // The first page starts with the title string, which the String item type
                    // shows as a title row. With 3 followers, offset 0 therefore yields 4 rows.
                    val objects = ArrayList<Any>()
                    objects.add("我的关注")
                    objects.addAll(followers)
                    addDataList(objects, offset)
                    // Recent chats are fetched only after the first page, never after later pages.
                    getRecentChat(mSelectType == 1)
                } else {
                    addDataList(followers, offset)
                }
            }

            override fun onloadMyFocusListFail(e: Throwable?, offset: Int) {
                super.onloadMyFocusListFail(e, offset)
                loadDataListFail(e, offset)
            }

        })
    }

    private fun getRecentChat(reloadAll: Boolean) {
        UserSession.getRongYunRPC().getRecentChat(
            reloadAll,
            object : RongYunRPCInter.OnRecentGroupConversationListener {
                override fun onSuccess(conversations: List<RongYunRPCInter.RenctConversation>) {
                    var chats = ArrayList<Any>()
                    conversations.forEach {
                        // Private conversations are turned into User rows so they use the contact
                        // holder. Every other type stays a RenctConversation row for the group
                        // holder.
                        if (it.consationType == RongYunRPCInter.RenctConversation.PRIVATE_CONVERSATION) {
                            val user = User()
                            user.avatar = it.portraitUri.toString()
                            user.nickname = (it.conversationTitle)
                            // targetId goes through EasyAES.decryptString. The id is set only when
                            // the result is a non-empty integer string; otherwise the User keeps
                            // its default id.
                            val userId = EasyAES.decryptString(it.targetId)
                            if (userId.isNullOrEmpty() || !StringUtils.isInt(userId)) {
                            } else {
                                user.id = userId.toInt()
                            }
                            chats.add(user)
                        } else {
                            chats.add(it)
                        }
                    }
                    adapter?.insertRecentChats(chats)
                    // The scroll to the top waits 500 ms and is posted only if the fragment has a
                    // view at that moment.
                    view?.postDelayed({
                        pullLoadMoreRecyclerView?.recyclerView?.smoothScrollToPosition(0)
                    },500)
                }
            },
        )
    }

    override fun lazyLoad() {
        super.lazyLoad()
        AppUtils.hideKeyBoard(view, context)
    }

    override fun initPullLoadMoreRecyclerView(pullLoadMoreRecyclerView: PullLoadMoreRecyclerView) {
        pullLoadMoreRecyclerView.setLinearLayout()
        // adapter!! requires createAdapter to have run before this method.
        pullLoadMoreRecyclerView.addItemDecoration(StickHeaderItemDecoration(adapter!!))
        // Pull-to-refresh is off, so the list reloads from the start only through retry.
        pullLoadMoreRecyclerView.setPullRefreshEnable(false)
        pullLoadMoreRecyclerView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                super.onScrollStateChanged(recyclerView, newState)
                // The keyboard is hidden on every scroll state change, including when scrolling
                // starts.
                AppUtils.hideKeyBoard(pullLoadMoreRecyclerView, activity)
            }
        })
    }

    override fun loadPageData(offset: Int) {
        userPresenterV2?.loadMyFocusList(offset)
    }

    override fun retry() {
        super.retry()
        // Retry restarts at offset 0, which adds the title row again and fetches recent chats
        // again.
        userPresenterV2?.loadMyFocusList(0)
    }

}
