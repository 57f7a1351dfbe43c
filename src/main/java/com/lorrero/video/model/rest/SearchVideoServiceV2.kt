/*
 * Retrofit service with one GET to the search endpoint that returns an RxJava Observable of a
 * Base-wrapped SearchFeedResopnse.
 */
package com.lorrero.video.model.rest

import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.services.SearchService
import com.lorrero.lorrero.bean.SearchFeedResopnse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface SearchVideoServiceV2 {
    /**
     * Keyword, start and count are query parameters; types defaults to posts and postTypes to
     * SearchService.TYPE_PGC_VIDEO, so Kotlin callers that omit them get that filter.
     */
    @GET("search")
    fun getSearchVideo(@Query("keyword") keyWord: String,
                       @Query("start") start: Int,
                       @Query("count") count: Int,
                       @Query("types") types: String = "posts",
                       @Query("postTypes") postTypes : Int = SearchService.TYPE_PGC_VIDEO): Observable<Base<SearchFeedResopnse>>
}
