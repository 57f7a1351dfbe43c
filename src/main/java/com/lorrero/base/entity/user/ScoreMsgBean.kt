/*
 * One score change entry holding its amount, description and a created_at Long.
 */
package com.lorrero.base.entity.user

import com.google.gson.annotations.SerializedName

class ScoreMsgBean {

    @SerializedName("score")
    var score:Int = 0

    @SerializedName("desc")
    var desc:String = ""

    @SerializedName("created_at")
    var createdAt:Long = 0
}
