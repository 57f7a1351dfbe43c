/*
 * View holder for one car series row. It shows a localized name, and on a slow click it either
 * opens the year picker sheet or routes to the series page. bindView must run before any click,
 * because onSlowClick reads the lateinit carSeries.
 */
package com.lorrero.lorrero.ui.car

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.lorrero.base.entity.car.enumType.AddGarageType
import com.lorrero.base.entity.garage.SerieBean
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.AppUtils
import com.lorrero.base.utils.OnSlowClickListener
import java.util.Locale

class SectionVH(itemView: View) : CommonViewHolder<SerieBean>(itemView), OnSlowClickListener {
    private val carTypeName: TextView
    private lateinit var carSeries: SerieBean
    override fun onSlowClick(view: View?) {
        val activity: BaseActivity? = AppUtils.findContextBaseActivity(view?.context)
        // The keyboard for any focused input is dismissed before navigating.
        if (activity != null && activity.currentFocus != null) {
            AppUtils.hideKeyBoard(activity.currentFocus!!, view?.context!!)
        }
        // In add-to-garage mode the user picks a year from CarYearSeriesDialog; otherwise the
        // series page opens by id. If no BaseActivity is found, the add case does nothing.
        if (AddGarageType.getCurrentAddGarageType().isAddType()) {
            if (activity != null) {
                val yearSeriesDialog = CarYearSeriesDialog()
                yearSeriesDialog.seriesId = carSeries.id
                yearSeriesDialog.show(activity.supportFragmentManager, "")
            }
        } else {
            val router = LorreroRouter().build("series")
            router.with("id", carSeries.id).go(view?.context)
        }
    }

    init {
        itemView.setOnClickListener(this)
        carTypeName = itemView.findViewById(com.lorrero.carseries.R.id.car_type_name)
    }


    override fun bindView(series: SerieBean) {
        this.carSeries = series
        // The Chinese locale prefers name and falls back to name_en when name is empty; other
        // locales prefer name_en and fall back to name.
        if (Locale.CHINA.language == Locale.getDefault().language) {
            if (TextUtils.isEmpty(series.name)) {
                carTypeName.text = series.name_en
            } else {
                carTypeName.text = series.name
            }
        } else {
            if (TextUtils.isEmpty(series.name_en)) {
                carTypeName.text = series.name
            } else {
                carTypeName.text = series.name_en
            }
        }
    }
}
