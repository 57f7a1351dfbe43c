/*
 * Shows a horizontal list of car series recommended from a feed, with a caption that names the
 * feed, in a light or dark style. The dark flag comes from the XML attribute and is read before
 * init builds the list, because both the caption colour and each new holder's styling depend on
 * it. setSeriesList hides the view when there is nothing to show. Otherwise it picks a card width
 * from the item count and resets the adapter data. Each CarSeriesVH takes its width and colours
 * when it is created, applies the width when bound, and opens the series route when tapped.
 */
package com.lorrero.feed.widget.car

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.base.entity.garage.SerieBean
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.recyclerview.HorizonSpaceItemDecoration
import com.lorrero.feed.R
import com.keven.ripple.ripple.RippleCreator
import session.UserSession

class CarSeriesInFeedDetailView :FrameLayout,OnSlowClickListener{

    /**
     * Read from the isDark attribute in the constructor. Changing it later does not restyle the
     * caption or holders that already exist.
     */
    var isDark = false

    lateinit var containerView:View
    private var mSerieList = mutableListOf<SerieBean>()

    lateinit var adapter : CommonRVAdapterV2

    /**
     * Handed to each holder in createVH at the moment the holder is created. Holders made before a
     * later setSeriesList keep their old width.
     */
    var itemWidth = 0

    constructor(context: Context):this(context,null)

    constructor(context: Context,attrs: AttributeSet?):this(context,attrs,0){

    }


    constructor(context: Context,attrs: AttributeSet?,defStyleAttr:Int):super(context,attrs,defStyleAttr){
        // parseAttri must run before init, because init uses isDark for the caption colour and for
        // every holder it creates.
        parseAttri(context,attrs)
        init(context,attrs)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context,attrs: AttributeSet?,defStyleAttr:Int,defStyleRes:Int) : super(context,attrs,defStyleAttr,defStyleRes){
        parseAttri(context,attrs)
        init(context,attrs)
    }




