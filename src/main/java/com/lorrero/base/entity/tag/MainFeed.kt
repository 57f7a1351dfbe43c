/*
 * Gson-mapped main feed settings that select channel, category and topic ids, plus a topic weight
 * and sort type.
 */
package com.lorrero.base.entity.tag

import com.lorrero.base.module.db.Object2JsonConverter
import com.google.gson.annotations.SerializedName

class MainFeed() : Object2JsonConverter<MainFeed>() {

    @SerializedName("channel_id")
    var channel_id: Int = 0

    @SerializedName("category_id")
    var category_id: Int = 0

    @SerializedName("topic_id")
    var topic_id: Int = 0

    @SerializedName("topic_collect_id")
    var topic_collect_id: Int = 0

    /**
     * When the JSON omits them, the weight stays 1 and the sort type stays "time".
     */
    @SerializedName("topic_weight")
    var topic_weight: Int = 1

    @SerializedName("topic_sort_type")
    var topic_sort_type: String = "time"

    class MainFeedConverter : Object2JsonConverter<MainFeed>()

}
