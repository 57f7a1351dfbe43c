/*
 * Gson model pairing a car series with a Data page of SearchVideoItem entries and a total; both
 * outer fields are lateinit and throw if read before being filled.
 */
package com.lorrero.carseries.bean

import com.lorrero.base.entity.garage.SerieBean
import com.lorrero.base.entity.video.SearchVideoItem
import com.google.gson.annotations.SerializedName

class CarSeriesRecVideoListResponse {

    @SerializedName("data")
    lateinit var data: Data

    @SerializedName("series")
    lateinit var series: SerieBean

    class Data{
        @SerializedName("total")
        var total: Int = 0
        @SerializedName("data")
        var data: MutableList<SearchVideoItem> = mutableListOf()
    }

}
