/*
 * Holds one mention record and turns it into a navigation target. convertJsonObjectToThis fills
 * the fields in place from a JsonObject and returns the same instance. It uses originType to
 * decide whether the nested "origin" object becomes originFeed or originComment. gotoMentionDetail
 * later reads the same originType to pick the screen, so both methods depend on the same
 * MentionType tags.
 */
package com.lorrero.base.entity.mention

import android.content.Context
import com.lorrero.base.entity.CustomConvertBean
import com.lorrero.base.entity.comment.CommentBean
import com.lorrero.base.entity.comment.typeEnum.CommentType
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.util.JsonUtil
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat

class MentionBean : CustomConvertBean<MentionBean>() {

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("objectId")
    var objectId: Int = 0

    @SerializedName("objectType")
    var objectType: Int = 0

    @SerializedName("objectUserId")
    var objectUserId: Int = 0

    @SerializedName("object")
    var objectX: Any? = null

    @SerializedName("origin")
    var origin: Any? = null

    @SerializedName("originId")
    var originId: Int = 0

    @SerializedName("originType")
    var originType: Int = 0

    @SerializedName("originUserId")
    var originUserId: Any? = null

    @SerializedName("user")
    var user: User? = null

    @SerializedName("userId")
    var userId: Int = 0

    @SerializedName("created_at")
    var createdAt = ""
    /**
     * Has no SerializedName and is computed from createdAt in convertJsonObjectToThis as epoch
     * milliseconds.
     */
    var createTime = 0L

    @SerializedName("message")
    var message = ""

    @SerializedName("pictures")
    var pictures: List<String> = arrayListOf()
    var originFeed: FeedBean? = null
    var originComment: CommentBean? = null

    /**
     * A feed origin delegates to originFeed and does nothing when that is null. Feed and event
     * comments both route to "reply_detail" with the comment's threadId, differing only in the
     * CommentType passed. Any other originType does nothing.
     */
    fun gotoMentionDetail(context: Context) {
        if (originType == MentionType.FEED_TYPE.tag) {
            this.originFeed?.apply {
                gotoFeedDetail(context)
            }
        } else if (originType == MentionType.FEED_COMMENT_TYPE.tag) {
            LorreroRouter().build("reply_detail").with("reply_id", originComment?.threadId).with("reply_type",CommentType.FEED_COMMENT.tag).go(context)
        } else if (originType == MentionType.EVENT_COMMENT_TYPE.tag) {
            LorreroRouter().build("reply_detail").with("reply_id", originComment?.threadId).with("reply_type",CommentType.ACTIVITY_COMMENT.tag).go(context)
        }
    }

    override fun convertJsonObjectToThis(jsonObject: JsonObject?): MentionBean {
        createdAt = JsonUtil.getStringValue(jsonObject, "created_at")
        // The pattern is parsed in the device's default time zone, so the same text gives
        // different epoch values in different zones. Text that does not match the pattern throws
        // ParseException and stops the conversion before the remaining fields are read.
        createTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createdAt).time
        id = JsonUtil.getIntValue(jsonObject, "id")
        message = JsonUtil.getStringValue(jsonObject, "message")
        objectId = JsonUtil.getIntValue(jsonObject, "objectId")
        objectType = JsonUtil.getIntValue(jsonObject, "objectType")

        originId = JsonUtil.getIntValue(jsonObject, "originId")
        originType = JsonUtil.getIntValue(jsonObject, "originType")
        // At most one of originFeed and originComment is assigned here, and the other keeps
        // whatever it held. An originType matching none of the three tags touches neither.
        val originObj = JsonUtil.getJsonObject(jsonObject, "origin")
        if (originType==MentionType.FEED_TYPE.tag){
            originFeed = jsonObjStringToInstance(originObj.toString(), FeedBean::class.java)
        }else if (originType==MentionType.FEED_COMMENT_TYPE.tag || originType==MentionType.EVENT_COMMENT_TYPE.tag){
            originComment =  JsonUtil.jsonObj2Instance(originObj, CommentBean::class.java)
        }
        // The pictures value is read as a string and then decoded as a JSON list of strings.
        pictures = JsonUtil.jsonStr2InstanceList(JsonUtil.getStringValue(jsonObject, "pictures"),String::class.java)
        user = JsonUtil.jsonObj2Instance(JsonUtil.getJsonObject(jsonObject,"user"),User::class.java)
        userId = JsonUtil.getIntValue(jsonObject,"userId")
        return this
    }
}
