/*
 * Holds a Gson-mapped location with coordinates and administrative names, and builds a short
 * display label from some of them.
 */
package com.lorrero.base.entity.sportEvent

import com.google.gson.annotations.SerializedName

class AddressInfoBean {
    @SerializedName("latitude")
    var latitude = 0.0

    @SerializedName("longitude")
    var longitude = 0.0

    @SerializedName("province")
    var province = ""

    @SerializedName("address")
    var address = ""

    @SerializedName("city")
    var city = ""

    @SerializedName("district")
    var district = ""

    @SerializedName("placeName")
    var placeName = ""

    /**
     * Joins province, city and place name with no separator, leaving out district and address;
     * empty parts simply drop out.
     */
    fun getShowAddressName(): String {
        return province + city + placeName
    }
}
