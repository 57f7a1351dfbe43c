/*
 * Retrofit call that fetches the achievements of the user whose id is sent as the targetUserId
 * query parameter.
 */
package com.lorrero.user.module.rest.services

import com.lorrero.base.module.rest.Base
import com.lorrero.user.bean.UserAchivementResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface MedalService {

    @GET("user/getAchievements")
    fun getAchievements(@Query("targetUserId") targetUid: Int): Observable<Base<UserAchivementResponse>>

}
