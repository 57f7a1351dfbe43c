/*
 * Shows the products attached to a post being composed as a horizontal strip, backed by one
 * CommonRVAdapterV2 whose rows are ProductBean items. Construction inflates the layout, sets up
 * the RecyclerView and subscribes to the "delete_post_product" LiveDataBus channel. Each row's
 * delete button posts a ProductEvent on that channel, and the event comes back into removeProduct.
 * addProduct and removeProduct drop matching beans by id or alias and then update the view's
 * visibility, and removal also notifies an optional listener. getSelectProductList reads the
 * current products back out.
 */
package com.lorrero.feed.widget.postFeed

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.ProductEvent
import com.lorrero.base.entity.store.ProductBean
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.recyclerview.HorizonSpaceItemDecoration
import com.lorrero.feed.R

class AddPostProductView : FrameLayout {

    /**
     * Receives the id and alias that were passed to removeProduct, not the beans that were
     * actually removed.
     */
    interface OnProductRemoveListener {
        fun onProductRemoved(productId: Int?, yzAlias: String?)
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Every constructor ends up running init, so the lateinit adapter is set before any public
        // method can reach it.
        init(context)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }


    lateinit var contianerView: View
    var mOnProductRemoveListener: OnProductRemoveListener? = null
    lateinit var mProductAdapter: CommonRVAdapterV2
    /**
     * Because attachToRoot is true, the layout's children are added to this FrameLayout, and the
     * returned view is this view itself.
     */
    private fun init(context: Context) {
        contianerView = LayoutInflater.from(context)
            .inflate(R.layout.widget_add_post_product_layout, this, true)
        // Only ProductBean gets a row type, and the footer is switched off with zero height, so
        // the strip shows the products and nothing else.
        val productAdapter = CommonRVAdapterV2.newBuilder(context)
            .addItemType(
                ProductBean::class.java,
                PostFeedProductAdapterCreator()
            )
            .setShowFootView(false)
            .setBottomFootHeight(0)
            .setEmptyText("")
            .build()
        contianerView.findViewById<RecyclerView>(R.id.recyclerview_relation_products).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        contianerView.findViewById<RecyclerView>(R.id.recyclerview_relation_products).addItemDecoration(
            HorizonSpaceItemDecoration(
                DensityUtils.dp2px(6f).toInt(),
                resources.getDimension(R.dimen.base_padding).toInt()
            )
        )
        contianerView.findViewById<RecyclerView>(R.id.recyclerview_relation_products).adapter =
            productAdapter
        mProductAdapter = productAdapter
        initNotifyListen()
    }

    private fun initNotifyListen() {
        // When the context yields no lifecycle owner, no subscription is made, and the rows'
        // delete buttons then have no effect on this view.
        val lifecycleOwner = AppUtils.findContextLifeOwner(context) ?: return
        LiveDataBus.observeOwner(
            lifecycleOwner,
            "delete_post_product",
            ProductEvent::class.java,
            object : BaseLiveObserver<ProductEvent>() {
                override fun onEventReceived(t: ProductEvent) {
                    removeProduct(t.productId, t.yzAlias)
                }
            })
    }

    /**
     * Filters the adapter data down to ProductBean items and copies them into a new list, so
     * changing the result leaves the adapter untouched.
     */
    fun getSelectProductList(): List<ProductBean> {
        val list = arrayListOf<ProductBean>()
        mProductAdapter.data.forEach {
            if(it is ProductBean){
                list.add(it)
            }
        }
        return list
    }

    fun resetProductList(productList: List<ProductBean>) {
        // An empty list clears the adapter data and hides the view.
        mProductAdapter.resetData(productList.toTypedArray())
        if (productList.isEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }
    }

    fun removeProduct(productBean: ProductBean) {
        removeProduct(productBean.id, productBean.yzAlias)
    }

