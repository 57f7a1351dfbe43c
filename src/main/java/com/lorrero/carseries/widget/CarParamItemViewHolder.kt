/*
 * Binds one parameter row of the car parameter list. setBaseItemBean takes the wrapped Item and
 * writes its name and its first modelexcessids value into the row's two text views.
 */
package com.lorrero.carseries.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.lorrero.base.ui.holder.BaseHolderItem
import com.lorrero.base.ui.holder.BaseVH
import com.lorrero.carseries.R
import com.lorrero.carseries.bean.Item

/**
 * One parameter: its name and the value of this car (the first of its values).
 */
class CarParamItemViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater) :
    BaseVH<CarParamItemViewHolder.CarParamItem>(layoutInflater.inflate(R.layout.item_car_param_item_layout, parent, false)) {

    override fun setBaseItemBean(baseItemBean: CarParamItem?) {
        super.setBaseItemBean(baseItemBean)
        val item = baseItemBean?.objectBean
        itemView.findViewById<TextView>(R.id.textview_car_param_name).text = item?.name
        // If the item is null, its modelexcessids list is null or empty, or that first value is
        // null, the text is empty, so a reused row never keeps the previous parameter's value.
        itemView.findViewById<TextView>(R.id.textview_car_param_value).text =
            item?.modelexcessids?.firstOrNull()?.value ?: ""
    }

    class CarParamItem(item: Item, type: CarSeriesParamAdaper.CarParamItemType) :
        BaseHolderItem<Item, CarSeriesParamAdaper.CarParamItemType>(item, type)
}
