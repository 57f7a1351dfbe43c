/*
 * Gathers a user's score summary: rank score, certification flag, Level, sign-in count, a list of
 * sign-in scores and the User.
 */
package com.lorrero.base.entity.user

import com.google.gson.annotations.SerializedName

class UserScoreBean {

    @SerializedName("frameRankScore")
    var frameRankScore:Double = 0.0

    @SerializedName("isCertificatedCar")
    var isCertificatedCar:Boolean = false

    @SerializedName("level")
    var level: Level?=null

    @SerializedName("signInCount")
    var signInCount:Int = 0

    @SerializedName("signInScores")
    var signInScores:List<Int> = ArrayList()

    @SerializedName("user")
    var user: User?=null

}
