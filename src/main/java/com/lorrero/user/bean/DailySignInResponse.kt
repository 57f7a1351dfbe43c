/*
 * Gson-mapped daily sign-in result with a flag, a score and a count, each zero when absent.
 */
package com.lorrero.user.bean

import com.google.gson.annotations.SerializedName

class DailySignInResponse {

    @SerializedName("signInFlag")
    var signInFlag : Int = 0

    @SerializedName("score")
    var score : Int = 0

    @SerializedName("signInCount")
    var signInCount : Int = 0
}