    /**
     * A product matches when ids are equal (only checked when productId is non-null) or when
     * aliases are equal (only checked when yzAlias is non-empty). Every match is removed, the view hides once no data is left, and the
     * listener is notified even when nothing matched.
     */
    fun removeProduct(productId: Int?, yzAlias: String?) {
        if (mProductAdapter == null) return
        val objectIterator = mProductAdapter.data.iterator()
        while (objectIterator.hasNext()) {
            val next = objectIterator.next()
            if(next is ProductBean) {
                val id = next.id
                // For example, removeProduct(null, "a") removes every bean whose alias is "a", and
                // removeProduct(5, null) removes every bean with id 5.
                if ((productId != null && id == productId) || (!yzAlias.isNullOrEmpty() && next.yzAlias == yzAlias)) {
                    // Removal goes through the iterator so that the list can shrink while it is
                    // being walked.
                    objectIterator.remove()
                }
            }
        }
        // The adapter is refreshed once, after all removals, rather than once per removed item.
        mProductAdapter.notifyDataSetChanged()
        if (mProductAdapter.data.isNullOrEmpty()) {
            this.visibility = View.GONE
        } else {
            this.visibility = View.VISIBLE
        }
        mOnProductRemoveListener?.onProductRemoved(productId, yzAlias)
    }

    /**
     * Drops any existing bean with the same positive id or the same non-empty alias before
     * appending, so adding a product that is already present moves it to the end. Example: with
     * ids [3, 7] present, adding id 3 leaves [7, 3]. Unlike removeProduct, an id of zero or less
     * is never used for matching here.
     */
    fun addProduct(productBean: ProductBean) {
        visibility = View.VISIBLE
        mProductAdapter ?: return
        val objectIterator = mProductAdapter.data.iterator()
        while (objectIterator.hasNext()) {
            val tempProductBean = objectIterator.next()
            if (tempProductBean !is ProductBean) continue
            if((productBean.id > 0 && tempProductBean.id == productBean.id) || (!productBean.yzAlias.isNullOrEmpty() && tempProductBean.yzAlias == productBean.yzAlias)) {
                objectIterator.remove()
            }
        }
        mProductAdapter.notifyDataSetChanged()
        mProductAdapter.append(arrayOf<Any>(productBean))
    }

    /**
     * Row for one product, with a cover, a name and a delete button. It does not remove itself
     * from the list; it broadcasts a delete event that AddPostProductView handles.
     */
    class PostFeedProductViewHolder(viewGroup: ViewGroup, layoutInflater: LayoutInflater) :
        CommonViewHolder<ProductBean>(
            layoutInflater.inflate(
                R.layout.item_post_feed_product_layout,
                viewGroup,
                false
            )

        ), OnSlowClickListener {
        override fun bindView(t: ProductBean) {
            super.bindView(t)
            // Uses the first image when it is non-empty and otherwise falls back to the show
            // image, loading both through setImageSize200Webp.
            if (t.productFirstImage?.isNotEmpty() == true) {
                itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_product_cover)
                    .setImageSize200Webp(t.productFirstImage)
            } else {
                itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_product_cover)
                    .setImageSize200Webp(t.productShowImage)
            }
            itemView.findViewById<TextView>(R.id.textview_product_name).text = t.title
        }

        /**
         * The holder listens to both the whole row and the delete button, so the view id decides
         * what happens: the delete button posts an event, and any other click opens the product
         * detail.
         */
        override fun onSlowClick(view: View?) {
            if (view?.id == R.id.delete_product_btn) {
                // The event goes out on the bus rather than straight to the strip, so every
                // AddPostProductView subscribed to this channel removes the matching products.
                LiveDataBus.getInstance().getTypedChannel("delete_post_product", ProductEvent::class.java)
                    .postValue(ProductEvent(getObject().id,getObject().yzAlias))
            } else {
                this.getObject().gotoProductDetail(itemView.context)
            }
        }

        init {
            itemView.setOnClickListener(this)
            itemView.findViewById<ImageView>(R.id.delete_product_btn).setOnClickListener(this)
        }
    }


}
