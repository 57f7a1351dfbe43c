package com.lorrero.base.module.rest.services.mention

import com.lorrero.base.bean.MentionListResponse
import com.lorrero.base.module.rest.Base
import fa.i_2
import xe.f_2
import xe.t_2

interface MentionService {
    /**
     * pictures and targetUserIds are already-serialized strings, e.g. from
     * getPicRemotePathListStr.
     */
    @f_2("/user/addMention")
    fun addMention(
        @t_2("message") message: String,
        @t_2("objectId") objectId: Int?,
        @t_2("objectType") objectType: Int?,
        @t_2("originId") originId: Int?,
        @t_2("originType") originType: Int?,
        @t_2("pictures") picturesArrayStr: String,
        @t_2("targetUserIds") targetUidListStr: String
    ): i_2<Base<Any>>

    @f_2("user/mentions")
    fun getMentionList(
        @t_2("start") start: Int,
        @t_2("count") count: Int?
    ): i_2<Base<MentionListResponse>>
}


/**
 * Wraps each path in quotes inside brackets: ["a","b"] gives ["a","b"] as one string.
 */
fun List<String>.getPicRemotePathListStr(): String {
    val strBuilder = StringBuilder()
    size.let {
        for (i in 1..size) {
            // The bracket opens only at the first element, so an empty list returns "" rather than
            // "[]".
            if (i == 1) {
                strBuilder.append("[")
            }
            strBuilder.append("\"" + this[i - 1] + "\"")
            if (i != size) {
                strBuilder.append(",")
            } else {
                strBuilder.append("]")
            }
        }
    }
    return strBuilder.toString()
}
