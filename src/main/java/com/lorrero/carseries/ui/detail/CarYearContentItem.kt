/*
 * Holder item that carries a CarBean together with its year string, which can still be changed
 * after construction.
 */
package com.lorrero.carseries.ui.detail

import com.lorrero.base.entity.garage.CarBean
import com.lorrero.base.ui.holder.BaseHolderItem

class CarYearContentItem(objectBean: CarBean?,
                         year:String,
                         enumType: CarYearItemType?) : BaseHolderItem<CarBean, CarYearItemType>(objectBean, enumType){

    var year:String = year
}
