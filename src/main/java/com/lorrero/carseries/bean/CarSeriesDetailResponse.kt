/*
 * Gson model of one car series with its cars grouped by year under "carList".
 */
package com.lorrero.carseries.bean

import com.lorrero.base.entity.garage.SerieBean
import com.google.gson.annotations.SerializedName

class CarSeriesDetailResponse(
    @SerializedName("series")
    var series: SerieBean,
    @SerializedName("carList")
    var carList: List<CarList> = arrayListOf()
)
