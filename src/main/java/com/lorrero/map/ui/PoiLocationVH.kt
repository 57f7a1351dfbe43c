/*
 * Shows one place in a list row and reports taps on it. A row shows either a plain place or, when
 * the place carries offline shop data, the shop's name, address and a single star with its score.
 * A tick marks the chosen row. Tapping a row posts a PoiPickEvent with the bound place on
 * "click_search_location", which the location picker activity observes.
 */
package com.lorrero.map.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.event.PoiPickEvent
import com.lorrero.base.entity.location.FeedPoiModel
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.widget.SimpleRatingBar
import com.lorrero.map.R
import com.keven.ripple.ripple.RippleCreator

class PoiLocationVH(parent : ViewGroup, layoutInflater: LayoutInflater) : CommonViewHolder<PoiLocationVH.PoiLocationItem>(layoutInflater.inflate(R.layout.item_poi_location_layout,parent,false)) {

    companion object{
        /**
         * Reads the item bound to the holder at click time, so a recycled row reports the place it
         * currently shows.
         */
        private fun postSearchLocationEvent(vh : PoiLocationVH,view : View?){
            LiveDataBus.getInstance().getTypedChannel("click_search_location", PoiPickEvent::class.java).postValue(PoiPickEvent(vh.`object`.poi))
        }
    }

    init {
        RippleCreator.Builder(itemView.context)
            .normalColor(R.color.color_10FFFFFF)
            .pressedColor(R.color.color_4D000000)
            .selectedColor(R.color.black_item_select)
            .build()
            .into(itemView)
        itemView.setOnClickListener { postSearchLocationEvent(this, it) }
        val screenWidth = ScreenUtils.getScreenWidth(parent.context)
        // Long names are capped at two thirds of the screen width; for example, a 720 px wide
        // screen gives 480 px.
        itemView.findViewById<TextView>(R.id.textview_poi_name).maxWidth = (screenWidth * 2) / 3
    }
    override fun bindView(t: PoiLocationItem) {
        super.bindView(t)
        itemView.findViewById<TextView>(R.id.textview_poi_name).setText(t.poi.title)
        itemView.findViewById<TextView>(R.id.textview_poi_address).setText(t.poi.address)
        // INVISIBLE keeps the tick's space reserved, so the text does not shift between chosen and
        // unchosen rows.
        itemView.findViewById<ImageView>(R.id.image_select).visibility = if(t.chosen) View.VISIBLE else View.INVISIBLE
        val offLineShop = t.poi.offLineShop
        // Both branches set every view they touch, so a recycled row never keeps the other kind's
        // icon, stars or score.
        if(offLineShop == null){
            itemView.findViewById<ImageView>(R.id.image_address_icon).setImageResource(R.drawable.icon_feed_location)
            itemView.findViewById<SimpleRatingBar>(R.id.simpleratingbar_offline_shop).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.textview_shop_score).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.textview_poi_name).setText(t.poi.title)
            itemView.findViewById<TextView>(R.id.textview_poi_address).setText(t.poi.address)
        }else{
            itemView.findViewById<ImageView>(R.id.image_address_icon).setImageResource(R.drawable.icon_off_line_shop)
            itemView.findViewById<SimpleRatingBar>(R.id.simpleratingbar_offline_shop).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.textview_shop_score).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.textview_shop_score).text = offLineShop.showShopScoreStr
            // A single star is filled when the score is positive and empty otherwise. For example,
            // a score of 4.5 gives a full orange star, and 0 gives an empty star with grey text.
            itemView.findViewById<SimpleRatingBar>(R.id.simpleratingbar_offline_shop).setNumberOfStars(1)
            if(offLineShop.showShopScore > 0f){
                itemView.findViewById<SimpleRatingBar>(R.id.simpleratingbar_offline_shop).rating = 1f
                itemView.findViewById<TextView>(R.id.textview_shop_score).setTextColor(itemView.context.resources.getColor(R.color.color_FFAF38))
            }else{
                itemView.findViewById<SimpleRatingBar>(R.id.simpleratingbar_offline_shop).rating = 0f
                itemView.findViewById<TextView>(R.id.textview_shop_score).setTextColor(itemView.context.resources.getColor(R.color.color_4c000000))
            }
            itemView.findViewById<TextView>(R.id.textview_poi_name).setText(offLineShop.name)
            // Without address info the address line is left empty.
            itemView.findViewById<TextView>(R.id.textview_poi_address).setText(offLineShop.addressInfo?.address?:"")

        }
    }
    /**
     * chosen decides whether the row's tick is visible.
     */
    class PoiLocationItem(val poi: FeedPoiModel,var chosen : Boolean)

}
