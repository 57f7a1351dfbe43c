/*
 * Gson-mapped wrapper around a mutable Item list, which is empty by default.
 */
package com.lorrero.carseries.bean

import com.google.gson.annotations.SerializedName

data class Paramitem(
    @SerializedName("items") var items: MutableList<Item> = mutableListOf()
)
