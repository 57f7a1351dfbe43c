/*
 * Declares a Retrofit endpoint that likes or unlikes a forum post, and the two strings callers
 * pass as its action parameter.
 */
package com.lorrero.feed.model.rest.services;

import com.lorrero.base.module.rest.Base;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FeedLikeService {

    public static final String LIKE_ACTION = "like";
    public static final String CANCEL_ACTION = "cancel";

    @GET("/forumPost/like")
    Observable<Base<Boolean>> addLike(@Query("action") String actino,
                                      @Query("id") String Id);


}
