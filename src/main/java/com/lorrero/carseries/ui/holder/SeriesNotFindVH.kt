/*
 * Shows a not-found row whose click overwrites the saved "selectedBrand" value with an empty
 * string and then opens the "car_feed_back" route. The listener is attached once in init to the
 * idRlNotFound view rather than on bind, so it stays in place for every item the holder is reused
 * for.
 */
package com.lorrero.carseries.ui.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.holder.BaseHolderItem
import com.lorrero.base.ui.holder.BaseVH
import com.lorrero.base.util.StringUtils
import com.lorrero.carseries.R
import com.lorrero.carseries.ui.SeriesAdapter

class SeriesNotFindVH(parent: ViewGroup, layoutInflater: LayoutInflater) : BaseVH<SeriesNotFindVH.NotFoundItem>(layoutInflater.inflate(R.layout.item_not_found, parent, false)), View.OnClickListener {
    override fun setBaseItemBean(baseItemBean: NotFoundItem?) {
        super.setBaseItemBean(baseItemBean)
    }

    override fun onClick(v: View?) {
        val context: Context? = v?.context
        StringUtils.saveString("selectedBrand", "")
        LorreroRouter().build("car_feed_back").go(context)
    }

    /**
     * The brand name carried here is never read by this holder, which shows only its inflated
     * layout.
     */
    class NotFoundItem(brandName: String, seriesItemType: SeriesAdapter.SeriesType) : BaseHolderItem<String, SeriesAdapter.SeriesType>(brandName, seriesItemType)

    init {
        itemView.findViewById<View>(R.id.idRlNotFound).setOnClickListener(this)
    }
}
