/*
 * Shows a user's products in a two-column pull-to-refresh grid and loads them through
 * CommodityListPresenter, 20 at a time. lazyLoad reads the target uid and sets up the grid, the
 * adapter and the pull listener. It then creates the presenter with a CommodityListView callback
 * and asks for the first page. Every request carries an offset, and the callback uses that offset
 * to choose between replacing the list and appending to it, or between a retry view and a toast on
 * failure.
 */
package com.lorrero.store.ui

import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.store.ProductBean
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.store.R
import com.lorrero.store.presenter.CommodityListPresenter
import com.lorrero.store.view.CommodityListView

class UserCommodityListFragment : BaseLazyFragment() {
    /**
     * Set from arguments in lazyLoad; Bundle.getInt yields 0 when the key is absent, so this stays
     * null only when the fragment has no arguments.
     */
    var uid: Int? = null
    lateinit var commodityListPresenter: CommodityListPresenter
    lateinit var commonRVAdapter: CommonRVAdapterV2
    override fun setContentView(): Int {
        return R.layout.fragment_commodity_list
    }

    override fun doubleClickScrollToTop() {
        view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_commodity_list)
            ?.smoothScrollToTop()
    }

    override fun lazyLoad() {
        uid = arguments?.getInt("fragment_target_uid")

        view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_commodity_list)
            .setGridLayout(2)
        view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_commodity_list)
            .addItemDecoration(
                PullLoadMoreRecyclerView.SpaceItemDecoration(
                    DensityUtils.dp2px(
                        16f
                    ).toInt(), false, 1
                )
            )

        // ProductBean is the only item type registered, so every row is built by
        // CommodityItemFactory.
        commonRVAdapter = CommonRVAdapterV2.newBuilder(activity)
            .addItemType(ProductBean::class.java, CommodityItemFactory())
            .build()
        view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_commodity_list)
            .setAdapter(commonRVAdapter)
        view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_commodity_list)
            .setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener {
                override fun onRefresh() {
                    commodityListPresenter.loadProductList(
                        null,
                        uid,
                        0,
                        20
                    )
                }

                // The current item count becomes the next offset: with 20 items shown, the request
                // asks for offset 20 and the reply is appended.
                override fun onLoadMore() {
                    commodityListPresenter.loadProductList(
                        null,
                        uid,
                        commonRVAdapter.dataCount,
                        20
                    )
                }
            })

        commodityListPresenter = CommodityListPresenter(
            object : CommodityListView() {
                override fun onLoadProductList(products: MutableList<ProductBean>, offset: Int) {
                    super.onLoadProductList(products, offset)
                    dismissMiddleView()
                    view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_commodity_list)
                        .setPullLoadMoreCompleted()
                    // Offset 0 means a first load or a refresh, so the list is replaced; any other
                    // offset adds the page to the end.
                    when (offset) {
                        0 -> {
                            commonRVAdapter.resetData(products.toTypedArray())
                        }
                        else -> {
                            commonRVAdapter.append(products.toTypedArray())
                        }
                    }
                }

                override fun onLoadProductListFail(e: Throwable, offset: Int) {
                    super.onLoadProductListFail(e, offset)
                    dismissMiddleView()
                    view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_commodity_list)
                        .setPullLoadMoreCompleted()
                    // A failed first page leaves nothing to show, so the retry view appears; a
                    // failed later page keeps the loaded items and only shows a toast.
                    when (offset) {
                        0 -> {
                            showRetryView()
                        }
                        else -> {
                            ToastUtils.showLong(R.string.load_more_fail)
                        }
                    }

                }

            }
        )
        commodityListPresenter.loadProductList(null, uid, 0, 20)
    }

    /**
     * Starts again from offset 0, the same request that lazyLoad makes.
     */
    override fun retry() {
        super.retry()
        commodityListPresenter.loadProductList(null, uid, 0, 20)
    }

}
