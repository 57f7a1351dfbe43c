/*
 * Holder with no view of its own: it passes null to BaseVH and adds nothing to binding.
 */
package com.lorrero.carseries.ui.detail

import com.lorrero.base.ui.holder.BaseVH



class CarYearUnSupportHolder protected constructor() : BaseVH<CarYearUnSupportItem?>(null) {
    override fun setBaseItemBean(baseItemBean: CarYearUnSupportItem?) {
        super.setBaseItemBean(baseItemBean)
    }
}
