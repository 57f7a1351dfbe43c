/*
 * Converts a response with a count and a posts array into a FeedBean list, building each item from
 * the element's JSON text via jsonObjStringToInstance.
 */
package com.lorrero.feed.bean

import com.lorrero.base.entity.CustomConvertBean
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.util.JsonUtil
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class ShopFeedListResponse : CustomConvertBean<ShopFeedListResponse>()  {
    @SerializedName("count")
    var count = 0

    @SerializedName("posts")
    var posts:MutableList<FeedBean> = mutableListOf()


    override fun convertJsonObjectToThis(jsonObject: JsonObject?): ShopFeedListResponse {
        count = JsonUtil.getIntValue(jsonObject,"count")

        val postsJsonArr = JsonUtil.getJsonArray(jsonObject,"posts")
        // posts is replaced before the loop, so repeated conversion does not double the list.
        posts = mutableListOf()
        postsJsonArr.forEach {
            posts.add(jsonObjStringToInstance(it.toString(),FeedBean::class.java))
        }

        return this

    }


}
