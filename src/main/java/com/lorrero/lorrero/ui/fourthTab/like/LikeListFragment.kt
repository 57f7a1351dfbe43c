/*
 * Lists the likes page by page through LikePresenter, which reports back through LikeListCallback.
 * The base fragment asks for pages through loadPageData, and results go back to it through
 * addDataList or loadDataListFail, each with the targetId the callback received.
 */
package com.lorrero.lorrero.ui.fourthTab.like

import android.view.LayoutInflater
import android.view.ViewGroup
import app.contract.LikeListCallback
import app.event.ExitEvent
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.ui.RecyclerViewBaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.lorrero.bean.LikeListResponse
import com.lorrero.lorrero.model.rest.helper.UnreadHelper
import com.lorrero.lorrero.presenter.like.LikePresenter
import com.lorrero.lorrero.ui.fourthTab.like.holder.LikeListVH
import com.lorrero.ucrop.R

/**
 * The likes the user's posts, comments and cars got, 20 a page; a row opens the users who liked.
 * Showing the first page clears the likes count.
 */
class LikeListFragment : RecyclerViewBaseLazyFragment() {
    private var likePresenter: LikePresenter? = null

    override fun createAdapter(): CommonRVAdapterV2 {
        return CommonRVAdapterV2.newBuilder(activity)
                .addItemType(LikeListResponse.LikeBean::class.java, object : CommonRVAdapterV2.ViewHolderCreator() {
                    override fun createVH(parent: ViewGroup, inflater: LayoutInflater): CommonViewHolder<*> {
                        return LikeListVH(parent, inflater)
                    }
                })
                .setEmptyText(getString(R.string.no_data))
                .build()
    }

    override fun initPullLoadMoreRecyclerView(pullLoadMoreRecyclerView: PullLoadMoreRecyclerView) {
        pullLoadMoreRecyclerView.setLinearLayout()
    }

    override fun loadPageData(page: Int) {
        // The page size is fixed at 20; nothing loads while the presenter is null, which is before
        // initPresenter runs or after onDestroyView.
        likePresenter?.loadLikes(page, 20)
    }

    override fun initPresenter() {
        likePresenter = LikePresenter(object : LikeListCallback {
            override fun onLikeListSuccess(likes: List<LikeListResponse.LikeBean>, targetId: Int) {
                // A targetId of 0 zeroes the shared likes count and posts on
                // "message_count_refresh", which MainActivityV2 answers by having the Messages
                // page read its unread counts again.
                if (targetId == 0) {
                    UnreadHelper.getInstance().likeCount = 0
                    LiveDataBus.getInstance().getTypedChannel("message_count_refresh", ExitEvent::class.java).postValue(ExitEvent())
                }
                addDataList(likes, targetId)
            }

            override fun onLikeListError(throwable: Throwable, targetId: Int) {
                loadDataListFail(throwable, targetId)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches and drops the presenter together with the view, so the callback object that
        // holds this fragment is let go; loads do nothing until initPresenter sets a new
        // presenter.
        likePresenter?.onDetch()
        likePresenter = null
    }
}
