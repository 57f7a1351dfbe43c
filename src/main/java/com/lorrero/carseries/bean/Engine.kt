/*
 * Gson model grouping the CarBean entries that share one engine description string.
 */
package com.lorrero.carseries.bean

import com.lorrero.base.entity.garage.CarBean
import com.google.gson.annotations.SerializedName

data class Engine(
    @SerializedName("engine")
    val engine: String = "",
    @SerializedName("cars")
    val cars: List<CarBean> = arrayListOf()
)
