/*
 * Declares the Retrofit calls for home page configuration, each returning an RxJava Observable of
 * the reply wrapped in Base. Three of them hit the same GetOnlineConfig path and differ only in
 * the key query value and in the type the reply is parsed into.
 */
package app.feed.api

import com.lorrero.base.entity.tag.HomeChannelBean
import com.lorrero.base.module.rest.Base
import com.lorrero.feed.bean.HomeChannelGroupResponse
import com.lorrero.feed.bean.HomeChannelSeriesRespose

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface ConfigApi {

    // home page 配置类api
    @GET("v2/apps/other/GetOnlineConfig")
    fun getHomeChannelGroup(@Query("key") key: String): Observable<Base<HomeChannelGroupResponse>>


    /**
     * 首页汽车车款信息配置接口
     */
    @GET
    fun getHomeChannelSeries( @Url specifiedUrl: String): Observable<Base<HomeChannelSeriesRespose>>

    /**
     * 首页动态修改分类list
     */
    @GET("v2/apps/other/GetOnlineConfig")
    fun getModifyCategory(@Query("key") key: String = "channel_topics_configs"): Observable<Base<Any>>


    /**
     * 首页一级频道接口
     */
    @GET("v2/apps/other/GetOnlineConfig")
    fun getHomeChannelList(@Query("key") key: String = "channel_modules"): Observable<Base<MutableList<HomeChannelBean>>>

}
