/*
 * Retrofit interface that downloads a file from an absolute URL as a raw response body, asking
 * caches not to serve a stored copy.
 */
package com.lorrero.feed.moduel.rest.services

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Streaming
import retrofit2.http.Url

interface PlateRecgniceModeService {
    @GET
    @Streaming
    @Headers("Cache-Control:" + " no-cache")
    fun downloadRecgniceModelUrl(@Url fileUrl:String):Observable<ResponseBody>
}
