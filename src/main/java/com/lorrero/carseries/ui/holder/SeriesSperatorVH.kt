/*
 * Separator row for the series list: it inflates a divider layout and binds nothing, keeping
 * BaseVH's default binding.
 */
package com.lorrero.carseries.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorrero.base.ui.holder.BaseHolderItem
import com.lorrero.base.ui.holder.BaseVH
import com.lorrero.carseries.R
import com.lorrero.carseries.ui.SeriesAdapter

class SeriesSperatorVH(parent: ViewGroup, layoutInflater: LayoutInflater) : BaseVH<SeriesSperatorVH.SeparatorItem>(layoutInflater.inflate(R.layout.item_linear_sperator_viewholder_layout, parent, false)) {
    /**
     * SeparatorItem accepts any payload alongside its SeriesType, but this holder never reads the
     * payload.
     */
    class SeparatorItem(any: Any, seriesItemType: SeriesAdapter.SeriesType) : BaseHolderItem<Any, SeriesAdapter.SeriesType>(any, seriesItemType)
}
