/*
 * Converts a response holding a total count and a data array into a FeedBean list. Each array
 * element is turned back into JSON text and passed through jsonObjStringToInstance.
 */
package com.lorrero.feed.bean

import com.lorrero.base.entity.CustomConvertBean
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.util.JsonUtil
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class Class13TagFeedListResponse : CustomConvertBean<Class13TagFeedListResponse>()  {
    @SerializedName("total")
    var total = 0
    @SerializedName("data")
    var data:MutableList<FeedBean> = mutableListOf()


    override fun convertJsonObjectToThis(jsonObject: JsonObject?): Class13TagFeedListResponse {
        total = JsonUtil.getIntValue(jsonObject,"total")

        val dataJsonArr = JsonUtil.getJsonArray(jsonObject,"data")
        // A fresh list is assigned before the loop so that a repeated conversion on this instance
        // starts empty instead of accumulating entries.
        data = mutableListOf()
        dataJsonArr.forEach {
            data.add(jsonObjStringToInstance(it.toString(),FeedBean::class.java))
        }

        return this

    }
}
