/*
 * Shows a horizontally scrolling row of recommended garages with a "view more" link that routes to
 * editorChoiceCars. Every constructor ends in init, which inflates the layout, sets up the list
 * and creates the adapter. Both lateinit fields are therefore assigned before any caller can reach
 * setRecGarageList, which hands each new list straight to the adapter.
 */
package com.lorrero.lorrero.widget.car

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.base.entity.garage.GarageBean
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.widget.FeedRootRecyclerView
import com.lorrero.base.widget.recyclerview.HorizonSpaceItemDecoration
import com.lorrero.lorrero.R
import com.lorrero.lorrero.ui.fifthTab.carFri.FifthTabRecomGarageAdapter

class RecTagGarageView : FrameLayout {
    lateinit var viewContainer: View
    /**
     * Relies on fifthTabRecomGarageAdapter, which init assigns during construction.
     */
    fun setRecGarageList(garageBeans: List<GarageBean>) {
        fifthTabRecomGarageAdapter.updateGarages(garageBeans)
    }
    lateinit var fifthTabRecomGarageAdapter: FifthTabRecomGarageAdapter

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        init(context)
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attributeSet, defStyleAttr, defStyleRes) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context) : this(context, null, 0)
    private fun init(context: Context) {
        // With attachToRoot true, inflate returns this view itself, so viewContainer is the root
        // frame rather than the inflated child.
        viewContainer = LayoutInflater.from(context).inflate(R.layout.view_rec_tag_garage, this, true)
        val recyclerViewTab5RecomGarage: FeedRootRecyclerView = viewContainer!!.findViewById<View>(R.id.recyclerView_tab_5_recom_garage) as FeedRootRecyclerView
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerViewTab5RecomGarage.layoutManager = linearLayoutManager
        fifthTabRecomGarageAdapter = FifthTabRecomGarageAdapter(context)
        // Item spacing comes from 12 dp converted to pixels and the base_padding dimension from
        // the ucrop module's resources, both truncated to Int.
        recyclerViewTab5RecomGarage.addItemDecoration(HorizonSpaceItemDecoration(DensityUtils.dp2px(12f).toInt(), resources.getDimension(com.lorrero.ucrop.R.dimen.base_padding).toInt()))
        recyclerViewTab5RecomGarage.adapter = fifthTabRecomGarageAdapter
        val view = viewContainer!!.findViewById<View>(R.id.textview_garage_view_more) as TextView
        view.setOnClickListener {
            LorreroRouter().build("editorChoiceCars").go(context)
            // view context is not used
        }
        // Requests that ancestors not intercept touch events, so drags can reach the horizontal
        // garage list.
        requestDisallowInterceptTouchEvent(true)
    }
}
