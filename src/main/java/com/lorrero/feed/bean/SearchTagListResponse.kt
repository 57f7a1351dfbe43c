/*
 * Gson bean in which tags nests a total and a TagBean list; tags defaults to an empty TagsBean, so
 * it is non-null when the field is absent.
 */
package com.lorrero.feed.bean

import com.lorrero.base.entity.tag.TagBean
import com.google.gson.annotations.SerializedName

class SearchTagListResponse {
    @SerializedName("tags")
    var tags: TagsBean = TagsBean()

    class TagsBean {
        @SerializedName("total")
        var total = 0

        @SerializedName("data")
        var data: List<TagBean> = mutableListOf()
    }


}
