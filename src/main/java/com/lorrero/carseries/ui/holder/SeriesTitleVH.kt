/*
 * Header row in the series list that shows the category text of the SerieBean it is bound to.
 * TitleItem wraps that SerieBean with its SeriesType.
 */
package com.lorrero.carseries.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.lorrero.base.entity.garage.SerieBean
import com.lorrero.base.ui.holder.BaseHolderItem
import com.lorrero.base.ui.holder.BaseVH
import com.lorrero.carseries.R
import com.lorrero.carseries.ui.SeriesAdapter

class SeriesTitleVH(parent: ViewGroup, layoutInflater: LayoutInflater) : BaseVH<SeriesTitleVH.TitleItem>(layoutInflater.inflate(R.layout.item_car_series_title_layout, parent, false)) {
    override fun setBaseItemBean(baseItemBean: TitleItem?) {
        super.setBaseItemBean(baseItemBean)
        // A null item or bean leaves the text null, which a TextView shows as empty.
        itemView.findViewById<TextView>(R.id.textview_series_title).text = baseItemBean?.objectBean?.categoryText
    }

    class TitleItem(serieBean: SerieBean, seriesItemType: SeriesAdapter.SeriesType) : BaseHolderItem<SerieBean, SeriesAdapter.SeriesType>(serieBean, seriesItemType)
}
