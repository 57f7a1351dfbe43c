/*
 * Lists the tribes of the signed-in user so that one can be picked as the target of a post. The
 * whole list comes from a single TribePresenter request, so load more is switched off and pull to
 * refresh just repeats that request. The result is always passed as page 0. Tapping a row in a
 * tribe where the user may post broadcasts the choice on an event channel and closes the hosting
 * activity.
 */
package com.lorrero.tribe.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.tribe.TribeBean
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.ui.RecyclerViewBaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.AppUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.tribe.presenter.TribePresenter
import com.lorrero.tribe.ui.holder.TribeInIndexHolder
import com.lorrero.tribe.view.TribeView
import app.event.TribeEvent
import session.UserSession

class SelectTribeListFragment : RecyclerViewBaseLazyFragment() {

    private var tribeindexPresenter: TribePresenter? = null

    override fun createAdapter(): CommonRVAdapterV2 {
        return CommonRVAdapterV2.newBuilder(context)
            .addItemType(TribeBean::class.java, object : CommonRVAdapterV2.ViewHolderCreator() {
                override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                    return SelectTribeVH(parent, layoutInflater)
                }
            })
            .setEmptyText("未加入部落")
            .build()
    }

    override fun initPresenter() {
        tribeindexPresenter = TribePresenter(object : TribeView() {
            override fun onLoadUserTribeListFail(e: Throwable?) {
                super.onLoadUserTribeListFail(e)
                loadDataListFail(e, 0)
            }

            override fun onLoadUserTribeListSuc(list: MutableList<TribeBean>?) {
                super.onLoadUserTribeListSuc(list)
                // The whole result is reported as page 0, since the request has no paging.
                addDataList(list, 0)
            }
        })
    }

    override fun initPullLoadMoreRecyclerView(pullLoadMoreRecyclerView: PullLoadMoreRecyclerView) {
        pullLoadMoreRecyclerView.setLinearLayout()
        pullLoadMoreRecyclerView.setPushRefreshEnable(false)
        pullLoadMoreRecyclerView.setPullRefreshEnable(true)
    }

    override fun loadPageData(pageNo: Int) {
        // pageNo is ignored, and every call asks for the full tribe list of the current user.
        tribeindexPresenter?.loadUserTribeList(UserSession.getInstance().getUserId())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the presenter is detached and dropped here, later loadPageData calls do nothing
        // until it is created again.
        tribeindexPresenter?.let {
            it.onDetch()
            tribeindexPresenter = null
        }
    }

    class SelectTribeVH : CommonViewHolder<TribeBean>, OnSlowClickListener {

        /**
         * Shared row binder for the tribe layout; this view holder only adds the selection
         * behaviour.
         */
        private var holder: TribeInIndexHolder

        constructor(parent: ViewGroup, layoutInflater: LayoutInflater) :

                super(layoutInflater.inflate(TribeInIndexHolder.LAYOUT_RES, parent, false)) {
            holder = TribeInIndexHolder(itemView)
            itemView.setOnClickListener(this)
            // The action view gets the same listener, so tapping it selects the tribe just like
            // tapping the row.
            holder.getActionView().setOnClickListener(this)
        }

        override fun bindView(itemData: TribeBean) {
            super.bindView(itemData)
            holder.bindTribe(itemData)
        }

        override fun onClick(v: View?) {
            super.onClick(v)
        }

        override fun onSlowClick(v: View?) {
            // Only members and the leader may post, so anyone else gets a toast and nothing is
            // selected.
            if (!`object`.isTribeMember && !`object`.iamLeader()) {
                ToastUtils.showShort("需要成为${`object`.tribe_name}部落成员,才可在该部落发布内容")
                return
            }
            // Subscribers on this channel receive the chosen tribe's id and name, and then the
            // activity holding the clicked view is finished.
            LiveDataBus.getInstance().getTypedChannel("select_post_feed_tribe", TribeEvent::class.java)
                .postValue(TribeEvent(`object`.id, `object`.tribe_name))
            AppUtils.findContextActivity(v?.context)?.finish()
        }

    }
}
