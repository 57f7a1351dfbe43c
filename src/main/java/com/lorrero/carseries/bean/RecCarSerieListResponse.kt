/*
 * Gson-mapped response carrying a car count and a recommended SerieBean list, defaulting to zero
 * and empty.
 */
package com.lorrero.carseries.bean

import com.lorrero.base.entity.garage.SerieBean
import com.google.gson.annotations.SerializedName

class RecCarSerieListResponse {

    @SerializedName("carCount")
    var carCount: Int = 0
    @SerializedName("recommendSeries")
    var recommendSeries: MutableList<SerieBean> = mutableListOf()

}
