/*
 * Gson model for a page of car series with a count, starting empty at zero.
 */
package com.lorrero.carseries.bean

import com.lorrero.base.entity.garage.SerieBean
import com.google.gson.annotations.SerializedName

class CarSeriesListResponse() {

    @SerializedName("count")
    var count: Int = 0
    @SerializedName("series")
    var series: MutableList<SerieBean> = mutableListOf()


}
