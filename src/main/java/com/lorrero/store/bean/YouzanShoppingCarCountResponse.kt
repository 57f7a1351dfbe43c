/*
 * Gson model whose response object is nullable: it stays null when the key is absent, so callers
 * must check it before reading data and is_success.
 */
package com.lorrero.store.bean

import com.google.gson.annotations.SerializedName

class YouzanShoppingCarCountResponse {

    @SerializedName("response")
    var response: ResponseBean? = null

    class ResponseBean {

        @SerializedName("data")
        var data: Int = 0
        @SerializedName("is_success")
        var is_success: Boolean = false
    }
}
