/*
 * Holds an author and a list of videos, which Gson fills from the "author" and "videos" keys.
 */
package com.lorrero.video.bean

import com.lorrero.base.entity.video.AuthorInfo
import com.lorrero.base.entity.video.VideoItem
import com.google.gson.annotations.SerializedName

class RecAuthorResponse {
    @SerializedName("author")
    var author: AuthorInfo? = null

    @SerializedName("videos")
    var videos: MutableList<VideoItem> = mutableListOf()
}
