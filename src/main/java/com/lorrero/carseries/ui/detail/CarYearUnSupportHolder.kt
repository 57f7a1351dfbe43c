package com.lorrero.carseries.ui.detail

import com.lorrero.base.ui.holder.BaseVH

import caryear.UnsupportBean

/**
 * Passes no item view to the base class.
 */
class CarYearUnSupportHolder protected constructor() : BaseVH<UnsupportBean?>(null) {
    override fun setBaseItemBean(baseItemBean: UnsupportBean?) {
        super.setBaseItemBean(baseItemBean)
    }
}
