/*
 * Gson model for one named configuration group and its list of items.
 */
package com.lorrero.carseries.bean

import com.google.gson.annotations.SerializedName

data class Configitem(
    @SerializedName("items")
    var items: List<Item> = arrayListOf(),
    @SerializedName("name")
    var name: String = ""
)
