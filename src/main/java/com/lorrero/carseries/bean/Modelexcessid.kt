/*
 * Gson-mapped pair of an id and a string value, defaulting to zero and empty.
 */
package com.lorrero.carseries.bean

import com.google.gson.annotations.SerializedName

data class Modelexcessid(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("value") var value: String = ""
)
