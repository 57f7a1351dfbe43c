package com.lorrero.user.bean

import com.google.gson.annotations.SerializedName

/**
 * Answer of /followers/follow: the follow relation after the request.
 */
class UserFocusResponse {
    @SerializedName("follow_type")
    var follow_type: Int = 0
}
