/*
 * Gson model of seven integer counters, each read from the JSON key of the same name and left at 0
 * when that key is missing.
 */
package com.lorrero.store.bean

import com.google.gson.annotations.SerializedName

class YouZanReadCountResponse {

    @SerializedName("confirm")
    var confirm: Int = 0
    @SerializedName("eduPaid")
    var eduPaid: Int = 0
    @SerializedName("evaluate")
    var evaluate: Int = 0
    @SerializedName("feedback")
    var feedback: Int = 0
    @SerializedName("paid")
    var paid: Int = 0
    @SerializedName("sent")
    var sent: Int = 0
    @SerializedName("toPay")
    var toPay: Int = 0
}
