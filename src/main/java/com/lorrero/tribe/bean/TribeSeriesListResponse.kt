/*
 * Gson target for a series list reply: a count plus the series entries, with an empty list by
 * default.
 */
package com.lorrero.tribe.bean

import com.lorrero.base.entity.garage.SerieBean
import com.google.gson.annotations.SerializedName

class TribeSeriesListResponse {
    @SerializedName("count")
    var count = 0
    @SerializedName("series")
    var series:List<SerieBean> = ArrayList<SerieBean>()
}
