/*
 * Gson target for a coordinate-to-address reply: the status, message and requestId header wraps
 * one Result. That Result nests the formatted address strings, per-level address components, an
 * AdInfo, nearby reference places and a list of Poi. The nested classes are reached only through
 * Result's fields. Each nullable object stays null when its JSON key is absent, so callers must
 * null-check on the way down, for example result?.adInfo?.city.
 */
package com.lorrero.map.bean

import com.google.gson.annotations.SerializedName

/**
 * 逆地址解析返回的数据类
 */
class OrientateResponse {

    /**
     * 状态码。
     */
    @SerializedName("status")
    var status = 0

    /**
     * 状态说明。
     */
    @SerializedName("message")
    var message = ""

    /**
     * 请求id。
     */
    @SerializedName("request_id")
    var requestId = ""

    /**
     * Stays null when the reply has no result key, so every path into the nested data starts with
     * a null check.
     */
    @SerializedName("result")
    var result:Result? = null

    class Result {
        // 解析出的结构化地址信息
        @SerializedName("address")
        var address: String = ""

        /**
         * 解析出来的结构化地址信息。
         */
        @SerializedName("formatted_addresses")
        var formattedAddresses:FormattedAddresses? = null

        @SerializedName("address_component")
        var addressComponent:AddressComponent? = null

        /**
         * 地址所属的各级行政区划信息。
         */
        @SerializedName("ad_info")
        var adInfo: AdInfo? = null

        @SerializedName("address_reference")
        var addressReference: AddressReference? = null

        /**
         * 经纬度
         */
        @SerializedName("location")
        var location:Location? = null

        /**
         * 周边POI列表
         */
        @SerializedName("pois")
        var pois: MutableList<Poi> = mutableListOf()

        /**
         * Taken from its own JSON key; nothing here keeps it equal to pois.size.
         */
        @SerializedName("poi_count")
        var poiCount: Int = 0
    }

    /**
     *  格式化后的地址信息。
     */
    class FormattedAddresses {
        /**
         * 推荐地址。比formatted_address更佳精准。
         * 标准格式（省+市+区+街道+门牌号）。
         */
        @SerializedName("recommend")
        var recommend: String = ""

        /**
         * 粗略地址，行政区+地址描述+门牌号。
         */
        @SerializedName("rough")
        var rough: String = ""
    }


    class AddressComponent {
        // 省
        @SerializedName("province")
        var province = ""

        // 市
        @SerializedName("city")
        var city = ""

        // 区
        @SerializedName("district")
        var district = ""

        // 街道
        @SerializedName("street")
        var street = ""

        // 乡镇
        @SerializedName("locality")
        var locality = ""
        // 门牌号
        @SerializedName("street_number")
        var streetNumber = ""

        // 国家
        @SerializedName("nation")
        var nation = ""
    }


    /**
     * 坐标周围比较有名的地点。
     */
    class AddressReference {
        /**
         * Each reference slot reuses Poi, so a landmark, crossroad or area carries the same title,
         * location, distance and direction fields as a search hit. Any slot may be null.
         */
        @SerializedName("landmark_l2")
        var landmarkL2: Poi? = null
        @SerializedName("crossroad")
        var crossroad: Poi? = null
        @SerializedName("street_number")
        var streetNumber: Poi? = null
        @SerializedName("famous_area")
        var famousArea: Poi? = null
        @SerializedName("business_area")
        var businessArea:Poi? = null
        @SerializedName("street")
        var street: Poi? = null
        @SerializedName("town")
        var town: Poi? = null
    }
}
