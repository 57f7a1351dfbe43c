/*
 * Fetches a car tuning example from the online config endpoint. The key defaults to
 * car_tuning_example unless the caller passes another.
 */
package app.feed.api

import com.lorrero.base.entity.feed.FeedCaseBean
import com.lorrero.base.module.rest.Base

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface CarTuningApi {
    @GET("v2/apps/other/GetOnlineConfig")
    fun getEditTuningCaseExample( @Query("key") key: String = "car_tuning_example"): Observable<Base<FeedCaseBean>>
}
