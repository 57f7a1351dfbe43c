/*
 * Retrofit interface that pages magazine covers from the server and returns them as an RxJava
 * Observable of a Base-wrapped mutable list.
 */
package com.lorrero.feed.moduel.rest.services

import com.lorrero.base.entity.feed.MagazineCoverBean
import com.lorrero.base.module.rest.Base
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface MagazineService {

    @GET("v2/apps/GetMagazineCover")
    fun getMagazineCoverList(@Query("start") start: Int, @Query("count") count: Int): Observable<Base<MutableList<MagazineCoverBean>>>
}
