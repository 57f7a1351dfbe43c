/*
 * Gson model pairing one year string with its engine groups.
 */
package com.lorrero.carseries.bean

import com.google.gson.annotations.SerializedName

data class CarList(
    @SerializedName("engineList")
    val engineList: List<Engine> = arrayListOf(),
    @SerializedName("year")
    val year: String = ""
)
