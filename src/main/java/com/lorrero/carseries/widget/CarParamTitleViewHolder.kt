/*
 * Binds the title row of one config group in the car parameter list: setBaseItemBean writes the
 * Configitem's name into the title text view. The companion's layoutId names the row layout
 * without needing a holder instance, and the secondary constructor inflates it.
 */
package com.lorrero.carseries.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorrero.base.ui.holder.BaseHolderItem
import com.lorrero.base.ui.holder.BaseVH
import com.lorrero.carseries.R
import com.lorrero.carseries.bean.Configitem

/**
 * Title row of the parameter list (one config group, e.g. "基本参数"); it is also the sticky header.
 */
class CarParamTitleViewHolder(itemView: View) : BaseVH<CarParamTitleViewHolder.CarParamTitleItemBean>(itemView) {

    /**
     * Inflates with attachToRoot false, so the parent's layout params apply but adding the view is
     * left to the caller.
     */
    constructor(parent: ViewGroup, layoutInflater: LayoutInflater) : this(layoutInflater.inflate(layoutId, parent, false))

    override fun setBaseItemBean(baseItemBean: CarParamTitleItemBean?) {
        super.setBaseItemBean(baseItemBean)
        // A null bean or group gives a null text, which clears the title of a reused row.
        itemView.findViewById<TextView>(R.id.textview_car_param_title).text = baseItemBean?.objectBean?.name
    }

    class CarParamTitleItemBean(configitem: Configitem, type: CarSeriesParamAdaper.CarParamItemType) :
        BaseHolderItem<Configitem, CarSeriesParamAdaper.CarParamItemType>(configitem, type)

    companion object {
        val layoutId: Int
            get() = R.layout.item_car_param_title_layout
    }
}
