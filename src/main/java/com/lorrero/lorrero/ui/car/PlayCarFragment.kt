/*
 * Extends BrandListFragment with a horizontal header of recommended car series, placed inside the
 * brand list's scroll container. initPresenter builds a SeriesPresenter whose listener passes each
 * loaded list to the header control, and retry repeats that load after the base retry. The header
 * control pairs the series two per row and feeds RecCarRow items to an adapter, whose RecCarVH
 * holder binds both cells and opens the tapped series. The header starts hidden and fades in for a
 * non-empty list or out for an empty one.
 */
package com.lorrero.lorrero.ui.car

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.carseries.CarSeriesListener
import com.lorrero.base.entity.garage.SerieBean
import com.lorrero.base.module.rest.services.LorreroRouter
import android.content.Context
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.utils.AnimationUtil
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.SearchInputEditText
import com.lorrero.base.widget.recyclerview.HorizonSpaceItemDecoration
import com.lorrero.lorrero.R
import com.lorrero.carseries.presenter.SeriesPresenter

class PlayCarFragment : BrandListFragment() {

    /**
     * Created in initView, so a series list delivered while this is still null is dropped by the
     * listener's safe call.
     */
    var mRecCarHeadViewControl: RecCarHeadViewControl? = null
    var seriesPresenter: SeriesPresenter? = null
    override fun initPresenter() {
        super.initPresenter()
        // The listener overrides only the success callback, running the base handling before
        // passing the list on.
        seriesPresenter = SeriesPresenter(object : CarSeriesListener() {
            override fun loadRecCarSeriesSuc(list: List<SerieBean>) {
                super.loadRecCarSeriesSuc(list)
                mRecCarHeadViewControl?.showSeries(list)
            }
        })
        showLoading()
        seriesPresenter?.loadRecCarSeries()
    }

