/*
 * Parses a JSON object's "forumPosts" array into FeedBean objects. Each element is turned back
 * into a JSON string and handed to CustomConvertBean.jsonObjStringToInstance. The finished list
 * replaces forumPosts only after every element has been converted.
 */
package com.lorrero.feed.bean

import com.lorrero.base.entity.CustomConvertBean
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.util.JsonUtil
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.util.ArrayList

class TopicRecFeedResponse: CustomConvertBean<TopicRecFeedResponse>() {
    var forumPosts:List<FeedBean> = ArrayList<FeedBean>()
    override fun convertJsonObjectToThis(jsonObject: JsonObject?): TopicRecFeedResponse {
        val temps: JsonArray? = JsonUtil.getJsonArray(jsonObject, "forumPosts")
        val tempPosts = ArrayList<FeedBean>()
        // The array is asserted non-null, and its size is read once to bound the index loop.
        val count = temps!!.size()
        for (i in 0 until count) {
            val bean :FeedBean = CustomConvertBean.jsonObjStringToInstance(
                    temps[i].asJsonObject.toString(), FeedBean::class.java)
            tempPosts.add(bean)
        }
        this.forumPosts = tempPosts
        return this
    }
}
