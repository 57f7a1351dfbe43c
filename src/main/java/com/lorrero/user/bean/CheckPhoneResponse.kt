/*
 * Gson-mapped phone-check result with a message, a numeric status and a nickname, defaulting to
 * empty or zero.
 */
package com.lorrero.user.bean

import com.google.gson.annotations.SerializedName

class CheckPhoneResponse {
    @SerializedName("msg")
    var msg: String = ""

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("nickname")
    var nickname: String = ""
}
