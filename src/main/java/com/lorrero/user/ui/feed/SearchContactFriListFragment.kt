/*
 * A lazily loaded list of users found for the keyword passed in the fragment arguments, paged by
 * start index. lazyLoad sets up the PullLoadMoreRecyclerView, an adapter whose rows are
 * ContactFriItemVH built with mSelectType, and a SearchUserPresenter, then loads from index 0.
 * loadData clears the list when the index is 0 and asks the presenter for results. The presenter's
 * callbacks replace or append rows depending on the start index, and show a retry view, a toast or
 * an empty view. mSelectType must be set before rows are created.
 */
package com.lorrero.user.ui.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.user.User
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.AppUtils
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.user.R
import com.lorrero.user.presenter.SearchUserPresenter
import com.lorrero.user.view.SearchUserView

class SearchContactFriListFragment : BaseLazyFragment() {

    var searchUserPresenter: SearchUserPresenter? = null

    override fun setContentView(): Int {
        return R.layout.fragment_my_contact_fri_list;
    }

    override fun doubleClickScrollToTop() {
        view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_member_list)?.smoothScrollToTop()
    }

    /**
     * Passed to each row holder when createVH builds it, so a later change affects only holders
     * created afterwards.
     */
    var mSelectType: Int = 0


    var adapter:CommonRVAdapterV2? = null
    override fun lazyLoad() {
        view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_member_list).setLinearLayout()
        view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_member_list)
                .setPullRefreshEnable(false)
        // Any change in scroll state hides the soft keyboard.
        view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_member_list).recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                AppUtils.hideKeyBoard(view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_member_list),activity)
            }
        })
        adapter = CommonRVAdapterV2.newBuilder(context)
                .addItemType(User::class.java, object : CommonRVAdapterV2.ViewHolderCreator() {
                    override fun createVH(parent: ViewGroup, inflater: LayoutInflater): CommonViewHolder<*> {
                        var holder: ContactFriItemVH = ContactFriItemVH(parent, inflater, mSelectType)
                        holder.setShowSex(false)
                        return holder
                    }
                }).setEmptyText("").build()
        view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_member_list).setAdapter(adapter)
        view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_member_list).setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onRefresh() {
            }

            override fun onLoadMore() {
                // The next page starts at the number of rows already held; for example, after 20
                // rows the request uses startIndex 20.
                loadData(if (adapter == null) 0 else adapter!!.dataCount)
            }
        })
        searchUserPresenter = SearchUserPresenter(object : SearchUserView() {
            override fun onLoadedUserError(e: Throwable, startIndex: Int) {
                super.onLoadedUserError(e, startIndex)
                dismissMiddleView()
                view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_member_list).setPullLoadMoreCompleted()
                // A failed first page switches to the retry view, while a failed later page keeps
                // the existing rows and only shows a toast.
                if (startIndex == 0) {
                    showRetryView()
                } else {
                    ToastUtils.showLong(R.string.load_more_fail)
                }
            }

            override fun onLoadedUserList(users: List<User>, startIndex: Int) {
                super.onLoadedUserList(users, startIndex)
                dismissMiddleView()
                view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_member_list).setPullLoadMoreCompleted()
                if (startIndex == 0) {
                    adapter?.resetData(users.toTypedArray())
                } else {
                    adapter?.append(users.toTypedArray())
                }
                // The empty view appears only when no rows remain after replacing or appending, so
                // an empty later page leaves earlier rows visible.
                if (adapter != null && adapter?.dataCount == 0) {
                    showEmptyView(getString(R.string.no_data))
                }
            }
        })
        showLoading()
        loadData(0)
    }

    fun loadData(startIndex: Int) {
        // A fresh search clears the old rows first so stale results never mix with the new first
        // page.
        if (startIndex == 0) {
            var empty = arrayListOf<User>()
            adapter?.resetData(empty.toTypedArray())
            showLoading()
        }
        // A missing arguments bundle or keyword falls back to an empty string.
        searchUserPresenter?.searchUsersSimple(arguments?.getString(KEY_WORD) ?: "", startIndex)
    }

    /**
     * Restarts from the first page after the base class's retry handling.
     */
    override fun retry() {
        super.retry()
        loadData(0)
    }

    /**
     * 伴生对象
     */
    companion object {
        @JvmStatic
        val KEY_WORD: String = "key_word"
    }
}
