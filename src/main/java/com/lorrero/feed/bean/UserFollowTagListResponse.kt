/*
 * Gson-mapped response holding a follow count and the followed tags, which default to zero and an
 * empty list.
 */
package com.lorrero.feed.bean

import com.lorrero.base.entity.tag.TagBean
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

//{
//    "total": 1,
//    "follow_tags": []
//}
class UserFollowTagListResponse {
    @SerializedName("total")
    var total: Int = 0
    @SerializedName("follow_tags")
    var follow_tags: List<TagBean> = ArrayList<TagBean>()
}
