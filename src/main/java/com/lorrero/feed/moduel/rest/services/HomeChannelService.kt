/*
 * Retrofit service for home-channel configuration. Three calls read GetOnlineConfig and differ
 * only in the key they send; two of them supply a default key. getCarSeries loads from a URL the
 * caller supplies.
 */
package com.lorrero.feed.moduel.rest.services

import com.lorrero.base.entity.tag.HomeChannelBean
import com.lorrero.base.module.rest.Base
import com.lorrero.feed.bean.HomeChannelGroupResponse
import com.lorrero.feed.bean.HomeChannelSeriesRespose
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface HomeChannelService {

    /**
     * 获取home channel列表
     */
    @GET("v2/apps/other/GetOnlineConfig")
    fun getHomeChannelList(@Query("key") key: String = "channel_modules"): Observable<Base<MutableList<HomeChannelBean>>>

    @GET
    fun getCarSeries(@Url specifiedUrl: String):Observable<Base<HomeChannelSeriesRespose>>

    /**
     * Unlike its two siblings, this method has no default key, so every caller must pass one.
     */
    @GET("v2/apps/other/GetOnlineConfig")
    fun getModifyCarGroup(@Query("key") key: String): Observable<Base<HomeChannelGroupResponse>>

    /**
     * 改装feed的几个分类
     */
    @GET("v2/apps/other/GetOnlineConfig")
    fun getModifyCategory(@Query("key") key: String = "channel_topics_configs"): Observable<Base<Any>>

}
