/*
 * Gson-mapped topic and tag category settings, with a converter subclass typed for
 * TopicTagCategory.
 */
package com.lorrero.base.entity.tag

import com.lorrero.base.module.db.Object2JsonConverter
import com.google.gson.annotations.SerializedName

class TopicTagCategory {

    @SerializedName("tags_k")
    var tags_k: String = ""

    /**
     * Stays 1, not 0, when the JSON omits topics_type.
     */
    @SerializedName("topics_type")
    var topics_type: Int = 1

    @SerializedName("topics_k")
    var topics_k: String = ""

    @SerializedName("topics_cid")
    var topics_cid: Int = 0

    class TopicTagCategoryConverter : Object2JsonConverter<TopicTagCategory>()
}
