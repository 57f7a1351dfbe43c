/*
 * Retrofit interface that fetches one online config entry as a FeedCaseBean, keyed by default to
 * the tuning example.
 */
package com.lorrero.feed.moduel.rest.services

import com.lorrero.base.entity.feed.FeedCaseBean
import com.lorrero.base.module.rest.Base
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface TuningCaseService {
    @GET("v2/apps/other/GetOnlineConfig")
    fun getEditTuningCaseExample(@Query("key") key: String = "car_tuning_example"): Observable<Base<FeedCaseBean>>
}
