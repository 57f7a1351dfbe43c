package com.lorrero.base.bean

import com.google.gson.annotations.SerializedName
import com.lorrero.base.entity.mention.MentionBean

/**
 * One page of the signed-in user's mentions.
 */
class MentionListResponse {

    @SerializedName("mentions")
    var mentions: List<MentionBean> = emptyList()
}
