/*
 * Lists recommended car series for a feed. bindView gives the series view a mutable copy of the
 * list plus the feed name on each bind.
 */
package com.lorrero.feed.ui.feed.detail.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.entity.garage.SerieBean
import com.lorrero.feed.R
import com.lorrero.feed.ui.feed.list.holder.FeedLinearItemBaseVH
import kotlinx.android.synthetic.main.item_feed_detail_rec_car_serie_layout.view.*

class FeedDetailRecCarSeriesVH(parent:ViewGroup, layoutInflater: LayoutInflater) : FeedLinearItemBaseVH<FeedDetailRecCarSeriesVH.SeriesItem>(layoutInflater.inflate(R.layout.item_feed_detail_rec_car_serie_layout,parent,false))  {
    // Both fields are non-null, so bindView needs no null checks.
    class SeriesItem(val serieList:List<SerieBean>,val feedName:String)
    override fun bindView(t: SeriesItem) {
        super.bindView(t)
        itemView.carseriesinfeeddetailview_in_feed_detail.setSeriesList(t.serieList.toMutableList(), t.feedName)
    }
}
