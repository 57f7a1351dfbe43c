/*
 * Gson-mapped entry holding an id, a name and its Modelexcessid list, all defaulting to zero or
 * empty.
 */
package com.lorrero.carseries.bean

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("modelexcessids") var modelexcessids: MutableList<Modelexcessid> = mutableListOf(),
    @SerializedName("name") var name: String = ""
)
