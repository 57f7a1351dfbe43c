/*
 * Reads a total and a list of FeedBean entries by hand from a JsonObject, through the conversion
 * hook that CustomConvertBean declares.
 */
package com.lorrero.carseries.bean

import com.lorrero.base.entity.CustomConvertBean
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.util.JsonUtil
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class Post : CustomConvertBean<Post>() {
    @SerializedName("total")
    var total = 0

    @SerializedName("data")
    var data: MutableList<FeedBean> = mutableListOf()

    override fun convertJsonObjectToThis(jsonObject: JsonObject?): Post {
        total = JsonUtil.getIntValue(jsonObject, "total")
        val jsonArray = JsonUtil.getJsonArray(jsonObject, "data")!!
        // The list is replaced rather than appended to, so converting again drops any earlier
        // entries.
        data = mutableListOf()
        for (aJsonArray in jsonArray) {
            // Each array element is turned back into a string and given to
            // jsonObjStringToInstance, which builds one FeedBean.
            val bean = jsonObjStringToInstance(aJsonArray.toString(),FeedBean::class.java)as FeedBean
            data.add(bean)
        }
        // Returns the same instance, so the object is filled in place.
        return this
    }
}
