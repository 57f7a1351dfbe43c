/*
 * Gson model for a list of car series albums, read from "albums".
 */
package com.lorrero.carseries.bean

import com.lorrero.base.entity.car.CarSeriesAblumBean
import com.google.gson.annotations.SerializedName

class CarSeriesAblumListResponse {

    @SerializedName("albums")
    var albums: MutableList<CarSeriesAblumBean> = mutableListOf()

}
