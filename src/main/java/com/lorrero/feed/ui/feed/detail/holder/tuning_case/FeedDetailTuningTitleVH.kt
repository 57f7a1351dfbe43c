/*
 * Shows a tuning part's title row in a case detail list, with an optional cost and its divider
 * beside the title.
 */
package com.lorrero.feed.ui.feed.detail.holder.tuning_case

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorrero.feed.R
import com.lorrero.feed.ui.feed.list.holder.FeedLinearItemBaseVH

class FeedDetailTuningTitleVH(parent: ViewGroup, layoutInflater: LayoutInflater) : FeedLinearItemBaseVH<FeedDetailTuningTitleVH.TuningTitleBean>(layoutInflater.inflate(R.layout.item_feed_tuning_part_title_layout,parent,false)) {




    override fun bindView(t: TuningTitleBean) {
        super.bindView(t)

            // An empty cost hides both the cost text and its divider line; the else branch sets
            // both back to VISIBLE because the same row can be bound again after showing an item
            // without a cost.
            if (t.cost.isNullOrEmpty()){
                itemView.findViewById<View>(R.id.view_cost_line).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.textview_tuning_part_cost).visibility = View.GONE


            }else{
                itemView.findViewById<View>(R.id.view_cost_line).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.textview_tuning_part_cost).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.textview_tuning_part_cost).text = t.cost
            }
            itemView.findViewById<TextView>(R.id.textview_tuning_part_title).text = t.title

}

    /**
     * Both arguments default to empty, so TuningTitleBean() yields a blank title and no cost; cost
     * is a non-null String, so isNullOrEmpty above only matches "".
     */
    class TuningTitleBean(titleString : String = "", costStr : String = "") {
        val title = titleString
        val cost = costStr
    }
}
