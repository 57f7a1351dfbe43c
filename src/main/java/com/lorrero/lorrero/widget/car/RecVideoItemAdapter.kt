/*
 * Adapts a list of SearchVideoItem to a horizontal row of RecVideoHolder cards whose cover size is
 * fixed from the screen width. The size is computed once in init and applied to each new holder in
 * onCreateViewHolder. setVideoList swaps the list and redraws everything.
 */
package com.lorrero.lorrero.widget.car

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.base.entity.video.SearchVideoItem
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.lorrero.R
import com.lorrero.lorrero.ui.car.holder.RecVideoHolder
import java.util.ArrayList

class RecVideoItemAdapter(context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var layoutInflater: LayoutInflater
    private var videoList: List<SearchVideoItem> = ArrayList()
    var itemWidth: Int
    var itemHeight: Int

    override fun getItemCount(): Int {
        return videoList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecVideoHolder) {
            holder.bindVideo(videoList.get(position))
        }
    }

    /**
     * The cover container gets both dimensions while the image gets only the width; viewType is
     * ignored because there is one holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val videoHolder = RecVideoHolder(parent, layoutInflater)
        val layoutParams: ViewGroup.LayoutParams =
            videoHolder.itemView.findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_video_cover).getLayoutParams() as ViewGroup.LayoutParams
        val layoutParams8: ViewGroup.LayoutParams =
            videoHolder.itemView.findViewById<RelativeLayout>(R.id.relativelayout_video_cover).getLayoutParams() as ViewGroup.LayoutParams
        layoutParams8.height = itemHeight
        layoutParams8.width = itemWidth
        layoutParams.width = itemWidth
        return videoHolder
    }

    fun setVideoList(videoList: List<SearchVideoItem>) {
        // Stores the caller's list by reference, without copying.
        this.videoList = videoList
        notifyDataSetChanged()
    }

    init {
        layoutInflater = LayoutInflater.from(context)
        // Integer math truncates: a 1080 px screen gives 1080*44/75 = 633 px wide and 633*7/11 =
        // 402 px high.
        itemWidth = ScreenUtils.getScreenWidth(context) * 44 / 75
        itemHeight = itemWidth * 7 / 11
    }


}
