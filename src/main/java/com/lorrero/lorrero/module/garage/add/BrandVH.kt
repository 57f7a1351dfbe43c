/*
 * Binds a car brand to a list row and opens the series screen for it on a tap. Binding and click
 * both read the item held by the base holder.
 */
package com.lorrero.lorrero.module.garage.add

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.lorrero.base.entity.car.CarBrand
import com.lorrero.base.ui.holder.BaseHolderItem
import com.lorrero.base.ui.holder.BaseVH
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.carseries.ui.SeriesActivity
import com.lorrero.lorrero.R
import com.lorrero.lorrero.ui.car.BrandListFragment

/**
 * One brand of the brand list: its logo and name. A tap opens the brand's series.
 */
class BrandVH(itemView: View) : BaseVH<BrandVH.BrandMsgItem>(itemView), View.OnClickListener {

    private val logoView: LoadUriSimpleDraweeView = itemView.findViewById(R.id.simpledraweeview_brand_logo)
    private val nameView: TextView = itemView.findViewById(R.id.textview_brand_name)

    init {
        itemView.setOnClickListener(this)
    }

    override fun setBaseItemBean(baseItemBean: BrandMsgItem) {
        super.setBaseItemBean(baseItemBean)
        val brand = baseItemBean.objectBean
        logoView.setImageSize200Webp(brand.logo)
        // An empty name falls back to name_en.
        nameView.text = if (brand.name.isEmpty()) brand.name_en else brand.name
    }

    override fun onClick(v: View) {
        // A tap before any item is bound does nothing.
        val brand = baseItemBean?.objectBean ?: return
        val intent = Intent(v.context, SeriesActivity::class.java)
        intent.putExtra("brand_id", brand.brandId)
        // Passes name even when it is empty, unlike the label, which shows name_en in that case.
        intent.putExtra("brand_name", brand.name)
        v.context.startActivity(intent)
    }

    class BrandMsgItem(brand: CarBrand, brandListItemType: BrandListFragment.BrandListAdapter.BrandItemType) :
        BaseHolderItem<CarBrand, BrandListFragment.BrandListAdapter.BrandItemType>(brand, brandListItemType)
}
