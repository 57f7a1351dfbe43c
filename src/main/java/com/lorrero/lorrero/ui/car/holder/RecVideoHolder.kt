/*
 * Binds one SearchVideoItem into an inflated item_video_rec row: cover, title and readable
 * duration. Tapping the row opens the "videoDetail" route for that video. bindVideo stores the
 * item in a lateinit field that onClick reads, so bindVideo must run before any tap. The click
 * listener is set once in init, so rebinding only swaps the stored item.
 */
package com.lorrero.lorrero.ui.car.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.base.entity.video.SearchVideoItem
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.util.StringUtils
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.lorrero.R

class RecVideoHolder(parent: ViewGroup, layoutInflater: LayoutInflater) :RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.item_video_rec,parent, false)),View.OnClickListener {
    private lateinit var video: SearchVideoItem
    var videoCover: LoadUriSimpleDraweeView=itemView.findViewById(R.id.simpledraweeview_video_cover)
    var playIcon:ImageView=itemView.findViewById(R.id.imageview_play_ico)
    init {
        itemView.setOnClickListener(this)
    }

    fun bindVideo( video: SearchVideoItem) {
        this.video=video
        videoCover.setImageWebp(video.cover)
        itemView.findViewById<TextView>(R.id.textview_video_title).text=this.video.title
        itemView.findViewById<TextView>(R.id.textview_video_duration).text=StringUtils.readableDuration(video.duration)

    }

    override fun onClick(v: View?) {
        // The id comes from the item most recently passed to bindVideo, not from the clicked view.
        LorreroRouter ().build( "videoDetail").with("id", video.id).go(v?.context)

    }


}
