package com.lorrero.feed.bean

import com.google.gson.annotations.SerializedName

/**
 * One sub-category of a creator category: its id picks the feed list, name labels its tab.
 */
class SubCategory {
    @SerializedName("id")
    var id = 0

    @SerializedName("name")
    var name = ""

    @SerializedName("title")
    var title = ""
}
