/*
 * Gson-mapped coordinate pair read from "lat" and "lng", both defaulting to 0.0.
 */
package com.lorrero.map.bean

import com.google.gson.annotations.SerializedName

class Location {
    @SerializedName("lat")
    var lat = 0.0


    @SerializedName("lng")
    var lng = 0.0
}
