/*
 * Pages through one product's images as square cards, with one ProPicVH per image. setProduct
 * swaps the product and redraws every card. The item count follows the product's image list.
 */
package com.lorrero.store.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorrero.base.entity.store.ProductBean
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.widget.pageRecyclerview.alignLeft.CardAdapter
import com.lorrero.store.R

class ProPicAdapter(context: Context) : CardAdapter() {
    var layoutInflater: LayoutInflater
    private var productBean: ProductBean? = null
    var itemWidth = 0
    init {
        layoutInflater = LayoutInflater.from(context)
        itemWidth = ScreenUtils.getScreenWidth(context)
        setmPagePadding(0)
    }
    override fun getItemCount(): Int {
        // The count is zero when no product is set or it has no image list, so nothing shows until
        // setProduct supplies images.
        return productBean?.images?.size?:0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as ProPicVH).bindView(productBean)
        // Width and height both take the full screen width, so each card is a screen-wide square,
        // e.g. 1080 × 1080 px.
        holder.itemView.layoutParams.width  = itemWidth
        holder.itemView.layoutParams.height = itemWidth
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProPicVH(layoutInflater.inflate(R.layout.item_pro_detail_pic_top_layout, parent, false));
    }

    fun setProduct(productBean: ProductBean?){
        this.productBean = productBean
        notifyDataSetChanged()
    }
}
