/*
 * Shows one car of a model year as a list row with its name and price, and opens a parameter
 * dialog for that car when the row is clicked. setBaseItemBean hands the item's car to bindCar.
 * The click listener is attached only in bindCar, so a click always comes after a bind and can
 * read the bound item.
 */
package com.lorrero.carseries.ui.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.lorrero.base.entity.garage.CarBean
import com.lorrero.base.ui.holder.BaseVH
import com.lorrero.base.util.AppUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.carseries.R
import com.lorrero.carseries.widget.CarSeriesParamDialog



class CarYearItemHolder(parent: ViewGroup, layoutInflater: LayoutInflater) : BaseVH<CarYearContentItem>(layoutInflater.inflate(layoutId, parent, false)),
    OnSlowClickListener {
    override fun setBaseItemBean(baseItemBean: CarYearContentItem) {
        super.setBaseItemBean(baseItemBean)
        // The item's objectBean must be a CarBean; any other type makes this cast throw
        // ClassCastException.
        bindCar(baseItemBean.objectBean as CarBean)
    }

    fun bindCar(car: CarBean) {
        itemView.findViewById<TextView>(R.id.textview_car_year_name).text = car.name
        itemView.findViewById<TextView>(R.id.textview_car_price).text = car.carPrice
        itemView.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        super.onClick(view)
    }

    override fun onSlowClick(v: View?) {
        // If no base activity can be found behind the view's context, the click does nothing.
        val baseActivity = AppUtils.findContextBaseActivity(v?.context)
        if (baseActivity != null) {
            val carSeriesParamDialog = CarSeriesParamDialog()
            carSeriesParamDialog.car = baseItemBean.objectBean
            // The dialog gets both the car and the model year from the item bound at click time.
            carSeriesParamDialog.year = baseItemBean.year
            carSeriesParamDialog.show(baseActivity.supportFragmentManager, "")
        }
    }

    companion object {
        private val layoutId: Int
            private get() = R.layout.item_car_year_item_layout
    }
}
