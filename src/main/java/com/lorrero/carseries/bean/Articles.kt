/*
 * Holds a feed page, a total count plus FeedBean items, filled from a Gson JsonObject's "total"
 * field and "data" array.
 */
package com.lorrero.carseries.bean

import com.lorrero.base.entity.CustomConvertBean
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.util.JsonUtil
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class Articles : CustomConvertBean<Articles>() {
    @SerializedName("total")
    var total: Int = 0
    @SerializedName("data")
    var data: MutableList<FeedBean> = mutableListOf()

    override fun convertJsonObjectToThis(jsonObject: JsonObject): Articles {
        total = JsonUtil.getIntValue(jsonObject,
            "total")

        var dataJsonArr = JsonUtil.getJsonArray(jsonObject, "data")
        // A new list makes a repeated conversion replace the earlier items rather than append to
        // them.
        data = mutableListOf()
        // Each element is turned back into JSON text and parsed as a FeedBean, keeping array
        // order.
        dataJsonArr.forEach { json ->
            var feedBean =
                jsonObjStringToInstance<FeedBean>(json.toString(), FeedBean::class.java)
            data.add(feedBean)
        }
        return this
    }
}
