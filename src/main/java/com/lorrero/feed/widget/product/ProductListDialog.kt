/*
 * Shows a given list of products in a bottom sheet three fifths of the screen high. onViewCreated
 * sets up a vertical list with pull refresh off, then wraps each ProductBean in
 * FeedDetailProductVH.ProductItem, the only type registered with the adapter, so every row is
 * drawn by FeedDetailProductVH. The products are read once, when the view is created, and later
 * changes to the property are not shown.
 */
package com.lorrero.feed.widget.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorrero.base.entity.store.ProductBean
import com.lorrero.base.ui.BaseBottomSheetDialogFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.feed.R
import com.lorrero.feed.presenter.feed.FeedCollectionPresenter
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailProductVH
import app.feedtype.FeedType2

/**
 * 商品列表弹窗
 * */
class ProductListDialog : BaseBottomSheetDialogFragment(){
    private var pullloadmorerecyclerview: PullLoadMoreRecyclerView? = null
    private var adapter: CommonRVAdapterV2? = null
    private var feedCollectPresenter: FeedCollectionPresenter? = null
    /**
     * Must be set before onViewCreated; a null or empty list leaves the sheet blank.
     */
    var products: List<ProductBean>? = null //商品列表

    override fun getFragmentHeight(): Int {
        // For example, a 2000 px tall screen gives 2000 * 3 / 5 = 1200 px.
        return ScreenUtils.getScreenHeight(context)  * 3 / 5
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view returned by super is discarded and replaced by this layout.
        return layoutInflater.inflate(R.layout.dialog_produt_list,container,false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        pullloadmorerecyclerview = view.findViewById(R.id.recyclerView_feed_products)
        pullloadmorerecyclerview?.setLinearLayout()
        pullloadmorerecyclerview?.setPullRefreshEnable(false)
        adapter = CommonRVAdapterV2.newBuilder(context)
            .addItemType(FeedDetailProductVH.ProductItem::class.java, object : CommonRVAdapterV2.ViewHolderCreator() {
                override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*>? {
                    return FeedDetailProductVH(parent, layoutInflater)

                }
            })
            .setShowFootView(false)
            .setBottomFootHeight(0)
            .build()
        pullloadmorerecyclerview?.setAdapter(adapter)
        view.findViewById<View>(R.id.close_container).setOnClickListener {
            dismissMiddleView()
            // Dismissing with state loss allowed keeps the close button working even after the
            // host's state has been saved.
            dismissAllowingStateLoss()
        }
        if ((products?.size ?: 0) > 0) {
            val finalData = ArrayList<Any>()
            products?.let {
                if (it.size > 0) {
                    for (bean in it) {
                        // Each product is tagged with DETAIL_PRODUCT_TYPE; the adapter has no
                        // holder registered for bare ProductBean, only for this wrapper.
                        val productItem = FeedDetailProductVH.ProductItem(bean, FeedType2.DETAIL_PRODUCT_TYPE)
                        finalData.add(productItem)
                    }
                }
            }
            adapter?.resetData(finalData.toTypedArray())
        }

    }

}
