/*
 * Keeps the album beans for a load-more list, appending pages and clearing them on reload. Every
 * row uses one holder, which receives the whole list so it can read its own entry and open the
 * full set.
 */
package com.lorrero.carseries.ui

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.base.entity.car.CarSeriesAblumBean
import com.lorrero.base.widget.swipeRecycler.LoadMoreAdapter

class CarAblumAdapter(activity: Activity) : LoadMoreAdapter<RecyclerView.ViewHolder>(activity) {

    private val albums = mutableListOf<CarSeriesAblumBean>()

    fun addAlbums(ablumList:List<CarSeriesAblumBean>){
        // The old size is the start of the inserted range: with 20 beans held and 20 added, rows
        // 20 to 39 are reported as inserted.
        val size = albums.size
        if(ablumList.size>0){
            albums.addAll(ablumList)
            notifyItemRangeInserted(size, ablumList.size)
        }
    }

    fun clearAlbums(){
        albums.clear()
        notifyDataSetChanged()
    }

    override fun getItemType(position: Int): Int {
        return 99
    }

    override fun getItemViewCount(): Int {
        return albums.size
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CarAblumHolder).bind(albums)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CarAblumHolder(parent , layoutInflater)
    }
}
