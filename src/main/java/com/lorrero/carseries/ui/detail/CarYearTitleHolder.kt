/*
 * Title row for the car year list that shows the bound item's objectBean string in its title
 * TextView.
 */
package com.lorrero.carseries.ui.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.lorrero.base.ui.holder.BaseVH
import com.lorrero.carseries.R



class CarYearTitleHolder(parent: ViewGroup, layoutInflater: LayoutInflater) : BaseVH<CarYearTitleItem?>(layoutInflater.inflate(R.layout.item_car_year_title_layout, parent, false)) {
    override fun setBaseItemBean(baseItemBean: CarYearTitleItem?) {
        super.setBaseItemBean(baseItemBean)
        // A null item leaves the text null, which a TextView shows as empty.
        itemView.findViewById<TextView>(R.id.textview_car_year_title).text = baseItemBean?.objectBean
    }
}
