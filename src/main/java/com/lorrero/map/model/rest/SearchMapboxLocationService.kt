/*
 * Declares Retrofit calls to the Mapbox geocoding API that return RxJava Observables.
 * getOrientateList performs a reverse lookup from a coordinate and, by default, asks for points of
 * interest ordered by distance. searchMapboxLocation performs a forward lookup by keyword. Both
 * calls choose the response language from AppUtils.isZh() each time they are called, and both fill
 * in the access token when it is omitted.
 */
package com.lorrero.map.model.rest

import com.lorrero.base.util.AppUtils
import com.lorrero.map.bean.SearchMapBoxLocationResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SearchMapboxLocationService {

    /**
     * The path puts longitude first, while the parameters list lat first, so a positional call
     * passes latitude then longitude.
     */
    @GET("geocoding/v5/mapbox.places/{lng},{lat}.json")
    fun getOrientateList(@Path("lat") lat: Double,
                         @Path("lng") lng: Double,
                         @Query("limit") limit: Int,
                         @Query("reverseMode") reverseMode: String = "distance",
                         @Query("types") types: String = "poi",
                         @Query("language") language: String = if(AppUtils.isZh()) "zh-Hans" else "en",
                         @Query("access_token") access_token: String = "YOUR_MAPBOX_ACCESS_TOKEN"): Observable<SearchMapBoxLocationResponse>


    /**
     * The keyword becomes a path segment, which Retrofit URL-encodes because encoded is left
     * false.
     */
    @GET("geocoding/v5/mapbox.places/{keyword}.json")
    fun searchMapboxLocation(@Path("keyword") keyword:String,
                             @Query("limit") limit: Int,
                             @Query("language") language: String = if(AppUtils.isZh()) "zh-Hans" else "en",
                             @Query("access_token") access_token: String = "YOUR_MAPBOX_ACCESS_TOKEN"):Observable<SearchMapBoxLocationResponse>
}
