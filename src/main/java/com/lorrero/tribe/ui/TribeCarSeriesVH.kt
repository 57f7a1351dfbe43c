/*
 * List row for a SerieBean that shows its name and price and, when tapped, routes to the "series"
 * screen with the bound bean's id; the holder is its own click listener.
 */
package com.lorrero.tribe.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.lorrero.base.entity.garage.SerieBean
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.tribe.R

class TribeCarSeriesVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<SerieBean>(layoutInflater.inflate(R.layout.item_tribe_car_series, parent,false)),
    View.OnClickListener {
    override fun onClick(view: View?) {
        LorreroRouter().build("series")
                .with("id", `object`.id)
                .go(view?.context)
    }

    override fun bindView(`object`: SerieBean) {
        super.bindView(`object`)
        itemView.findViewById<TextView>(R.id.textview_car_year_name).setText(`object`.name)
        itemView.findViewById<TextView>(R.id.textview_car_price).setText(`object`.price)
        // Set again on every bind; it replaces any earlier listener on the recycled itemView.
        itemView.setOnClickListener(this);
    }
}
