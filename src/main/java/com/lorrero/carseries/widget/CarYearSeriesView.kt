/*
 * Shows car series grouped by year: one tab per year on the custom tab layout, with a frame below
 * it that holds only the selected year's list view. setCarList builds a tab and a
 * CarSeriesListView for each entry and stores the view in carSeriesListViewList, so a tab's
 * position is the index of its view. It then shows the first year. Selecting a tab swaps the
 * frame's content through addYearCarSeries.
 */
package com.lorrero.carseries.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.RequiresApi

import com.lorrero.base.widget.customTablayout.CustomXTabLayout
import com.lorrero.carseries.R
import com.lorrero.carseries.bean.CarList

import java.util.ArrayList

class CarYearSeriesView : FrameLayout {
    /**
     * Holds one list view per year, in the order the tabs were added; addYearCarSeries reads it by
     * tab position.
     */
    var carSeriesListViewList: MutableList<CarSeriesListView>? = ArrayList()
    /**
     * Root returned by inflating the layout into this view. It is set in init, which each
     * constructor path runs before any lookup through it.
     */
    lateinit var containerView: View

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null, 0)

    /**
     * Replaces the frame's content with the list view at the given year index. Nothing happens
     * while the list is empty, so the call at the end of setCarList does no harm when there are no
     * years.
     */
    private fun addYearCarSeries(index: Int) {
        if (carSeriesListViewList != null && carSeriesListViewList!!.isNotEmpty()) {
            val linearLayout: LinearLayout = carSeriesListViewList!![index]
            // Clearing first keeps a single year's list in the frame; without it each selection
            // would stack one more view.
            containerView.findViewById<FrameLayout>(R.id.framelayout_car_series).removeAllViews()
            containerView.findViewById<FrameLayout>(R.id.framelayout_car_series).addView(linearLayout)
            // Read after addView, because the frame assigns default params to a view that had
            // none. The list then fills the width and wraps its height.
            val layoutParams = linearLayout.layoutParams
            if (null != layoutParams) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            if (null != layoutParams) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    private fun init(context: Context) {
        val view: View = LayoutInflater.from(context).inflate(R.layout.car_year_series_view_layout, this, true)
        containerView = view
    }

    fun setCarList(yearSeriesList: List<CarList>) {
        for (carList in yearSeriesList) {
            val tab: CustomXTabLayout.Tab = containerView.findViewById<CustomXTabLayout>(R.id.tabLayout_car_series).newTab()
            tab.setText(carList.year)
            containerView.findViewById<CustomXTabLayout>(R.id.tabLayout_car_series).addTab(tab)
            val carSeriesListView = CarSeriesListView(context)
            // Each year's view is built up front with its engine list and year, so switching tabs
            // only swaps views.
            carSeriesListView.setEngineList(carList.engineList, carList.year)
            carSeriesListViewList?.add(carSeriesListView)
        }
        containerView.findViewById<CustomXTabLayout>(R.id.tabLayout_car_series).setOnTabSelectedListener(object : CustomXTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: CustomXTabLayout.Tab) {
                addYearCarSeries(tab.position)
            }

            override fun onTabReselected(tab: CustomXTabLayout.Tab) {}
            override fun onTabUnselected(tab: CustomXTabLayout.Tab) {}
        })
        // Shows the first year at once, without waiting for a tab selection.
        addYearCarSeries(0)
    }
}
