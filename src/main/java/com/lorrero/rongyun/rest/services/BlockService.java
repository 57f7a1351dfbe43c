/*
 * Declares the Retrofit endpoints for managing the current user's blacklist; each call returns a
 * cold RxJava Observable that wraps the server reply in Base.
 */
package com.lorrero.rongyun.rest.services;

import com.lorrero.base.module.rest.Base;
import com.lorrero.rongyun.bean.BlacklistUser;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Paging uses a start offset plus a count, and user ids are passed as strings in the blackUserId
 * query parameter.
 */
public interface BlockService {
    //- 把用户拉入到黑名单
    @GET("blacklist/add")
    Observable<Base<Boolean>> putInBlacklist(@Query("blackUserId") String userId);

    //- 把用户移出黑名单
    @GET("blacklist/remove")
    Observable<Base<Boolean>> removeOutBlacklist(@Query("blackUserId") String userId);

    //- 查看自己所有的黑名单用户
    @GET("blacklist/list")
    Observable<Base<List<BlacklistUser>>> getBlacklist(@Query("start") int start, @Query("count") int count);

    //- 查看用户是不是在自己的黑名单中
    @GET("blacklist/checkIfInBlacklist")
    Observable<Base<Boolean>> checkIfInBlacklist(@Query("blackUserId") String userId);

}
