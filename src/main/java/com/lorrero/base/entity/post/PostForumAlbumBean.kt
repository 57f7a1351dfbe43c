package com.lorrero.base.entity.post

import com.google.gson.annotations.SerializedName

/**
 * One picture of a picture post as it is sent: address, size in pixels and its tags (extend, a
 * JSON string).
 */
class PostForumAlbumBean {
    @SerializedName("pic")
    var pic: String? = null

    @SerializedName("height")
    var height = 0

    @SerializedName("width")
    var width = 0

    @SerializedName("extend")
    var extend: String? = null
}
