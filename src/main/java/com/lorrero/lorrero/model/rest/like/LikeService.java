/*
 * Declares the Retrofit GET request for one page of the user's likes, chosen by a start offset and
 * a count, returned as an Observable.
 */
package com.lorrero.lorrero.model.rest.like;

import com.lorrero.base.module.rest.Base;
import com.lorrero.lorrero.bean.LikeListResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LikeService {

    @GET("user/likes")
    Observable<Base<LikeListResponse>> getLikeList(@Query("start") int start, @Query("count") int count);

}
