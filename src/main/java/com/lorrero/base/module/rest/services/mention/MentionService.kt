/*
 * Declares Retrofit GET endpoints for creating a mention and for paging through mentions. A helper
 * formats a list of strings as a bracketed array string.
 */
package com.lorrero.base.module.rest.services.mention

import retrofit2.http.Query
import retrofit2.http.GET
import io.reactivex.Observable
import com.lorrero.base.bean.MentionListResponse
import com.lorrero.base.module.rest.Base

interface MentionService {
    /**
     * The leading slash makes Retrofit resolve this against the host root, while "user/mentions"
     * is resolved relative to the base URL's path.
     */
    @GET("/user/addMention")
    fun addMention(
        @Query("message") message: String,
        @Query("objectId") objectId: Int?,
        @Query("objectType") objectType: Int?,
        @Query("originId") originId: Int?,
        @Query("originType") originType: Int?,
        @Query("pictures") picturesArrayStr: String?,
        @Query("targetUserIds") targetUidListStr: String
    ): Observable<Base<Any>>

    @GET("user/mentions")
    fun getMentionList(
        @Query("start") start: Int,
        @Query("count") count: Int?
    ): Observable<Base<MentionListResponse>>
}


/**
 * Wraps each element in double quotes without escaping, for example listOf("a", "b") gives
 * ["a","b"]. An empty list returns an empty string rather than "[]", because the loop never runs.
 */
fun List<String>.getPicRemotePathListStr(): String {
    val strBuilder = StringBuilder()
    size.let {
        for (i in 1..size) {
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
