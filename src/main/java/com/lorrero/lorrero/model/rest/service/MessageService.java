/*
 * Declares Retrofit GET calls that fetch a RongCloud token for a given lorreroId and a page of
 * private messages. Both return a Call, which does nothing until the caller executes or enqueues
 * it.
 */
package com.lorrero.lorrero.model.rest.service;

import com.lorrero.base.module.rest.Base;
import com.lorrero.lorrero.model.rest.bean.PrivateMessage;
import com.lorrero.lorrero.model.rest.bean.RongToken;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MessageService {
    @GET("user/getRongCloudToken")
    Call<Base<RongToken>> getRongToken(@Query("lorreroId") String lorreroId);

    @GET("user/messages")
    Call<Base<List<PrivateMessage>>> getMessage(@Query("start") int start, @Query("count") int count);
}
