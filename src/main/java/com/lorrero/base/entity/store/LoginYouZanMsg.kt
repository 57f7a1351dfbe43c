/*
 * Gson-mapped login message holding an open id and a cookie key-value pair, all empty by default.
 */
package com.lorrero.base.entity.store

import com.google.gson.annotations.SerializedName

class LoginYouZanMsg {
    @SerializedName("yz_open_id")
    var yz_open_id: String = ""

    @SerializedName("cookie_key")
    var cookie_key: String = ""

    @SerializedName("cookie_value")
    var cookie_value: String = ""

}
