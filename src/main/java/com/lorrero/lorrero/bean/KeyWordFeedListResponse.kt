/*
 * Holds a keyword search result of feed items, filled by hand from a Gson JsonObject rather than
 * by reflection.
 */
package com.lorrero.lorrero.bean

import com.lorrero.base.entity.CustomConvertBean
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.util.JsonUtil
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class KeyWordFeedListResponse : CustomConvertBean<KeyWordFeedListResponse>() {

    @SerializedName("total")
    var total:Int = 0
    @SerializedName("data")
    var data:MutableList<FeedBean> = mutableListOf()

    /**
     * Overwrites total and replaces data with a new list, so calling it again does not add to
     * earlier results. Each array element is turned back into a JSON string and converted into a
     * FeedBean. It returns this so the call can be chained.
     */
    override fun convertJsonObjectToThis(jsonObject: JsonObject): KeyWordFeedListResponse {
        total = JsonUtil.getIntValue(jsonObject,"total")
        data = mutableListOf()
        val jsArry = JsonUtil.getJsonArray(jsonObject,"data")

        for (jsonElement:JsonElement in jsArry) {
            val item = CustomConvertBean.jsonObjStringToInstance(
                jsonElement.toString(), FeedBean::class.java)
            data.add(item)
        }

        return this
    }

}
