/*
 * Shows a tribe's members in a pull-to-refresh list whose rows are either String section titles or
 * User entries, with a sticky-header decoration drawn from the same adapter. Nothing is built
 * until lazyLoad runs: it creates the adapter, wires pull-to-refresh and load-more to the
 * presenter, then asks for the first page of 20. Presenter callbacks decide from the start offset
 * whether to replace or extend the list, and to show retry, empty or toast feedback. A
 * "quite_tribe" event on LiveDataBus, observed only once lazyLoad has run, drops the quitting
 * user's row from the adapter.
 */
package com.lorrero.tribe.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.tribe.TribeBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.widget.stickey.StickHeaderItemDecoration
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.tribe.R
import com.lorrero.tribe.presenter.TribeMemberPresenter
import app.event.TribeQuitEvent
import com.lorrero.tribe.presenter.TribeMemberView as TribeMemberListCallback

class TribeMemberListFragment : BaseLazyFragment() {

    /**
     * Stays null until lazyLoad, so getMemberList returns an empty list and the event handler does
     * nothing before then.
     */
    var adapter: TribeMemberListAdapter? = null

    var tribeMemberPresenter: TribeMemberPresenter? = null

    /**
     * Read only when a User view holder is created, so a later assignment reaches only holders
     * created afterwards.
     */
    var tribeBean: TribeBean? = null

    override fun setContentView(): Int  = R.layout.fragment_member_list

    private fun initLiveData() {
        LiveDataBus.observeOwner(
            this,
            "quite_tribe", TribeQuitEvent::class.java,
            object : BaseLiveObserver<TribeQuitEvent>() {
                override fun onEventReceived(t: TribeQuitEvent) {
                    // A row is removed only when quitSuccess is set and the event's tribe
                    // id equals this fragment's forum id. A missing argument is compared as 0.
                    if (t.isQuitSuccess && t.tribe.id == (arguments?.getInt("fragment_forum_id") ?: 0)) {
                        adapter?.removeMember(t.uid)
                    }
                }
            }
        )
    }

    override fun doubleClickScrollToTop() {
        // requireView throws if the fragment has no view, so this must only run while the view
        // exists.
        requireView().findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_member_list)?.smoothScrollToTop()
    }

    fun getMemberList():List<User> {
        return adapter?.getAllMembers() ?: ArrayList()
    }

    override fun lazyLoad() {
        requireView().findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_member_list).setLinearLayout()
        // Builds a list of mixed item types: String items get title holders and User items get
        // member holders, and the result is cast to TribeMemberListAdapter, so a builder returning
        // another adapter type throws here.
        adapter = TribeMemberListAdapter.newBuilder(context)
            .addItemType(String::class.java, object: CommonRVAdapterV2.ViewHolderCreator() {
                override fun createVH(
                    parent: ViewGroup,
                    layoutInflater: LayoutInflater
                ): CommonViewHolder<String> {
                    return TribeMemberTitleVH(parent, layoutInflater)
                }
            })
            .addItemType(User::class.java, object: CommonRVAdapterV2.ViewHolderCreator() {
                override fun createVH(
                    parent: ViewGroup,
                    layoutInflater: LayoutInflater
                ): CommonViewHolder<User> {
                    return TribeMemberItemVH(parent, layoutInflater).apply {
                        this.setTribe(tribeBean)
                    }
                }
            })
            .setEmptyText(getString(R.string.no_data)).build() as TribeMemberListAdapter

        // The decoration reads from the same adapter, so it has to be created after the adapter is
        // built.
        requireView().findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_member_list).addItemDecoration(StickHeaderItemDecoration(adapter!!))

        requireView().findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_member_list).setAdapter(adapter)
        requireView().findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_member_list).setOnPullLoadMoreListener(object: PullLoadMoreRecyclerView.PullLoadMoreListener{
            override fun onRefresh() {
                // Refresh always asks for offset 0, which the success callback treats as a full
                // replacement.
                tribeMemberPresenter?.loadTribeMemberList(arguments?.getInt("fragment_forum_id")?:0,0, 20)
            }

            override fun onLoadMore() {
                // The next page starts at the adapter's current data count, e.g. after 40 loaded
                // items the request is offset 40, size 20.
                tribeMemberPresenter?.loadTribeMemberList(arguments?.getInt("fragment_forum_id")?:0,adapter?.dataCount?:0, 20)
            }
        })

        // Assigned after the pull listener is set; the listener's safe calls are no-ops until this
        // assignment.
        tribeMemberPresenter = TribeMemberPresenter(object: TribeMemberListCallback(){
            override fun onLoadTribeMemberListSuc(data: MutableList<User>, start: Int) {
                super.onLoadTribeMemberListSuc(data, start)
                dismissMiddleView()
                requireView().findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_member_list).setPullLoadMoreCompleted()

                // Offset 0 means a first load or refresh, so the list is replaced; any other
                // offset adds the page to the existing members.
                when (start) {
                    0 -> {
                        adapter?.replaceMembers(data)
                    }
                    else -> {
                        adapter?.groupMembers(data)
                    }
                }
                if(adapter?.dataCount == 0){
                    showEmptyView(getString(R.string.no_data))
                }

                // An empty page at a non-zero offset means paging has reached the end, so only a
                // toast is shown and the list is kept.
                if (start != 0 && data.isEmpty()) {
                    ToastUtils.showLong(
                        getString(R.string.list_footer_end)
                    )
                }
            }

            override fun onLoadTribeMemberListFail(e: Throwable, start: Int) {
                super.onLoadTribeMemberListFail(e, start)
                dismissMiddleView()
                requireView().findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_member_list).setPullLoadMoreCompleted()

                // A failed first page leaves nothing to show, so the retry view appears, whose
                // retry() reloads offset 0; a failed later page keeps the list and only shows a
                // toast.
                when (start) {
                    0 -> {
                        showRetryView()
                    }
                    else -> {
                        ToastUtils.showLong(R.string.load_more_fail)
                    }
                }
            }

        })
        // First page: offset 0, 20 members, with forum id 0 when the argument is missing.
        tribeMemberPresenter?.loadTribeMemberList(arguments?.getInt("fragment_forum_id")?:0,0, 20)
        showLoading()

        initLiveData()
    }

    override fun retry() {
        super.retry()
        tribeMemberPresenter?.loadTribeMemberList(arguments?.getInt("fragment_forum_id")?:0,0, 20)
    }

}
