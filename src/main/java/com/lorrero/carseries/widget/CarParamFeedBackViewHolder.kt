/*
 * Builds the closing row of the car parameter list from its own layout. The row binds no data, and
 * a tap on its container opens the "car_feed_back" route through LorreroRouter with the tapped
 * view's context.
 */
package com.lorrero.carseries.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.holder.BaseHolderItem
import com.lorrero.base.ui.holder.BaseVH
import com.lorrero.carseries.R
import com.lorrero.carseries.bean.Configitem

/**
 * Last row of the parameter list: a wrong or missing parameter is reported on the car feedback
 * screen.
 */
class CarParamFeedBackViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater) :
    BaseVH<CarParamFeedBackViewHolder.CarParamFeedBackItemBean>(layoutInflater.inflate(R.layout.item_car_param_feed_back_layout, parent, false)) {

    init {
        // The listener is set once, when the holder is made, because each item bound to this row
        // leads to the same route.
        itemView.findViewById<View>(R.id.linearlayout_feed_back_container).setOnClickListener { v ->
            LorreroRouter().build("car_feed_back").go(v.context)
        }
    }

    class CarParamFeedBackItemBean(configitems: List<Configitem>, type: CarSeriesParamAdaper.CarParamItemType) :
        BaseHolderItem<List<Configitem>, CarSeriesParamAdaper.CarParamItemType>(configitems, type)
}
