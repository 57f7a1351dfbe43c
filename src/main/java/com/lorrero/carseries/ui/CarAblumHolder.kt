/*
 * Shows one album image in a grid cell and opens a photo viewer when the cell is tapped. bind
 * stores the adapter's whole list and picks its own entry by adapter position. onClick turns every
 * stored bean into a photo info holding its URL, then routes to the photo view with that list as
 * JSON and the tapped position as the start.
 */
package com.lorrero.carseries.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.base.entity.car.CarSeriesAblumBean
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.preview.largeImage.LorreroMutilPhotoDragActivityV2
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.carseries.R
import app.context.AppContextHolder

class CarAblumHolder(parent: ViewGroup, layoutInflater: LayoutInflater) : RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.item_car_ablum_layout,parent,false)),
        View.OnClickListener{

    private var albums : List<CarSeriesAblumBean>  = mutableListOf()
    private val image: LoadUriSimpleDraweeView

    init {
        itemView.setOnClickListener(this)
        image = itemView.findViewById(R.id.simpledraweeview_car_ablum)
    }

    fun bind(ablumList:List<CarSeriesAblumBean>){
        albums = ablumList
        val albumBean = albums[adapterPosition]
        // The view's width-to-height ratio follows the image, so a 640 by 480 image gives about
        // 1.33.
        image.setAspectRatio(albumBean.imageWidth.toFloat() / albumBean.imageHeight.toFloat())
        image.setImageSize320Webp(albumBean.objectUrl)
    }

    override fun onClick(v: View?) {

        val photoInfoList = mutableListOf<LorreroMutilPhotoDragActivityV2.PhotoInfo>()
        albums.forEach {
            var singleImageInfo = LorreroMutilPhotoDragActivityV2.PhotoInfo()
            singleImageInfo.setUrl(it.objectUrl)
            photoInfoList.add(singleImageInfo)
        }

        // The viewer is started with the application context rather than with the activity.
        LorreroRouter().build("photo_view")
                .with("photo_info", JsonUtil.instance2JsonStr(photoInfoList))
                .with("photo_posotion", adapterPosition)
                .go(AppContextHolder.getContext())
    }

}
