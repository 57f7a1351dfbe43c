/*
 * Shows one product image in a pager cell. A tap opens the photo viewer with the whole image list
 * and the tapped index.
 */
package com.lorrero.store.widget

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lorrero.base.entity.store.ProductBean
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.store.R

import com.lorrero.base.ui.preview.MultiAlbumConvertHelper

class ProPicVH(view:View): RecyclerView.ViewHolder(view), View.OnClickListener {
    private var productBean: ProductBean? = null

    fun bindView(productBean:ProductBean?){
        this.productBean =productBean
        // The image is picked by adapterPosition from the product's list. A missing product, list
        // or URL falls back to an empty string.
        itemView.findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_product_pic).setImageWebp(productBean?.images?.get(adapterPosition)?.image?:"");
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The whole list is sent as JSON, along with this cell's position.
        LorreroRouter().build("photo_view")
            .with("photo_info", JsonUtil.instance2JsonStr(MultiAlbumConvertHelper.convertProductTopAblum2photoList(productBean?.images)))
            .with("photo_posotion",position).go(v?.context)
    }
}
