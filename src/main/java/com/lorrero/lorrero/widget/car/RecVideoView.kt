/*
 * Hosts a horizontally scrolling row of recommended videos for a car series and a "view more"
 * link. init inflates the layout, hides the view and attaches a RecVideoItemAdapter with 8 dp item
 * spacing. setVideoList then shows or hides the view depending on whether data arrived, and
 * setSeriesId wires the link's click to the router.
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
import com.lorrero.base.entity.video.SearchVideoItem
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.widget.recyclerview.HorizonSpaceItemDecoration
import com.lorrero.lorrero.R

class RecVideoView : FrameLayout {
    /**
     * Assigned in init, which every constructor reaches, so it is ready before setVideoList runs.
     */
    lateinit var adapter: RecVideoItemAdapter

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        init(context)
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attributeSet, defStyleAttr, defStyleRes) {
        init(context);
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context) : this(context, null, 0)

    fun init(context: Context?) {
        visibility = View.GONE
        LayoutInflater.from(context).inflate(R.layout.view_car_series_rec_video, this, true)
        var linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recyclerview_recom_video).layoutManager = linearLayoutManager
        // Spacing comes from 8 dp converted to pixels and the base_padding dimension, both
        // truncated to Int.
        findViewById<RecyclerView>(R.id.recyclerview_recom_video).addItemDecoration(HorizonSpaceItemDecoration(DensityUtils.dp2px(8f).toInt(), resources.getDimension(com.lorrero.ucrop.R.dimen.base_padding).toInt()))
        adapter = RecVideoItemAdapter(context)
        findViewById<RecyclerView>(R.id.recyclerview_recom_video).adapter = adapter
    }

    /**
     * Opens car_series_rec with the captured series_id and rec_type 1; calling again replaces the
     * previous listener.
     */
    fun setSeriesId(series_id: Int) {
        val textView = findViewById<View>(R.id.textview_view_more_video) as TextView
        textView.setOnClickListener {
            LorreroRouter().build("car_series_rec")
                    .with("series_id", series_id)
                    .with("rec_type", 1)
                    .go(context)
        }
    }


    fun setVideoList(videoList: List<SearchVideoItem>) {
        // An empty list only hides the view; the adapter keeps whatever list it had before.
        if (videoList.size == 0) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            adapter.setVideoList(videoList)
        }
    }
}
