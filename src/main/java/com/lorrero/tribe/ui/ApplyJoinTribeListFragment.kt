/*
 * Shows the paged list of requests to join one tribe, each row with the applicant's avatar, name,
 * garage, approval button and optional message. A presenter fetches pages of ApplyJoinTribeBean.
 * Its view callback wraps each bean in an ApplyJoinItem and hands the list to the base fragment,
 * and the adapter renders every ApplyJoinItem with ApplyJoinVH. tribeId must be set before the
 * lazy load runs, because a zero id stops loading.
 */
package com.lorrero.tribe.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorrero.base.entity.tribe.ApplyJoinTribeBean
import com.lorrero.base.ui.RecyclerViewBaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.ExpandableTextView
import com.lorrero.base.widget.RoundAngleFrameLayout
import com.lorrero.base.widget.UserGarageTextView
import com.lorrero.base.widget.UserNameTextView
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.tribe.R
import com.lorrero.tribe.presenter.TribeMemberPresenter
import com.lorrero.tribe.widget.ApplyJoinTribePassBtn
import com.lorrero.tribe.presenter.TribeMemberView

class ApplyJoinTribeListFragment : RecyclerViewBaseLazyFragment() {

    /**
     * tribe id
     */
    var tribeId = 0

    /**
     * Built in initPresenter, and every page request goes through it; while it is null,
     * loadPageData silently does nothing.
     */
    var mTribeMemberPresenter: TribeMemberPresenter? = null


    override fun createAdapter(): CommonRVAdapterV2 {
        return CommonRVAdapterV2.newBuilder(context)
            .addItemType(ApplyJoinVH.ApplyJoinItem::class.java, object : CommonRVAdapterV2.ViewHolderCreator() {
                override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                    return ApplyJoinVH(parent, layoutInflater)
                }
            })
            .build()
    }

    override fun initPresenter() {
        mTribeMemberPresenter = TribeMemberPresenter(object : TribeMemberView() {
            override fun onLoadTribeMemberListFail(e: Throwable, pageNo: Int) {
                super.onLoadTribeMemberListFail(e, pageNo)
                loadDataListFail(e, pageNo)
            }

            override fun onLoadedApplyListSuc(data: List<ApplyJoinTribeBean>, pageNo: Int) {
                super.onLoadedApplyListSuc(data, pageNo)
                // Each bean is wrapped so the row's expanded flag lives on the list item rather
                // than on the reused view holder.
                addDataList(ArrayList<ApplyJoinVH.ApplyJoinItem>().apply {
                    data.forEach {
                        add(ApplyJoinVH.ApplyJoinItem(it))
                    }
                }, pageNo)
            }
        })
    }

    override fun initPullLoadMoreRecyclerView(pullLoadMoreRecyclerView: PullLoadMoreRecyclerView) {
        pullLoadMoreRecyclerView.setLinearLayout()
    }

    override fun lazyLoad() {
        // Zero is the unset default, so a fragment shown before tribeId is assigned makes no
        // request.
        if (tribeId == 0) return
        super.lazyLoad()
    }

    override fun loadPageData(pageNo: Int) {
        // Asks for 20 requests per page, passing the base fragment's page number through
        // unchanged.
        mTribeMemberPresenter?.loadApplyList(tribeId, pageNo, 20)
    }

    /**
     * 申请成员item
     */
    class ApplyJoinVH : CommonViewHolder<ApplyJoinVH.ApplyJoinItem>, OnSlowClickListener {

        constructor(parent: ViewGroup, layoutInflater: LayoutInflater) : super(layoutInflater.inflate(R.layout.item_apply_join_tribe_layout, parent, false)) {
            itemView.setOnClickListener(this)
            // Being clickable, the message box consumes its own taps, so touching the message does
            // not also fire the row click.
            itemView.findViewById<RoundAngleFrameLayout>(R.id.roundangleframelayout_apply_msg_container).isClickable = true
            itemView.findViewById<UserNameTextView>(R.id.usernametextview_in_apply_item).drawGender(true)
            itemView.findViewById<UserGarageTextView>(R.id.usergaragetextview_in_apply_item).isShowIngNoCar = true
        }

        override fun bindView(itemData: ApplyJoinItem) {
            // keep the message state of the item previously bound to this holder
            `object`?.expanded = itemView.findViewById<ExpandableTextView>(R.id.expandabletextview_apply_msg).isCollapsed
            // Must stay after the line above, because setText further down overwrites the
            // collapsed state that line reads from the view.
            super.bindView(itemData)
            val applyJoinTribeBean: ApplyJoinTribeBean = itemData.bean
            itemView.findViewById<UserSimpleDraweeView>(R.id.usersimpledraweeview_in_apply_item).setUser(applyJoinTribeBean.user)
            itemView.findViewById<ApplyJoinTribePassBtn>(R.id.applyjointribepassbtn_in_apply_item).setApplyJoinTribeBean(applyJoinTribeBean)
            itemView.findViewById<UserNameTextView>(R.id.usernametextview_in_apply_item).setUser(applyJoinTribeBean.user)
            itemView.findViewById<UserGarageTextView>(R.id.usergaragetextview_in_apply_item).setUser(applyJoinTribeBean.user)
            val layoutParams: ViewGroup.LayoutParams = itemView.findViewById<RoundAngleFrameLayout>(R.id.roundangleframelayout_apply_msg_container).layoutParams
            // A null or empty message shrinks the container to zero height. Any other text
            // restores WRAP_CONTENT, so a recycled row that was shrunk grows back.
            if (applyJoinTribeBean.msg == null || applyJoinTribeBean.msg.isEmpty()) {
                layoutParams.height = 0
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // The flag stored on this item decides how the message opens, and a new item
                // starts with true.
                itemView.findViewById<ExpandableTextView>(R.id.expandabletextview_apply_msg).setText(applyJoinTribeBean.msg, itemData.expanded)
            }
            // Assigning the params back is what makes the view lay out again with the new height.
            itemView.findViewById<RoundAngleFrameLayout>(R.id.roundangleframelayout_apply_msg_container).layoutParams = layoutParams
        }


        override fun onClick(v: View?) {
            super.onClick(v)
        }

        override fun onSlowClick(v: View?) {
            // A tap anywhere on the row is forwarded to the avatar, so the row reacts exactly as
            // its avatar does.
            itemView.findViewById<UserSimpleDraweeView>(R.id.usersimpledraweeview_in_apply_item).callOnClick()
        }

        /**
         * Adapter item for one request: the bean plus a mutable expanded flag that is kept between
         * bindings.
         */
        class ApplyJoinItem {

            var expanded = true
            val bean: ApplyJoinTribeBean

            constructor(bean: ApplyJoinTribeBean) {
                this.bean = bean
            }
        }
    }
}
