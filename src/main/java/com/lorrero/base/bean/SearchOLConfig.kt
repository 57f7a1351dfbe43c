/*
 * Search settings bean: a base URL, a nested config of the same type under "dev", and a mode.
 * getEnumFrom maps a raw string to NAT or WEB, returning null for null or unmatched input.
 */
package com.lorrero.base.bean

import com.google.gson.annotations.SerializedName

class SearchOLConfig {

    @SerializedName("base")
    var baseURL : String? = null

    @SerializedName("dev")
    var devConfig : SearchOLConfig? = null

    @SerializedName("mode")
    var searchMode : SearchMode? = null

    enum class SearchMode(val rawValue : String){
        @SerializedName("nat")
        NAT("nat"),

        @SerializedName("web")
        WEB("web");

        companion object {
            @JvmStatic
            fun getEnumFrom(rawValue : String?) : SearchMode? {
                rawValue ?: return null
                return values().find { it.rawValue == rawValue }
            }
        }
    }
}
