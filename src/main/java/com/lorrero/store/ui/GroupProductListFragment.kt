/*
 * Lists the products of one group in a two-column grid, loading them page by page through
 * CommodityListPresenter. The fragment arguments supply the group id and the order. lazyLoad
 * stores them, and the base class's paging then calls loadPageData. The presenter's callbacks feed
 * the results or errors back through addDataList and loadDataListFail.
 */
package com.lorrero.store.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.store.view.CommodityListView
import com.lorrero.base.entity.store.ProductBean
import com.lorrero.base.ui.RecyclerViewBaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.store.presenter.CommodityListPresenter
import com.lorrero.store.ui.holder.CommodityViewHolder

class GroupProductListFragment : RecyclerViewBaseLazyFragment() {
  companion object {
    const val GROUP_ID_PARAM = "group_id"
    const val ORFER = "order"
  }

  // presenter
  lateinit var commodityListPresenter: CommodityListPresenter
  override fun createAdapter(): CommonRVAdapterV2 {
    return CommonRVAdapterV2
        .newBuilder(activity)
        .addItemType(ProductBean::class.java, ProductItemFactory())
        .build()
  }

  private var groupId = ""
  private var order = ""

  /**
   * Both callbacks pass the page number back, so the base class can tell a first-page result from
   * an appended one.
   */
  override fun initPresenter() {
    commodityListPresenter =
        CommodityListPresenter(object : CommodityListView() {
          override fun onYouZanProductListLoadedFail(
              groupId: String, page: Int, e: Throwable
          ) {
            super.onYouZanProductListLoadedFail(groupId, page, e)
            loadDataListFail(e, page)
          }

          override fun onYouZanProductListLoadedSuc(
              groupId: String,
              page: Int,
              products: List<ProductBean>
          ) {
            super.onYouZanProductListLoadedSuc(groupId, page, products)
            addDataList(products, page)
          }
        })
  }

  override fun initPullLoadMoreRecyclerView(pullLoadMoreRecyclerView: PullLoadMoreRecyclerView) {
    // The grid has two columns, with 20dp of side padding on the list and 10dp of spacing between
    // items.
    pullLoadMoreRecyclerView.setGridLayout(2)
    pullLoadMoreRecyclerView.recyclerView.setPadding(
        DensityUtils.dp2px(20f).toInt(), 0, DensityUtils.dp2px(20f).toInt(), 0)
    pullLoadMoreRecyclerView.addItemDecoration(
        PullLoadMoreRecyclerView.SpaceItemDecoration(DensityUtils.dp2px(10.0f).toInt(), false, 1))
  }

  override fun lazyLoad() {
    groupId = arguments?.getString(GROUP_ID_PARAM) ?: ""

    order = arguments?.getString(ORFER) ?: ""

    // Loading starts only when both arguments are present and non-empty; otherwise the list stays
    // unloaded.
    if (groupId.isNotEmpty() && order.isNotEmpty()) {
      super.lazyLoad()
    }
  }

  override fun getFirstPageStart(): Int {
    return 1
  }

  override fun loadPageData(page: Int) {
    if (page == getFirstPageStart()) {
      commodityListPresenter.loadGroupProducts(groupId, 1, 20, order)
    } else {
      // Later page numbers are worked out from the number of items already shown, at 20 per page.
      // For example, 40 items give ceil(40/20)+1 = 3, and 45 items give ceil(2.25)+1 = 4. With no
      // adapter the count falls back to 0.0, which gives page 1.
      commodityListPresenter.loadGroupProducts(groupId,
          Math.ceil(mAdapter?.dataCount?.toDouble()?.div(20) ?: 0.0)
              .toInt() + 1, 20, order)
    }
  }

  class ProductItemFactory : CommonRVAdapterV2.ViewHolderCreator() {
    override fun createVH(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): CommonViewHolder<*> {
      return CommodityViewHolder(parent, layoutInflater)
    }
  }
}
