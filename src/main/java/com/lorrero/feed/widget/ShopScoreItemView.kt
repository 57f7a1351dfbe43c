/*
 * Shows one shop as a clickable feed row: the shop's avatar, name, an optional subtitle, a star
 * rating with a score, an address and tags. setShop stores the shop and binds every child view,
 * and the show* flags decide which sections appear. Because the flags are read only inside
 * setShop, set them before calling it. A tap on the row reads the stored shop and opens a web
 * route built from the shop's encodeId.
 */
package com.lorrero.feed.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.lorrero.base.entity.store.offline.OffLineShop
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.SimpleRatingBar
import com.lorrero.feed.R
import com.lorrero.feed.widget.shop.OffShopTagView

class ShopScoreItemView :FrameLayout,OnSlowClickListener{

    /**
     * This is the result of inflating with attachToRoot set to true, which is this FrameLayout
     * itself, so the click listener covers the whole row.
     */
    lateinit var containerView:View
    /**
     * Holds the shop from the last setShop call. onSlowClick reads it, so a tap before any shop is
     * set does nothing.
     */
    var offLineShop:OffLineShop?=null

    /**
     * These flags have no setters that redraw the row. A change takes effect only on the next
     * setShop call.
     */
    var showRateStar = false
    var showOnlyStar = false
    var showLocation = false
    var showTagsView = false
    var showSubTitle = true

    constructor(context: Context):this(context,null)

    /**
     * Passes defStyleAttr 0 to the three-argument constructor, so init runs exactly once for
     * either short constructor.
     */
    constructor(context: Context,attrs: AttributeSet?):this(context,attrs,0){

    }


    constructor(context: Context,attrs: AttributeSet?,defStyleAttr:Int):super(context,attrs,defStyleAttr){
        init(context)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context,attrs: AttributeSet?,defStyleAttr:Int,defStyleRes:Int) : super(context,attrs,defStyleAttr,defStyleRes){
        init(context)
    }




    private fun init(context: Context){
        containerView = LayoutInflater.from(context).inflate(R.layout.item_shop_head_layout,this,true)
        containerView.setOnClickListener(this)
    }

    override fun onSlowClick(view: View?) {
        // The tap is ignored when no shop is bound.
        val shop = offLineShop?:return
        LorreroRouter().build("web")
            .with("url",String.format("https://shop.example/shop/%s",shop.encodeId))
            .go(view?.context)
    }

    /**
     * Every call rebinds all sections, so a recycled row keeps nothing from the previous shop.
     * With a null shop, the avatar and name get "", the score shows "0.0", and the location and
     * tags are hidden.
     */
    fun setShop(shop:OffLineShop?){
        this.offLineShop = shop
        val loadUriSimpleDraweeView = containerView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_shop_avator)
        // A missing avatar still goes to the loader, as an empty string.
        loadUriSimpleDraweeView.setImageSize320Webp(shop?.avatar?:"")
        containerView.findViewById<TextView>(R.id.textview_offline_shop_name).setText(shop?.name?:"")
        if(showSubTitle){
            containerView.findViewById<TextView>(R.id.textview_offline_shop_sub_titile).visibility=View.VISIBLE
        }else{
            containerView.findViewById<TextView>(R.id.textview_offline_shop_sub_titile).visibility=View.GONE
        }
        if(showRateStar){
            containerView.findViewById<LinearLayout>(R.id.feed_shop_score_container).visibility=View.VISIBLE
            // In one-star mode the bar shows a single star, filled (rating 1) or empty (rating 0)
            // by the same condition that colours the score text.
            if(showOnlyStar){
                containerView.findViewById<SimpleRatingBar>(R.id.simpleratingbar_offline_shop_in_feed).setNumberOfStars(1)
                if(shop?.showShopScore?:0f>0f){
                    containerView.findViewById<TextView>(R.id.textview_shop_score).setTextColor(context.getResources().getColor(R.color.color_FFAF38))

                    containerView.findViewById<SimpleRatingBar>(R.id.simpleratingbar_offline_shop_in_feed).setRating(1f)
                }else{
                    containerView.findViewById<SimpleRatingBar>(R.id.simpleratingbar_offline_shop_in_feed).setRating(0f)
                    containerView.findViewById<TextView>(R.id.textview_shop_score).setTextColor(context.getResources().getColor(R.color.color_4c000000))
                }
            }else{
                // In five-star mode the fill comes from the shop, scaled to SHOW_TOTAL_STAR. A
                // null shop gives 0 filled stars.
                containerView.findViewById<SimpleRatingBar>(R.id.simpleratingbar_offline_shop_in_feed).setNumberOfStars(5)
                containerView.findViewById<SimpleRatingBar>(R.id.simpleratingbar_offline_shop_in_feed).setRating(shop?.getShowRateStar(SHOW_TOTAL_STAR)?:0f)

            }

            // Applies in both star modes. When the shop is null the condition is false, so the
            // score text gets the color_4c000000 colour.
            if(shop?.showShopScore?:0f>0f){
                containerView.findViewById<TextView>(R.id.textview_shop_score).setTextColor(context.getResources().getColor(R.color.color_FFAF38))
            }else{
                containerView.findViewById<TextView>(R.id.textview_shop_score).setTextColor(context.getResources().getColor(R.color.color_4c000000))
            }

            containerView.findViewById<TextView>(R.id.textview_shop_score).setText(shop?.showShopScoreStr?:"0.0")


        }else{
            containerView.findViewById<LinearLayout>(R.id.feed_shop_score_container).visibility=View.GONE

        }
        if(showLocation){
            val location = shop?.addressInfo?.address
            // Hides the line when the shop, its addressInfo or the address is null, and also when
            // the address is an empty string.
            if(location.isNullOrEmpty()){
                containerView.findViewById<TextView>(R.id.textview_offline_shop_location).visibility = View.GONE
            }else{
                containerView.findViewById<TextView>(R.id.textview_offline_shop_location).visibility = View.VISIBLE
                containerView.findViewById<TextView>(R.id.textview_offline_shop_location).setText(location)
            }
        }else{
            containerView.findViewById<TextView>(R.id.textview_offline_shop_location).visibility = View.GONE

        }
        if(showTagsView){
            val tags = shop?.columns
            // The tag view is shown only when the shop has at least one column.
            if(tags==null||tags.isEmpty()){
                containerView.findViewById<OffShopTagView>(R.id.off_shop_tag_view_in_feed_shop_item).visibility=View.GONE
            }else{
                containerView.findViewById<OffShopTagView>(R.id.off_shop_tag_view_in_feed_shop_item).visibility=View.VISIBLE
                containerView.findViewById<OffShopTagView>(R.id.off_shop_tag_view_in_feed_shop_item).setOffShopTags(tags)
            }
        }else{
            containerView.findViewById<OffShopTagView>(R.id.off_shop_tag_view_in_feed_shop_item).visibility=View.GONE
        }
    }


    companion object{
        /**
         * Total star count passed to getShowRateStar. It matches the five stars set on the bar in
         * full-rating mode.
         */
        val SHOW_TOTAL_STAR = 5
    }
}