    private fun init(context: Context,attrs: AttributeSet?){
        containerView = LayoutInflater.from(context).inflate(R.layout.car_series_in_feed_detail_layout,this,true)
        containerView.findViewById<RecyclerView>(R.id.pagerecyclerview_feed_rec_car_series).layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        containerView.findViewById<TextView>(R.id.textview_rec_from).
        setTextColor( if(isDark) context.getResources().getColor(R.color.color_FFFFFF) else context.getResources().getColor(R.color.color_999999))
        containerView.findViewById<RecyclerView>(R.id.pagerecyclerview_feed_rec_car_series).addItemDecoration(HorizonSpaceItemDecoration(DensityUtils.dp2px(10F).toInt(),this.getResources().getDimension(R.dimen.base_padding).toInt()))
        // Starts at the full screen width until setSeriesList sets it from the item count.
        itemWidth = ScreenUtils.getScreenWidth(context)
        // Registers SerieBean rows. Each new holder is styled with the current isDark and
        // itemWidth and has its click listener set, which happens inside setDarkMode.
        adapter = CommonRVAdapterV2.newBuilder(context).addItemType(SerieBean::class.java,object : CommonRVAdapterV2.ViewHolderCreator(){
            override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                val carSeriesVH = CarSeriesVH(parent, layoutInflater)
                carSeriesVH.setDarkMode(isDark,itemWidth)
                return carSeriesVH
            }
        }).setShowFootView(false).build()
        containerView.findViewById<RecyclerView>(R.id.pagerecyclerview_feed_rec_car_series).adapter = adapter

    }

    override fun onSlowClick(view: View?) {
        when(view?.id){

        }
    }

    /**
     * With null attrs the attribute falls back to false. The TypedArray is recycled after the
     * single read.
     */
    fun parseAttri(context: Context,attrs: AttributeSet?){
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CarSeriesInFeedDetailView)
        isDark = ta.getBoolean(R.styleable.CarSeriesInFeedDetailView_isDark,false)
        ta.recycle()
    }

    /**
     * feedName fills the placeholder in the caption string. A null or empty list hides the whole
     * view and returns before anything else runs, so the adapter keeps its previous data.
     */
    fun setSeriesList(seriesList:MutableList<SerieBean>?,feedName:String){
        if(seriesList==null||seriesList.isEmpty()){
            setVisibility(View.GONE)
            return
        }else{
            containerView.findViewById<TextView>(R.id.textview_rec_from).setText(context.getResources().getString(R.string.car_series_from_feed_type,feedName))
        }
        setVisibility(View.VISIBLE)
        mSerieList = seriesList
        // One series gets the screen width minus base_padding on each side. Several get 428/750 of
        // the screen: on a 1080 px screen that is 1080*428/750 = 616 px after integer division, so
        // each card spans a bit over half the screen.
        if(seriesList.size==1){
            itemWidth = (ScreenUtils.getScreenWidth(context)-(context.getResources().getDimension(R.dimen.base_padding)*2)).toInt()
        }else{
            itemWidth = ScreenUtils.getScreenWidth(context)*428/750
        }
        containerView.findViewById<RecyclerView>(R.id.pagerecyclerview_feed_rec_car_series).adapter = adapter
        // The list is copied into an array for resetData, and the layout is requested again so the
        // new widths are measured.
        adapter.resetData(mSerieList.toTypedArray())
        requestLayout()
    }

    /**
     * One series card. Until setDarkMode is called, it has no click listener or ripple
     * backgrounds.
     */
    class CarSeriesVH(parent: ViewGroup, layoutInflater: LayoutInflater)
        : CommonViewHolder<SerieBean>(layoutInflater.inflate(R.layout.item_rec_car_series_in_feed_detail_layout,parent,false)), OnSlowClickListener {
        /**
         * The default width is the screen minus two base_padding values. createVH replaces it
         * through setDarkMode.
         */
        var itemWidth:Int = (ScreenUtils.getScreenWidth(parent.context)-(parent.context.getResources().getDimension(R.dimen.base_padding)*2)).toInt()
        override fun onSlowClick(view: View?) {
            // Taps before any bean is bound are ignored. Otherwise the tap records the event and
            // opens the series route with the bean's id.
            if(getObject()!=null){
                UserSession.getInstance().trackEvent("tap_series_in_feed_detail", null)
                LorreroRouter().build("series")
                    .with("id",getObject().id)
                    .go(view?.context)
            }
        }

        /**
         * Stores the width used by bindView and sets the colours for dark or light mode. It also
         * installs the button ripple, the card ripple and this holder as the click listener, so
         * call it once per holder before the holder is bound.
         */
        fun setDarkMode(isDark:Boolean,itemWidth:Int){
            this.itemWidth = itemWidth
            val color = itemView.context.resources.getColor(if (isDark) R.color.color_FFFFFF else R.color.color_333333)
            itemView.findViewById<TextView>(R.id.textview_car_series_name).setTextColor(color)
            val color2 = itemView.context.resources.getColor(if (isDark) R.color.color_FFFFFF else R.color.color_999999)

            itemView.findViewById<ImageView>(R.id.imageview_right_navigation).setImageDrawable( ImageUtilsV2.tintDrawable(itemView.context.resources.getDrawable(R.drawable.icon_navigation_gray),ColorStateList.valueOf(color2)))
            RippleCreator.Builder(itemView.context)
                .setNormalColor( if (isDark) R.color.color_26FFFFFF else R.color.color_f0f0f0 )
                .setCornerRadius(13)
                .build()
                .applyTo(itemView.findViewById<LinearLayout>(R.id.roundanglelinearlayout_to_right_btn))
            itemView.setOnClickListener(this)


            // The dark style has no stroke: width 0 and a transparent stroke colour. The light
            // style has a stroke width of 2 in color_FAFAFA.
            RippleCreator.Builder(itemView.context)
                .setNormalColor( if (isDark) R.color.color_10FFFFFF else R.color.color_01000000 )
                .setPressedColor(R.color.color_11000000)
                .setRippleColor( R.color.color_26000000)
                .setCornerRadius(6)
                .setStrokeWidth(if(isDark) 0 else 2 )
                .setStrokeColor( if (isDark) R.color.transparent else R.color.color_FAFAFA)
                .build()
                .applyTo(itemView)

        }

        override fun bindView(t: SerieBean) {
            super.bindView(t)
            // The stored width is applied only when the item already has layout params. Otherwise
            // the layout's own width stays.
            val layoutParams = itemView.layoutParams
            if(layoutParams!=null){
                layoutParams.width = itemWidth
                itemView.layoutParams = layoutParams
            }
            itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_car_series_cover).setImageSize320Webp(t.image)
            itemView.findViewById<TextView>(R.id.textview_car_series_name).setText(t.name)
        }
    }
}
