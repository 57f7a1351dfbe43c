/*
 * Shows a paged list of the users who liked one object, which is described by the likeBean that
 * the host activity assigns. Each page request reaches loadPageData, which asks the presenter for
 * users by the bean's objectId and object type. The presenter's view callbacks pass successes to
 * addDataList and failures to loadDataListFail with the same request tag. Rows are User items
 * drawn by FansVH in a linear layout, with the no-data text shown when the list is empty.
 */
package com.lorrero.lorrero.ui.fourthTab.like

import android.view.View
import com.lorrero.user.view.UserView
import com.lorrero.base.entity.user.User
import com.lorrero.base.ui.RecyclerViewBaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.lorrero.bean.LikeListResponse
import com.lorrero.lorrero.ui.main.notification.fans.FansVH
import com.lorrero.ucrop.R
import com.lorrero.user.presenter.UserPresenterV2

class LikeUserListFragment : RecyclerViewBaseLazyFragment() {
    private var presenter: UserPresenterV2? = null
    var likeBean: LikeListResponse.LikeBean? = null

    override fun createAdapter(): CommonRVAdapterV2 {
        return CommonRVAdapterV2.newBuilder(activity)
                .addItemType(User::class.java, R.layout.fans_list_item_layout, object : CommonRVAdapterV2.ViewHolderCreator() {
                    override fun createVH(itemView: View): CommonViewHolder<*> {
                        return FansVH(itemView)
                    }
                })
                .setEmptyText(getString(R.string.no_data))
                .build()
    }

    override fun initPresenter() {
        presenter = UserPresenterV2(object : UserView() {
            override fun onLikeUserListLoadedSuc(requestTag: Int, resultList: List<User>) {
                super.onLikeUserListLoadedSuc(requestTag, resultList)
                addDataList(resultList, requestTag)
            }

            override fun onLikeUserListLoadedFail(requestTag: Int, t: Throwable) {
                super.onLikeUserListLoadedFail(requestTag, t)
                loadDataListFail(t, requestTag)
            }
        })
    }

    override fun initPullLoadMoreRecyclerView(pullLoadMoreRecyclerView: PullLoadMoreRecyclerView) {
        pullLoadMoreRecyclerView.setLinearLayout()
    }

    override fun loadPageData(pageNum: Int) {
        // Both presenter and likeBean are dereferenced with !!, so initPresenter must have run and
        // the activity must have set likeBean first. The page size is fixed at 20.
        presenter!!.loadLikeUsers(likeBean!!.objectId, likeBean!!.getObjectType(), pageNum, 20)
    }
}
