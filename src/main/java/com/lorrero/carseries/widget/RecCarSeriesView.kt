/*
 * Shows a recommendation block made of a horizontal row of car series cards and an advert banner.
 * init inflates the layout, wires the RecyclerView to a SeriesAdapter and subscribes to
 * "garage_tab_advert" events, which feed setRecCarAdvert. setRecCarSeriesList and setRecCarAdvert
 * each make their own part visible when called. Tapping a card opens the "series" route with that
 * series' id, and tapping the banner opens "carBrandList".
 */
package com.lorrero.carseries.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorrero.base.entity.advert.AdvertBean
import com.lorrero.base.entity.car.enumType.AddGarageType
import com.lorrero.base.entity.garage.SerieBean
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.widget.FeedRootRecyclerView
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.recyclerview.HorizonSpaceItemDecoration
import com.lorrero.carseries.R

import java.util.ArrayList

import app.event.GarageAdvertEvent

class RecCarSeriesView : FrameLayout {
    /**
     * Created once in init and kept; setRecCarSeriesList hands it new data.
     */
    lateinit var seriesAdapter: SeriesAdapter
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null, 0)

    fun init(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.rec_car_series_layout, this, true)
        view.findViewById<FeedRootRecyclerView>(R.id.recyclerview_rec_car_series).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The decoration gets 10 dp converted to pixels and the base_padding dimension in pixels
        // as its two spacing values.
        view.findViewById<FeedRootRecyclerView>(R.id.recyclerview_rec_car_series).addItemDecoration(HorizonSpaceItemDecoration(DensityUtils.dp2px(10f).toInt(), resources.getDimension(R.dimen.base_padding).toInt()))
        seriesAdapter = SeriesAdapter(context)
        view.findViewById<FeedRootRecyclerView>(R.id.recyclerview_rec_car_series).adapter = seriesAdapter
        // Only events whose text equals BANNER_KEY_FIELD are handled, and only their first advert.
        // An empty advert list there is treated like a missing one.
        LiveDataBus.observe(context, "garage_tab_advert", GarageAdvertEvent::class.java, object : BaseLiveObserver<GarageAdvertEvent>() {
            override fun onEventReceived(garageAdvertEvent: GarageAdvertEvent) {
                if (garageAdvertEvent.text == GarageAdvertEvent.getBannerKey()) {
                    setRecCarAdvert(garageAdvertEvent.adverts?.firstOrNull())
                }
            }

        })
        if (context is LifecycleOwner) {
            LiveDataBus.getInstance().getTypedChannel("garage_tab_advert", GarageAdvertEvent::class.java).observe(context as LifecycleOwner) { }
        }
    }

    /**
     * Shows the banner even when advertBean is null; the message is then empty, because TextView
     * shows a null text as empty. The click listener is replaced on every call and does not use
     * the advert: it sets the add-garage type to Other and then opens the brand list.
     */
    fun setRecCarAdvert(advertBean: AdvertBean?) {
        findViewById<RelativeLayout>(R.id.relativelayout_rec_car_container).visibility = View.VISIBLE
        findViewById<TextView>(R.id.textview_rec_car_msg).text = advertBean?.description
        findViewById<RelativeLayout>(R.id.relativelayout_rec_car_container).setOnClickListener {
            AddGarageType.goAndSetCurrentAddGarageType(AddGarageType.Other, null)
            LorreroRouter().build("carBrandList").go(context)
        }
    }

    /**
     * Makes the card row visible and passes the list to the adapter as given.
     */
    fun setRecCarSeriesList(seriesList: List<SerieBean>) {
        findViewById<FeedRootRecyclerView>(R.id.recyclerview_rec_car_series).visibility = View.VISIBLE
        seriesAdapter.setSeriesList(seriesList)
    }

    /**
     * Binds each SerieBean to a card. All cards share one width, computed once in init from the
     * screen width.
     */
    class SeriesAdapter(context: Context) : RecyclerView.Adapter<SerieHolder>() {
        private var itemwidth: Int = 0
        private var seriesList: List<SerieBean> = ArrayList()
        var layoutInflater: LayoutInflater

        /**
         * Replaces the list reference and rebinds every item, with no diffing.
         */
        fun setSeriesList(seriesList: List<SerieBean>) {
            this.seriesList = seriesList
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): SerieHolder {
            val serieHolder = SerieHolder(viewGroup, layoutInflater)
            // Inflating against the parent gives the item non-null layout params, so the width can
            // be set here.
            serieHolder.itemView.layoutParams.width = itemwidth
            return serieHolder
        }

        override fun onBindViewHolder(serieHolder: SerieHolder, i: Int) {
            serieHolder.setSerieBean(seriesList[i])
        }

        override fun getItemCount(): Int {
            return seriesList.size
        }

        init {
            layoutInflater = LayoutInflater.from(context)
            // Cards take 18/75 of the screen width with integer division. On a 1080 px screen,
            // 1080 * 18 / 75 = 19440 / 75 = 259 px.
            itemwidth = ScreenUtils.getScreenWidth(context) * 18 / 75
        }
    }

    class SerieHolder(parent: ViewGroup, layoutInflater: LayoutInflater) : RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.item_rec_car_serie_layout, parent, false)), View.OnClickListener {
        /**
         * Set on each bind before the click listener is attached, so onClick finds a value.
         */
        private lateinit var serieBean: SerieBean

        override fun onClick(v: View?) {
            val lorreroRouter = LorreroRouter().build("series")
            // Opens the series page for the bound id, using the clicked view's context.
            lorreroRouter.with("id", serieBean.id).go(v?.context)
        }

        fun setSerieBean(serieBean: SerieBean) {
            this.serieBean = serieBean
            // The holder handles its own click and reads whichever bean was bound last, so a
            // recycled holder opens the series it currently shows.
            itemView.setOnClickListener(this)
            itemView.findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_car_pic).setImageWebp(serieBean.image)
            itemView.findViewById<TextView>(R.id.textview_car_name).text = serieBean.name
        }

    }
}