    override fun initView() {
        super.initView()
        searchText?.delaySec = 500

        view.findViewById<TextView>(R.id.cancel).visibility = View.GONE
        view.findViewById<View>(R.id.view_search_bottom_line).visibility = View.INVISIBLE
        // The cast requires the search field's parent to be a RelativeLayout; its existing params
        // are changed in place to a 16dp left margin.
        val cdm = view.findViewById<SearchInputEditText>(R.id.search_text).layoutParams as RelativeLayout.LayoutParams
        cdm.leftMargin = DensityUtils.dp2px(16f).toInt()

        // The header is inflated against this container but not attached, which is why it is added
        // on the next line.
        mRecCarHeadViewControl = RecCarHeadViewControl(view.findViewById<FrameLayout>(R.id.framelayout_brand_list_scroll_container), layoutInflater)
        view.findViewById<FrameLayout>(R.id.framelayout_brand_list_scroll_container).addView(mRecCarHeadViewControl!!.view)
        // The params come from addView, are rewritten to full width and content height, and are
        // assigned back so the view is laid out again.
        mRecCarHeadViewControl!!.view.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            mRecCarHeadViewControl!!.view.layoutParams = this
        }
    }

    override fun retry() {
        super.retry()
        seriesPresenter?.loadRecCarSeries()
    }

    /**
     * One row of two cells; the holder itself is the slow-click listener for both containers.
     */
    class RecCarVH(parent: ViewGroup, layoutInflater: LayoutInflater) : CommonViewHolder<RecCarVH.RecCarRow>(layoutInflater.inflate(R.layout.item_rec_car, parent, false)), OnSlowClickListener {

        init {
            itemView.findViewById<View>(R.id.rec_car_container_1).setOnClickListener(this)
            itemView.findViewById<View>(R.id.rec_car_container_2).setOnClickListener(this)
        }

        /**
         * showSeries always sets leftBean; rightBean stays null in the last row of an odd-length
         * list.
         */
        class RecCarRow {
            var leftBean: SerieBean? = null
            var rightBean: SerieBean? = null
        }

        /**
         * A null bean hides its cell, so a row with only a left series shows one cell; otherwise
         * the cover comes from bigImage and the label from name.
         */
        private fun bindCell(view: View, carBean: SerieBean?) {
            if (carBean == null) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                view.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_rec_car_cover).setImageSize320Webp(carBean.bigImage)
                view.findViewById<TextView>(R.id.textview_rec_car_name).text = carBean.name
            }
        }

        override fun bindView(t: RecCarRow) {
            super.bindView(t)
            bindCell(itemView.findViewById(R.id.rec_car_container_1), t.leftBean)
            bindCell(itemView.findViewById(R.id.rec_car_container_2), t.rightBean)
        }

        /**
         * getObject() returns the row bound last, and a tap on a cell with no bean does nothing.
         */
        override fun onSlowClick(view: View?) {
            when (view?.id) {
                R.id.rec_car_container_1 -> {
                    getObject().leftBean?.let { openSeries(it, view.context) }
                }
                R.id.rec_car_container_2 -> {
                    getObject().rightBean?.let { openSeries(it, view.context) }
                }
            }
        }
    }

    class RecCarHeadViewControl(parent: ViewGroup, layoutInflater: LayoutInflater) {
        /**
         * Inflated with the parent only for layout params and left unattached, so the caller must
         * add it.
         */
        val view = layoutInflater.inflate(R.layout.rec_car_head_layout, parent, false)
        private val adapter: CommonRVAdapterV2

        class RecCarVHFactory : CommonRVAdapterV2.ViewHolderCreator() {
            override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<out Any> {
                return RecCarVH(parent, layoutInflater)
            }
        }

        init {
            // Stays hidden until showSeries fades it in.
            view.visibility = View.GONE
            // The adapter has the single row type, no footer and an empty empty-text.
            adapter = CommonRVAdapterV2.newBuilder(view.context)
                    .addItemType(RecCarVH.RecCarRow::class.java, RecCarVHFactory())
                    .setShowFootView(false)
                    .setEmptyText("")
                    .build()
            // Rows scroll sideways, and the decoration is given 0 and 10dp.
            view.findViewById<RecyclerView>(R.id.recyclerview_rec_car_head).layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            view.findViewById<RecyclerView>(R.id.recyclerview_rec_car_head).addItemDecoration(HorizonSpaceItemDecoration(0, DensityUtils.dp2px(10f).toInt()))
            view.findViewById<RecyclerView>(R.id.recyclerview_rec_car_head).adapter = adapter
        }

        /**
         * For series A, B, C, D, E the rows become [A,B], [C,D], [E,null]; an empty list fades the
         * header out and clears the rows.
         */
        fun showSeries(carSeriesList: List<SerieBean>) {
            if (carSeriesList.isEmpty()) {
                AnimationUtil.fadeOut(view)
            } else {
                AnimationUtil.fadeIn(view)
            }
            // Pair the series two per row: even indexes start a row, odd indexes complete it
            val rowList = arrayListOf<RecCarVH.RecCarRow>()
            var currentRow: RecCarVH.RecCarRow? = null
            carSeriesList.forEachIndexed { index, carSeriesBean ->
                if (index % 2 == 1) {
                    // At an odd index the even index before it has always made currentRow, so this
                    // check only guards the non-null assertion.
                    if (currentRow != null) {
                        currentRow!!.rightBean = carSeriesBean
                        rowList.add(currentRow!!)
                    }
                    currentRow = null
                } else {
                    currentRow = RecCarVH.RecCarRow()
                    currentRow!!.leftBean = carSeriesBean
                }
            }
            // Adds the unfinished last row when the count is odd.
            if (currentRow != null) {
                rowList.add(currentRow!!)
            }
            // Replaces the adapter's whole content with the new rows.
            adapter.resetData(rowList.toTypedArray())
        }
    }

}

/**
 * A series bean opens its car series page (route "series", key "id"), as the other series rows do.
 */
private fun openSeries(bean: SerieBean, context: Context) {
    // Called by both RecCarVH cells, with the context of the tapped view.
    LorreroRouter().build("series").with("id", bean.id).go(context)
}
