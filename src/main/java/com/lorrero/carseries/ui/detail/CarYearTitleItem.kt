/*
 * Holder item for a title row, whose payload is a nullable String.
 */
package com.lorrero.carseries.ui.detail

import com.lorrero.base.ui.holder.BaseHolderItem

class CarYearTitleItem(objectBean: String?, enumType: CarYearItemType?) : BaseHolderItem<String, CarYearItemType>(objectBean, enumType)
