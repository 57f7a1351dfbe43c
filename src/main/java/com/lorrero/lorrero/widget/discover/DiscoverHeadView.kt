/*
 * Assembles the header of a discover screen as a vertical stack: an advert text strip, an advert
 * header, a fixed four-entry navigation grid and a horizontal list of tags. All of it is built in
 * init, which every constructor reaches, so the lateinit fields are set before any setter runs.
 * The text strip and the advert header start GONE. setHomeTopText fills and fades in the strip
 * from the first AdvertBean, setHeadAdvertItemBean passes banner data to HomeAdvertHeader, and
 * setDiscoverTags replaces the tag list. Tapping the strip opens the advert stored in its tag, and
 * tapping a tag routes to its detail page.
 */
package com.lorrero.lorrero.widget.discover

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorrero.base.entity.advert.AdvertBean
import com.lorrero.base.entity.tag.TagBean
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonRVAdapterV2.ViewHolderCreator
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.utils.AnimationUtil
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.FeedRootRecyclerView
import com.lorrero.base.widget.recyclerview.HorizonSpaceItemDecoration
import com.lorrero.feed.widget.HomeDiscoverFourView
import com.lorrero.ucrop.R
import app.home.advert.HomeAdvertHeader

class DiscoverHeadView : LinearLayout {

    /**
     * Created in init; addAdView and setHeadAdvertItemBean only forward to it.
     */
    lateinit var mHeadAdvertVH: HomeAdvertHeader
    fun addAdView(adView: View) {
        mHeadAdvertVH.addAdView(adView)
    }

    /**
     * Needs API 21; the shorter constructors chain into the three-argument one, so init runs once
     * per instance.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null, 0)

    fun init(context: Context) {
        // In a vertical layout the order of the addView calls below fixes the top-to-bottom order
        // on screen.
        this.gravity = Gravity.CENTER
        this.orientation = LinearLayout.VERTICAL
        this.setBackgroundColor(resources.getColor(R.color.color_FFFFFF))
        val layoutInflater = LayoutInflater.from(context)

        mHomeTopText = LayoutInflater.from(context)
            .inflate(R.layout.customview_discover_text_layout, this, false) as ViewGroup
        addView(mHomeTopText)
        // Because the strip was inflated against this as root, addView keeps LinearLayout params
        // on it, and width and height can be set on them directly.
        val topLayoutParams = mHomeTopText.layoutParams
        topLayoutParams.width = LayoutParams.MATCH_PARENT
        topLayoutParams.height = LayoutParams.WRAP_CONTENT
        mHomeTopText.layoutParams = topLayoutParams
        // Stays hidden until setHomeTopText receives a non-empty list.
        mHomeTopText.visibility = View.GONE
        // The view's tag links the setter to this click: it holds the AdvertBean set by
        // setHomeTopText, or null after an empty list. When it is null the is-check fails and the
        // tap does nothing.
        mHomeTopText.setOnClickListener { view ->
            val tag = view.tag
            if (tag is AdvertBean) {
                val advertBean = tag
                advertBean.gotoDetail(view.context)
            }
        }

        // The header builds its own view with this as parent. The MarginLayoutParams cast below
        // relies on that view having been added to this LinearLayout first.
        mHeadAdvertVH = HomeAdvertHeader(this, layoutInflater)
        addView(mHeadAdvertVH.getHeaderView())
        val advertLayoutParams = mHeadAdvertVH.getHeaderView().layoutParams as MarginLayoutParams
        advertLayoutParams.leftMargin = DensityUtils.dp2px(15f).toInt()
        advertLayoutParams.rightMargin = DensityUtils.dp2px(15f).toInt()
        mHeadAdvertVH.getHeaderView().layoutParams = advertLayoutParams

        // Nothing in this class makes the header visible again; setHeadAdvertItemBean only binds
        // data and requests a redraw.
        mHeadAdvertVH.getHeaderView().visibility = View.GONE

        mHomeDiscoverFourView = HomeDiscoverFourView(context)
        addView(mHomeDiscoverFourView)

        // Four fixed entries, each with a route, a label from resources and a drawable, and null
        // as the last argument. The order they are added is the order handed to setJinGangQuData.
        val dataList =
            mutableListOf<HomeDiscoverFourView.HomeDiscovrFourHolder.HomeDiscovrFourItem>()
        dataList.add(
            HomeDiscoverFourView.HomeDiscovrFourHolder.HomeDiscovrFourItem(
                "lorrero://tribes",
                resources.getString(R.string.tribe_home_name),
                R.drawable.home_dicover_pic01_tuanti,
                null
            )
        )
        dataList.add(
            HomeDiscoverFourView.HomeDiscovrFourHolder.HomeDiscovrFourItem(
                "lorrero://friends",
                resources.getString(R.string.car_fir_home_name),
                R.drawable.home_dicover_pic02_ai,
                null
            )
        )
        dataList.add(
            HomeDiscoverFourView.HomeDiscovrFourHolder.HomeDiscovrFourItem(
                "lorrero://nearby",
                resources.getString(R.string.near_event_home_name),
                R.drawable.home_dicover_pic03_jinqv,
                null
            )
        )
        dataList.add(
            HomeDiscoverFourView.HomeDiscovrFourHolder.HomeDiscovrFourItem(
                "lorrero://play_car",
                resources.getString(R.string.car_series_home_name),
                R.drawable.home_dicover_pic04_wanhuo,
                null
            )
        )
        mHomeDiscoverFourView.setJinGangQuData(dataList)
        // The cast holds because addView on this LinearLayout gave the view
        // LinearLayout.LayoutParams.
        val discoverFourLayoutParams = mHomeDiscoverFourView
            .getLayoutParams() as LinearLayout.LayoutParams
        discoverFourLayoutParams.width = LayoutParams.MATCH_PARENT
        discoverFourLayoutParams.height = LayoutParams.WRAP_CONTENT
        mHomeDiscoverFourView.layoutParams = discoverFourLayoutParams

        val tagRecycleview = FeedRootRecyclerView(context)
        this.addView(tagRecycleview)
        val tagLinearLayoutParams = tagRecycleview.layoutParams
        tagLinearLayoutParams as LinearLayout.LayoutParams
        // Uses padding rather than margin, so the 15dp above and 20dp below fall inside the list's
        // own bounds.
        tagRecycleview.setPadding(
            0, DensityUtils.dp2px(15f).toInt(),
            0, DensityUtils.dp2px(20f).toInt()
        )
        tagLinearLayoutParams.width = LayoutParams.MATCH_PARENT
        tagLinearLayoutParams.height = LayoutParams.WRAP_CONTENT
        tagRecycleview.layoutParams = tagLinearLayoutParams
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        tagRecycleview.setLayoutManager(linearLayoutManager)
        tagRecycleview.addItemDecoration(
            HorizonSpaceItemDecoration(
                DensityUtils.dp2px(10f).toInt(),
                DensityUtils.dp2px(15f).toInt()
            )
        )
        // Registers a single item type: each TagBean row gets a DiscoverTagViewHolder, and no
        // footer view is added.
        tagRecyclerViewAdapter = CommonRVAdapterV2.newBuilder(context)
            .addItemType(TagBean::class.java, object : ViewHolderCreator() {
                override fun createVH(
                    parent: ViewGroup,
                    layoutInflater: LayoutInflater
                ): CommonViewHolder<*> {
                    return DiscoverTagViewHolder(parent, layoutInflater)
                }
            })
            .setShowFootView(false)
            .build()
        tagRecycleview.setAdapter(tagRecyclerViewAdapter)
    }

    /**
     * Replaces every tag shown with the new list, in its order; an empty list leaves the row
     * empty.
     */
    fun setDiscoverTags(taglist: List<TagBean>) {
        tagRecyclerViewAdapter.resetData(taglist.toTypedArray())
    }

