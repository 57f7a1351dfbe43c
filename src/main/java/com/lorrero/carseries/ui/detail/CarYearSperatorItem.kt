/*
 * Holder item for a divider row. Its payload is any nullable value, and the caller passes in the
 * row type.
 */
package com.lorrero.carseries.ui.detail

import com.lorrero.base.ui.holder.BaseHolderItem

class CarYearSperatorItem(any: Any?, enumType: CarYearItemType?) : BaseHolderItem<Any, CarYearItemType>(any, enumType)
