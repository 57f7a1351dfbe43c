/*
 * Gson target for a place search reply: a status header, the searched region's title, and the
 * matched places as Poi entries in data.
 */
package com.lorrero.map.bean

import com.google.gson.annotations.SerializedName

class LocationSearchResponse {
    @SerializedName("status")
    var status = 0

    @SerializedName("message")
    var message = ""

    @SerializedName("request_id")
    var requestId = ""

    // 搜索城市
    @SerializedName("region")
    var region:Region? = null

    /**
     * Read from its own key; nothing here ties it to data.size.
     */
    @SerializedName("count")
    var count: Int = 0

    @SerializedName("data")
    var data: List<Poi> = mutableListOf()


    class Region {
        @SerializedName("title")
        var title = ""
    }
}
