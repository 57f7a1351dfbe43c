/*
 * Gson model holding configuration item groups, parameter item groups and a dreamCar flag, all
 * with empty or false defaults.
 */
package com.lorrero.carseries.bean

import com.google.gson.annotations.SerializedName

data class CarParamResponse(
    @SerializedName("configitems")
    var configitems: List<Configitem> = arrayListOf(),
    @SerializedName("paramitems")
    var paramitems: List<Paramitem> = arrayListOf(),
    @SerializedName("dreamCar")
    var dreamCar: Boolean = false
)
