/*
 * Gson bean with an id, a numeric status, a name and three time fields kept as raw strings; no
 * date parsing happens here.
 */
package com.lorrero.feed.bean

import com.google.gson.annotations.SerializedName

class Collection {
    @SerializedName("id")
    var id = 0

    @SerializedName("status")
    var status = 0

    @SerializedName("created_at")
    var createdAt = ""

    @SerializedName("endTime")
    var endTime = ""

    @SerializedName("name")
    var name = ""

    @SerializedName("startTime")
    var startTime = ""
}
