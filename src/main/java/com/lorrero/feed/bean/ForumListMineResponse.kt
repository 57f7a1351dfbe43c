/*
 * Converts a response with a count and a forumPosts array into a FeedBean list, rebuilding each
 * element from its JSON text through jsonObjStringToInstance.
 */
package com.lorrero.feed.bean

import com.lorrero.base.entity.CustomConvertBean
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.util.JsonUtil
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class ForumListMineResponse : CustomConvertBean<ForumListMineResponse>()  {
    @SerializedName("count")
    var count = 0

    @SerializedName("forumPosts")
    var forumPosts:MutableList<FeedBean> = mutableListOf()


    override fun convertJsonObjectToThis(jsonObject: JsonObject?): ForumListMineResponse {
        count = JsonUtil.getIntValue(jsonObject,"count")

        val forumPostsJsonArr = JsonUtil.getJsonArray(jsonObject,"forumPosts")
        // The list is reassigned before filling, so calling the converter again on the same
        // instance replaces the posts rather than appending to them.
        forumPosts = mutableListOf()
        forumPostsJsonArr.forEach {
            forumPosts.add(jsonObjStringToInstance(it.toString(),FeedBean::class.java))
        }

        return this
    }


}
