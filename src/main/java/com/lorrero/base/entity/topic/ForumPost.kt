package com.lorrero.base.entity.topic

import com.google.gson.annotations.SerializedName

/**
 * A post listed under a topic: enough to open it (id, type: FeedType tag) and show its title.
 */
class ForumPost {
    @SerializedName("id")
    var id = 0

    @SerializedName("type")
    var type = 0

    @SerializedName("title")
    var title = ""
}
