/*
 * Shows recommended users page by page. Each page number from the base fragment goes to
 * userPresenterV2.loadUsersPage with a size of 20. Successful results are appended via addDataList
 * with the same tag. Failures are handed to loadDataListFail. Rows are rendered by
 * RecUserHolderFactory.
 */
package com.lorrero.lorrero.ui.user.relation

import com.lorrero.base.entity.user.User
import com.lorrero.base.ui.RecyclerViewBaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.widget.recyclerview.VerticalSpaceItemDecoration
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.ucrop.R
import com.lorrero.user.presenter.UserPresenterV2
import com.lorrero.user.view.UserView

class RecommendUserListFragment : RecyclerViewBaseLazyFragment() {
    var userPresenterV2: UserPresenterV2? = null

    override fun createAdapter(): CommonRVAdapterV2 {
        return CommonRVAdapterV2.newBuilder(context).addItemType(User::class.java, RecUserHolderFactory())
                .build()
    }

    override fun initPresenter() {
        userPresenterV2 = UserPresenterV2(object : UserView() {
            override fun onloadMoreRecommendUserListSuc(users: List<User>, tag: Int) {
                super.onloadMoreRecommendUserListSuc(users, tag)
                addDataList(users,tag)
            }

            // Does not call super and only reports the failure to the base list handling.
            override fun onloadMoreRecommendUserListFail(e: Throwable, tag: Int) {
                loadDataListFail(e, tag)
            }
        })
    }

    override fun initPullLoadMoreRecyclerView(pullLoadMoreRecyclerView: PullLoadMoreRecyclerView) {
        pullLoadMoreRecyclerView.setBackgroundColor(this.resources.getColor(R.color.color_FAFAFA))
        // The padding goes on the inner recyclerView, not the outer widget as in
        // NearbyUserFragment.
        pullLoadMoreRecyclerView.recyclerView.setPadding(DensityUtils.dp2px(10f).toInt(), 0, DensityUtils.dp2px(10f).toInt(), 0)
        pullLoadMoreRecyclerView.recyclerView.addItemDecoration(VerticalSpaceItemDecoration(DensityUtils.dp2px(10f).toInt(), DensityUtils.dp2px(10f).toInt()))
        pullLoadMoreRecyclerView.setLinearLayout()
    }

    override fun loadPageData(page: Int) {
        // Pages are fixed at 20 users. The page number passes through unchanged, including the
        // first page.
        userPresenterV2?.loadUsersPage(page, 20)
    }


}
