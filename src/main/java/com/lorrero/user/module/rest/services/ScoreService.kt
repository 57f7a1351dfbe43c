/*
 * Retrofit calls for user score data: an overview for a given user, a paged history list, and the
 * daily sign-in request, each wrapped in Base.
 */
package com.lorrero.user.module.rest.services

import com.lorrero.base.entity.user.ScoreMsgBean
import com.lorrero.base.entity.user.UserScoreBean
import com.lorrero.base.module.rest.Base
import com.lorrero.user.bean.DailySignInResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface ScoreService{
    @GET("userFrameScoreHistory/overview")
    fun userScoreMsg(@Query("targetUserId") targetUserId: Int):
            Observable<Base<UserScoreBean>>

    /**
     * start and count go to the server unchanged as query parameters; ScorePresenter always sends
     * a count of 20.
     */
    @GET("userFrameScoreHistory/list")
    fun loadUserScoreList(
        @Query("start") start: Int,
        @Query("count") count: Int
    ): Observable<Base<List<ScoreMsgBean>>>

    @GET("user/signIn")
        fun signIn(): Observable<Base<DailySignInResponse>>
}
