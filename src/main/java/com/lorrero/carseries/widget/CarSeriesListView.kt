/*
 * Builds the rows of a model-year list by hand inside a vertical LinearLayout and uses the year
 * holders only as view factories. Each holder is inflated, bound once with setBaseItemBean, and
 * only its itemView is kept.
 */
package com.lorrero.carseries.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.lorrero.carseries.bean.Engine
import com.lorrero.carseries.ui.detail.CarYearContentItem
import com.lorrero.carseries.ui.detail.CarYearItemHolder
import com.lorrero.carseries.ui.detail.CarYearItemType
import com.lorrero.carseries.ui.detail.CarYearSperatorHolder
import com.lorrero.carseries.ui.detail.CarYearSperatorItem
import com.lorrero.carseries.ui.detail.CarYearTitleHolder
import com.lorrero.carseries.ui.detail.CarYearTitleItem

/**
 * The cars of one model year, grouped by engine: a title row per engine, its cars below it, and a
 * separator between two engines. Tapping a car opens its parameter sheet (CarYearItemHolder).
 */
class CarSeriesListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setEngineList(engineList: List<Engine>, year: String) {
        // Each call rebuilds every row, so a second call replaces the old rows instead of adding
        // to them. An empty engine list leaves the view empty.
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        engineList.forEachIndexed { index, engine ->
            if (index != 0) {
                val separator = CarYearSperatorHolder(this, inflater)
                separator.setBaseItemBean(CarYearSperatorItem(null, CarYearItemType.CAR_YEAR_SPERATOR))
                addView(separator.itemView)
            }
            val title = CarYearTitleHolder(this, inflater)
            title.setBaseItemBean(CarYearTitleItem(engine.engine, CarYearItemType.CAR_YEAR_TITLE))
            addView(title.itemView)
            for (car in engine.cars) {
                val item = CarYearItemHolder(this, inflater)
                // Each car row gets the same year string that was passed into setEngineList.
                item.setBaseItemBean(CarYearContentItem(car, year, CarYearItemType.CAR_YEAR_ITEM))
                addView(item.itemView)
            }
        }
    }
}
