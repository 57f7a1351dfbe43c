/*
 * Separator row for the car year list: it inflates its layout and, on bind, only runs BaseVH's own
 * binding, showing no item data.
 */
package com.lorrero.carseries.ui.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorrero.base.ui.holder.BaseVH
import com.lorrero.carseries.R



class CarYearSperatorHolder(parent: ViewGroup, layoutInflater: LayoutInflater) : BaseVH<CarYearSperatorItem?>(layoutInflater.inflate(R.layout.item_car_year_sperator_layout, parent, false)) {
    override fun setBaseItemBean(baseItemBean: CarYearSperatorItem?) {
        super.setBaseItemBean(baseItemBean)
    }
}
