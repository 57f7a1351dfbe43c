/*
 * Gson bean pairing an optional Collection header with a TopicBean list; here Collection resolves
 * to the same-package bean, not the Kotlin interface.
 */
package com.lorrero.feed.bean

import com.lorrero.base.entity.topic.TopicBean
import com.google.gson.annotations.SerializedName

class RecTopicResponse {
    @SerializedName("collection")
    var collection: Collection? = null

    @SerializedName("topics")
    var topics: List<TopicBean> = mutableListOf()
}
