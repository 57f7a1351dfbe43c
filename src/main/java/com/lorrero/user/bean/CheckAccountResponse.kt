/*
 * Gson-mapped account summary. Each field has a default, so a missing key leaves an empty string,
 * false or zero.
 */
package com.lorrero.user.bean

import com.google.gson.annotations.SerializedName

class CheckAccountResponse {

    @SerializedName("nickname")
    var nickname: String = ""

    @SerializedName("avatar")
    var avatar: String = ""

    @SerializedName("created_at")
    var created_at: String = ""

    @SerializedName("hasPhone")
    var hasPhone: Boolean = false

    @SerializedName("hasWx")
    var hasWx: Boolean = false

    @SerializedName("forum_posts_num")
    var forum_posts_num: Int = 0
}
