/*
 * Gson target describing an administrative area; Poi and OrientateResponse.Result each hold one as
 * adInfo. Every string field defaults to empty, so an absent JSON key leaves "" rather than null.
 */
package com.lorrero.map.bean

import com.google.gson.annotations.SerializedName

class AdInfo {
    // 行政区划地址名称
    @SerializedName("name")
    var name: String = ""

    @SerializedName("location")
    var location: Location? = null

    // 行政区划地址编码
    @SerializedName("adcode")
    var adcode: String = ""

    // 国家
    @SerializedName("nation")
    var nation: String = ""

    // 省
    @SerializedName("province")
    var province: String = ""

    // 市
    @SerializedName("city")
    var city: String = ""

    // 区
    @SerializedName("district")
    var district: String = ""

    @SerializedName("city_code")
    var cityCode: String = ""

    @SerializedName("nation_code")
    var nationCode: String = ""
}
