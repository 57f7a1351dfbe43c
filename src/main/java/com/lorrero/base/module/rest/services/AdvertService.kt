/*
 * Declares Retrofit calls for ads, each returning an RxJava Observable of a Base-wrapped body.
 * Three calls share the position-identifier path and differ in the query name (identifier or
 * identifiers) and in the response type they parse. A fourth call reports viewed and clicked ad
 * ids.
 */
package com.lorrero.base.module.rest.services

import io.reactivex.Observable
import com.lorrero.base.bean.AdvertRespose
import com.lorrero.base.entity.advert.AdvertSeriesBean
import com.lorrero.base.module.rest.Base
import retrofit2.http.GET
import retrofit2.http.Query

interface AdvertService {
    @GET("ads/getAdsByPositionIdentifier")
    fun getAdvertById(@Query("identifier") id: String, @Query("cityCode") cityCode: String? = null): Observable<Base<AdvertRespose>>

    @GET("ads/getAdsByPositionIdentifier")
    fun getAdvertByIds(@Query("identifiers") id: String, @Query("cityCode") cityCode: String? = null): Observable<Base<List<AdvertSeriesBean>>>

    @GET("ads/getAdsByPositionIdentifier")
    fun getAdvertByIds2(@Query("identifiers") id: String, @Query("cityCode") cityCode: String? = null): Observable<Base<AdvertRespose>>

    /**
     * Retrofit leaves out a null query value, so view_ids and click_ids can each be sent alone.
     */
    @GET("/ads/view")
    fun statisticsAd(@Query("view_ids") viewIdStr: String? = null, @Query("click_ids") clickIdStr: String? = null): Observable<Base<Any>>
}
