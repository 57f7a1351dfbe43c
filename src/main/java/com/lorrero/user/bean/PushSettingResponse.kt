/*
 * Gson-mapped push settings, one int per notification kind.
 */
package com.lorrero.user.bean

import com.lorrero.base.entity.user.PushSettingValueType
import com.google.gson.annotations.SerializedName

class PushSettingResponse {
    @SerializedName("userId")
    var userId: Int = 0

    @SerializedName("chat")
    var chat: Int = 0

    @SerializedName("fans")
    var fans: Int = 0

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("likes")
    var likes: Int = 0

    @SerializedName("mentions")
    var mentions: Int = 0

    @SerializedName("replies")
    var replies: Int = 0

    /**
     * Every notification kind starts at the ENABLE tag, so a kind whose key is absent when Gson
     * builds the object through this constructor stays enabled. userId is left at zero.
     */
    init {
        chat = PushSettingValueType.ENABLE.tag
        fans = PushSettingValueType.ENABLE.tag
        id = PushSettingValueType.ENABLE.tag
        likes = PushSettingValueType.ENABLE.tag
        mentions = PushSettingValueType.ENABLE.tag
        replies = PushSettingValueType.ENABLE.tag
    }
}