    lateinit var tagRecyclerViewAdapter: CommonRVAdapterV2

    class DiscoverTagViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater) : CommonViewHolder<TagBean>(layoutInflater.inflate(R.layout.item_tag, parent, false)), OnSlowClickListener {
        init {
            // Taps reach onSlowClick through the OnSlowClickListener interface this holder
            // implements.
            itemView.setOnClickListener(this)
        }

        /**
         * Routes to "tagDetail" with the bound tag's name and id, read from `object`, using the
         * item view's context.
         */
        override fun onSlowClick(view: View?) {
            val rotuerBuilder = LorreroRouter().build("tagDetail")
            rotuerBuilder
                .with("name", `object`.name)
                .with("id", `object`.id)
                .go(itemView.context)
        }

        /**
         * A null bean or a null name shows an empty label instead of failing.
         */
        override fun bindView(t: TagBean?) {
            super.bindView(t)
            itemView.findViewById<TextView>(com.lorrero.lorrero.R.id.tag_name).text = t?.name ?: ""
        }

    }

    lateinit var mHomeTopText: ViewGroup
    /**
     * Binding goes to HomeAdvertHeader, then postInvalidate schedules a redraw through the view's
     * message queue.
     */
    fun setHeadAdvertItemBean(headAdvertItemBean: HomeAdvertHeader.AdvertData) {
        mHeadAdvertVH.bindAdverts(headAdvertItemBean)
        postInvalidate()
    }

    /**
     * A null or empty list hides the strip and clears its tag, so a tap cannot open a stale
     * advert.
     */
    fun setHomeTopText(list: List<AdvertBean>?) {
        if (list == null || list.isEmpty()) {
            mHomeTopText.visibility = GONE
            mHomeTopText.tag = null
            return
        }
        // top text
        val advertBean = list[0]
        // The arrow shows only when the advert has a jump target; a null or empty jump_url hides
        // it.
        if (advertBean.jump_url.isNullOrEmpty()) {
            mHomeTopText.findViewById<View>(R.id.home_item_jiantou)
                .setVisibility(View.GONE)
        } else {
            mHomeTopText.findViewById<View>(R.id.home_item_jiantou)
                .setVisibility(View.VISIBLE)
        }
        mHomeTopText.findViewById<TextView>(R.id.text)
            .setText(advertBean.description)
        // Stores the bean for the click listener set in init.
        mHomeTopText.tag = advertBean
        // This is the only place in this class that can bring the strip back from GONE, via
        // AnimationUtil.fadeIn.
        AnimationUtil.fadeIn(mHomeTopText)
    }

    lateinit var mHomeDiscoverFourView: HomeDiscoverFourView
}
