/*
 * Retrofit endpoint that reports a share of a forum post, given its id and a numeric platform
 * type.
 */
package com.lorrero.base.module.rest.services

import retrofit2.http.Query
import retrofit2.http.GET
import io.reactivex.Observable
import com.lorrero.base.module.rest.Base

interface ShareService {
    @GET("forumPost/share")
    fun shareCount(@Query("id") id: Int, @Query("platformType") platformType: Int): Observable<Base<Any>>
}
