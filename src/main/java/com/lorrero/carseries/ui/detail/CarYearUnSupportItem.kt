/*
 * Holder item for an unsupported row. Unlike the divider item, its payload must be non-null.
 */
package com.lorrero.carseries.ui.detail

import com.lorrero.base.ui.holder.BaseHolderItem

class CarYearUnSupportItem(any: Any, enumType: CarYearItemType?) : BaseHolderItem<Any, CarYearItemType>(any, enumType)
