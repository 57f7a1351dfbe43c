/*
 * Reads the search answer in two steps: the outer convertJsonObjectToThis takes the "posts" object
 * as text and hands it to jsonObjStringToInstance with PostsBean's class; PostsBean then fills
 * total and the page from its own object.
 */
package com.lorrero.lorrero.bean

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.lorrero.base.entity.CustomConvertBean
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.util.JsonUtil

/**
 * The posts part of a search answer (types "posts"): how many posts match and one page of them.
 * Each post is read as FeedBean reads itself.
 */
class SearchFeedResopnse : CustomConvertBean<SearchFeedResopnse>() {

    @SerializedName("posts")
    var posts: PostsBean = PostsBean()

    override fun convertJsonObjectToThis(jsonObject: JsonObject?): SearchFeedResopnse {
        val str = JsonUtil.getStringValue(jsonObject, "posts")
        // The result is cast to PostsBean and replaces the default empty one.
        posts = jsonObjStringToInstance(str, PostsBean::class.java) as PostsBean
        return this
    }

    class PostsBean : CustomConvertBean<PostsBean>() {

        @SerializedName("total")
        var total: Int = 0
        @SerializedName("data")
        var data: MutableList<FeedBean> = mutableListOf()

        override fun convertJsonObjectToThis(jsonObject: JsonObject?): PostsBean {
            total = JsonUtil.getIntValue(jsonObject, "total")
            // A fresh list replaces data, so posts from an earlier conversion are dropped; a
            // missing "data" array leaves the page empty.
            val list = mutableListOf<FeedBean>()
            val jsonArray = JsonUtil.getJsonArray(jsonObject, "data")
            if (jsonArray != null) {
                for (element in jsonArray) {
                    // Each element is turned back into text and converted with FeedBean's class,
                    // one post per element, in array order.
                    list.add(jsonObjStringToInstance(element.toString(), FeedBean::class.java) as FeedBean)
                }
            }
            data = list
            return this
        }
    }
}
