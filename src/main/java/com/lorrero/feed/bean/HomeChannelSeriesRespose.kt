/*
 * Gson bean that exposes the car_series array as a mutable list of SerieBean.
 */
package com.lorrero.feed.bean

import com.lorrero.base.entity.garage.SerieBean
import com.google.gson.annotations.SerializedName

class HomeChannelSeriesRespose {
    @SerializedName("car_series")
    var car_series: MutableList<SerieBean> = mutableListOf()

}
