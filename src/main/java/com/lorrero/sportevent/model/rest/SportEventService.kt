/*
 * Retrofit API for sport events, each call returning an RxJava Observable of a Base wrapper. It
 * covers nearby events by coordinates, marking or clearing interest in an event, and paging the
 * users who marked it.
 */
package com.lorrero.sportevent.model.rest

import com.lorrero.base.entity.user.User
import com.lorrero.base.module.rest.Base
import com.lorrero.sportevent.bean.NearEventListResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface SportEventService {

    companion object {

        /**
         * Values sent as the isWish query parameter of wishJoin.
         */
        var NOT_WISH_JOIN: Int = 0

        var WISH_JOIN: Int = 1

    }

    @GET("sportEvent/nearbySportEvents")
    fun getNearSportEventList(@Query("lat") lat: Double, @Query("lng") lng: Double, @Query("count") count: Int): Observable<Base<NearEventListResponse>>

    @GET("sportEvent/wish")
    fun wishJoin(@Query("id") sportEventId: Int, @Query("isWish") isWish: Int): Observable<Base<Any>>

    /**
     * start and count page through the list of users.
     */
    @GET("sportEvent/wishlist")
    fun getWishList(@Query("id") sportEventId: Int, @Query("start") start: Int, @Query("count") count: Int): Observable<Base<List<User>>>

}
