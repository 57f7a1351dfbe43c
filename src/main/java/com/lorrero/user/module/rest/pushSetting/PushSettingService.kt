/*
 * Retrofit calls for push settings: one GET loads them, another changes one setting by sending its
 * key and integer value as query parameters.
 */
package com.lorrero.user.module.rest.pushSetting

import com.lorrero.base.module.rest.Base
import com.lorrero.user.bean.PushSettingResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface PushSettingService {
    @GET("pushNotification/setting")
    fun loadPushSetting(): Observable<Base<PushSettingResponse>>

    @GET("pushNotification/set")
    fun setPush(@Query("key") key:String, @Query("value") value:Int): Observable<Base<Any>>
}
