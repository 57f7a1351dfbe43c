/*
 * Holds a topic as Gson parses it, with its tags, badges, linked forum post ids and posts. It can
 * also turn itself into a TagBean for code that works with tags.
 */
package com.lorrero.base.entity.topic

import com.lorrero.base.entity.tag.TagBean
import com.google.gson.annotations.SerializedName

class TopicBean {
    @SerializedName("status")
    var status:String = ""

    @SerializedName("sort")
    var sort:Int = 0

    @SerializedName("tags")
    var tags:List<String> = ArrayList()

    @SerializedName("subTitle")
    var subTitle:String = ""

    @SerializedName("title")
    var title:String = ""


    @SerializedName("collectionId")
    var collectionId:Int = 0

    @SerializedName("endTime")
    var endTime:String = ""

    @SerializedName("startTime")
    var startTime:String = ""

    @SerializedName("id")
    var id = 0

    @SerializedName("description")
    var description = ""

    @SerializedName("badges")
    var badges:List<String> = ArrayList()

    // 帖子的id
    @SerializedName("forumPostIds")
    var forumPostIds:List<String> = ArrayList()

    // 可能为空
    @SerializedName("forumPosts")
    var forumPosts:List<ForumPost> = ArrayList()

    @SerializedName("cover")
    var cover = ""


    /**
     * Copies only title, cover and subTitle into a new TagBean's name, cover and details. Every
     * other topic field is dropped, and empty strings are copied as they are.
     */
    fun convert2TagBean(): TagBean {
        val tagBean = TagBean()
        tagBean.name = title
        tagBean.cover = cover
        tagBean.details = subTitle

        return tagBean
    }


}
