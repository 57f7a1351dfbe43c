/*
 * Shows one sort order of product search results as a paged two-column grid. The host passes the
 * search word in through setKeyWord, which empties the list and calls loadPageData for page 0.
 * loadPageData asks CommodityListPresenter for 20 items of that page in this fragment's order. The
 * presenter's callbacks send each page back through addDataList or loadDataListFail. The order and
 * click mode come from the arguments and are read in lazyLoad, which skips loading when no order
 * was given.
 */
package com.lorrero.store.ui.search

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.entity.store.ProductBean
import com.lorrero.base.ui.RecyclerViewBaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.store.R
import com.lorrero.store.bean.SearchProductListResponse
import com.lorrero.store.presenter.CommodityListPresenter
import com.lorrero.store.ui.holder.CommodityViewHolder
import com.lorrero.store.view.CommodityListView

// 商品列表
class ProductListFragment() : RecyclerViewBaseLazyFragment() {
    var commodityListPresenter: CommodityListPresenter? = null
    /**
     * This is the word last applied by setKeyWord. While it is empty, no search request is sent.
     */
    private var keyWord = ""
    var order = ""
    /**
     * It is copied into each CommodityViewHolder as the holder is built, so holders created before
     * lazyLoad reads the argument keep the default 1.
     */
    var clickMode = 1

    override fun createAdapter(): CommonRVAdapterV2 {
        return CommonRVAdapterV2.newBuilder(activity).addItemType(ProductBean::class.java,object : CommonRVAdapterV2.ViewHolderCreator(){
            override fun createVH(parent: ViewGroup,layoutInflater: LayoutInflater): CommonViewHolder<*> {
                var commodityViewHolder = CommodityViewHolder(parent,layoutInflater)
                commodityViewHolder.mode = clickMode
                return commodityViewHolder
            }
        }).build()
    }

    override fun initPresenter() {
        // Both callbacks pass on the page of the request, so each result or failure is handled for
        // the page that was asked for.
        commodityListPresenter = CommodityListPresenter(object : CommodityListView(){
            override fun onSearchProductFail(keyword: String, page: Int, order: String, e: Throwable) {
                super.onSearchProductFail(keyword, page, order, e)
                loadDataListFail(e, page)
            }

            override fun onSearchProductSuc(keyword: String, page: Int, order: String, productsBean: SearchProductListResponse.ProductsBean) {
                super.onSearchProductSuc(keyword, page, order, productsBean)
                addDataList(productsBean.data, page)
            }
        })
    }

    override fun initPullLoadMoreRecyclerView(mRecyclerView: PullLoadMoreRecyclerView) {
        // One off-white stop comes before seven white stops, top to bottom, so the tint is limited
        // to the top of the list.
        ImageUtilsV2.setGradientBg(
            mRecyclerView,
            intArrayOf(
                resources.getColor(R.color.color_FBFBFB),
                resources.getColor(R.color.color_FFFFFF),
                resources.getColor(R.color.color_FFFFFF),
                resources.getColor(R.color.color_FFFFFF),
                resources.getColor(R.color.color_FFFFFF),
                resources.getColor(R.color.color_FFFFFF),
                resources.getColor(R.color.color_FFFFFF),
                resources.getColor(R.color.color_FFFFFF)
            ),
            GradientDrawable.Orientation.TOP_BOTTOM,
        )
        mRecyclerView.setGridLayout(2)
        mRecyclerView.getRecyclerView().setPadding(DensityUtils.dp2px(15f).toInt(), 0, DensityUtils.dp2px(15f).toInt(), 0)
        mRecyclerView.addItemDecoration(
            PullLoadMoreRecyclerView.SpaceItemDecoration(
                DensityUtils.dp2px(10f).toInt(),
                false,
                1,
            )
        )
    }

    override fun lazyLoad() {
        order = arguments?.getString(SEARCH_ORDER_PARAM) ?: ""
        // Bundle.getInt returns 0 for a missing key, so the fallback 1 is used only when arguments
        // itself is null.
        clickMode = arguments?.getInt(CLICK_MODE) ?: 1
        // With no order there is nothing to sort the search by, so the base lazy load is skipped.
        if(order.isEmpty()) return
        super.lazyLoad()

    }

    override fun loadPageData(page: Int) {
        // With no keyword no request is made. The middle view is dismissed and an empty list is
        // given as page 0.
        if (keyWord.length > 0)
            commodityListPresenter?.searchProducts(keyWord, page, 20, order)
        else {
            dismissMiddleView()
            addDataList(ArrayList(), 0)
        }
    }

    fun setKeyWord(keyWord: String) {
        // Passing the same word again returns early, so reselecting a sort tab keeps the list it
        // already loaded. A new word shows loading, empties the list at the first page start and
        // requests page 0.
        if (this.keyWord == keyWord) return
        this.keyWord = keyWord
        showLoading()
        addDataList(ArrayList(), getFirstPageStart())
        loadPageData(0)
    }

    companion object{
        /**
         * These keys match the ones SearchProductActivity.createFragment writes into the
         * arguments.
         */
        const val SEARCH_ORDER_PARAM = "order"
        const val CLICK_MODE = "click_mode"
    }

}
