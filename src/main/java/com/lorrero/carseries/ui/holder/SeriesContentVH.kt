/*
 * Binds one car series row in the series list. The row shows a name chosen by the device language.
 * On click it either opens the model-year dialog for that series or routes to the series page,
 * depending on the current add-garage mode. ContentItem pairs the SerieBean with its SeriesType.
 */
package com.lorrero.carseries.ui.holder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.lorrero.base.entity.car.enumType.AddGarageType
import com.lorrero.base.entity.garage.SerieBean
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.holder.BaseHolderItem
import com.lorrero.base.ui.holder.BaseVH
import com.lorrero.base.util.AppUtils
import com.lorrero.lorrero.ui.car.CarYearSeriesDialog
import com.lorrero.carseries.R
import com.lorrero.carseries.ui.SeriesAdapter

import java.util.Locale

class SeriesContentVH(parent: ViewGroup, layoutInflater: LayoutInflater) : BaseVH<SeriesContentVH.ContentItem>(layoutInflater.inflate(R.layout.item_car_series, parent, false)), View.OnClickListener {
    override fun setBaseItemBean(baseItemBean: ContentItem?) {
        super.setBaseItemBean(baseItemBean)
        // The listener is set on every bind. Setting it again replaces the earlier one, so
        // rebinding a recycled row does not stack listeners.
        itemView.setOnClickListener(this)
        // When the default language is Chinese, name is preferred and name_en is used only when
        // name is null or empty; every other language does the reverse. For example, a
        // Chinese-language device with an empty name and a non-empty name_en shows name_en.
        if (Locale.CHINA.language == Locale.getDefault().language) {
            if (TextUtils.isEmpty(baseItemBean?.objectBean?.name)) {
                itemView.findViewById<TextView>(R.id.car_type_name).text = baseItemBean?.objectBean?.name_en
            } else {
                itemView.findViewById<TextView>(R.id.car_type_name).text = baseItemBean?.objectBean?.name
            }
        } else {
            if (TextUtils.isEmpty(baseItemBean?.objectBean?.name_en)) {
                itemView.findViewById<TextView>(R.id.car_type_name).text = baseItemBean?.objectBean?.name
            } else {
                itemView.findViewById<TextView>(R.id.car_type_name).text = baseItemBean?.objectBean?.name_en
            }
        }
    }

    override fun onClick(v: View?) {
        // In add mode the series id is handed to CarYearSeriesDialog. In any other mode the same
        // id is passed to the "series" route instead. Both paths read baseItemBean, so the row
        // must have been bound first.
        if (AddGarageType.getCurrentAddGarageType().isAddType()) {
            // If no base activity can be found behind the view's context, the dialog is not shown.
            val baseActivity = AppUtils.findContextBaseActivity(v?.context)
            if (baseActivity != null) {
                val carYearSeriesDialog = CarYearSeriesDialog()
                carYearSeriesDialog.seriesId = baseItemBean.objectBean.id
                carYearSeriesDialog.show(baseActivity.supportFragmentManager, "")
            }
        } else {
            LorreroRouter().build("series")
                    .with("id", baseItemBean.objectBean.id)
                    .go(v?.context)
        }
    }

    class ContentItem(serieBean: SerieBean, seriesItemType: SeriesAdapter.SeriesType) : BaseHolderItem<SerieBean, SeriesAdapter.SeriesType>(serieBean, seriesItemType)
}
