/*
 * Models one recommended item whose type string decides how its embedded object JSON is parsed:
 * tribe becomes a TribeBean, while topic or tag becomes a TagBean. convertJsonObjectToThis first
 * reads the raw type and object text through JsonUtil, then fills the matching tribe or tag field,
 * and finally reads forumPostId and post_time. objId reports the id of whichever parsed object is
 * present.
 */
package com.lorrero.feed.bean

import com.lorrero.base.db.bean.SaveFollowRecObjUpdataBean
import com.lorrero.base.entity.CustomConvertBean
import com.lorrero.base.entity.tag.TagBean
import com.lorrero.base.entity.tribe.TribeBean
import com.lorrero.base.util.JsonUtil
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FollowHeadRecObj : CustomConvertBean<FollowHeadRecObj>() {

    /**
     * These strings are compared against the type field inside convertJsonObjectToThis, so they
     * must match the server values exactly.
     */
    companion object {
        val tribe_type = "tribe" //部落
        val topic_type = "topic" //(关联进变成是标签)
        val tag_type = "tag" //标签
    }

    @SerializedName("type")
    var type = ""//标签/部落/topic

    @SerializedName("object")
    var objectJson = "" //json数据

    @Expose(serialize = false,deserialize = false)
    var tribe:TribeBean? = null//object数据type = tribe; topic = tag
    @Expose(serialize = false,deserialize = false)
    var tag:TagBean? = null//object数据type = tag  ;topic= tag
    /**
     * This is computed on each read and has no backing field. tribe is checked before tag, so an
     * instance that holds both reports the tribe id; with neither set, the result is 0.
     */
    val objId:Int
        get() {
            tribe?.let {
                return it.id
            }
            tag?.let {
                return it.id
            }
            return 0
        }
    @Expose(serialize = false,deserialize = false)
    var saveFollowRecObjUpdataBean: SaveFollowRecObjUpdataBean? = null


    @SerializedName("forumPostId")
    var forumPostId = 0

    @SerializedName("post_time")
    var post_time:Long = 0L


    override fun convertJsonObjectToThis(jsonObject: JsonObject?): FollowHeadRecObj {
        type = JsonUtil.getStringValue(jsonObject,"type")
        objectJson = JsonUtil.getStringValue(jsonObject,"object")
        // Any type other than the three constants leaves tribe and tag untouched, so on a fresh
        // instance objId stays 0.
        if (type == tribe_type){
            tribe = JsonUtil.jsonStr2Instance(objectJson,TribeBean::class.java)
        }else if (type == topic_type){
            tag = JsonUtil.jsonStr2Instance(objectJson,TagBean::class.java)
        }else if (type == tag_type){
            tag = JsonUtil.jsonStr2Instance(objectJson,TagBean::class.java)
        }
        forumPostId = JsonUtil.getIntValue(jsonObject,"forumPostId")
        post_time= JsonUtil.getLongValue(jsonObject,"post_time")
        return this
    }
}
