/*
 * Declares Retrofit calls that each read one entry of the online configuration endpoint, chosen by
 * the key query parameter, and parse it into a type of their own. Every method's default key picks
 * its entry, so callers normally pass no argument. Passing another key still parses the reply into
 * that method's declared type, so key and return type have to stay matched.
 */
package com.lorrero.base.module.rest.services

import io.reactivex.Observable
import com.lorrero.base.bean.AppDogConfig
import com.lorrero.base.bean.DrawCardResponse
import com.lorrero.base.bean.OnlineFilterResponse
import com.lorrero.base.bean.ProtocolsVersions
import com.lorrero.base.bean.SearchOLConfig
import com.lorrero.base.bean.ShopTabSettingResponse
import com.lorrero.base.bean.ShowAdSetting
import com.lorrero.base.module.rest.Base
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigService {

    /**
     * These keys are the values the server's online configuration is queried by. Changing one
     * changes which entry the matching method fetches.
     */
    companion object {
        const val ON_LINE_PATH = "v2/apps/other/GetOnlineConfig"
        const val APP_DOG_CONFIG_KEY = "app_dog"
        const val PROTOCOLS_VERSIONS_KEY = "protocols_versions"
        const val ONLINE_FILTER_KEY = "image_edit_setting"
        const val SEARCH_CONFIG_KEY = "search_config"
        const val AD_CONTROL_KEY = "ad_control"
    }

    @GET(ON_LINE_PATH)
    fun getAppDogConfig(@Query("key") key: String = APP_DOG_CONFIG_KEY): Observable<Base<AppDogConfig>>

    @GET(ON_LINE_PATH)
    fun getProtocolsVersionsConfig(@Query("key") key: String = PROTOCOLS_VERSIONS_KEY): Observable<Base<ProtocolsVersions.ProtocolsVersionsConfig>>

    @GET(ON_LINE_PATH)
    fun getOnlineFilter(@Query("key") key: String = ONLINE_FILTER_KEY): Observable<Base<OnlineFilterResponse>>

    /**
     * 获取首页商城 商品选项卡配置
     */
    @GET(ON_LINE_PATH)
    fun getHomeShopTabSetting(@Query("key") key: String = "shopping_tab_setting"): Observable<Base<ShopTabSettingResponse>>

    /**
     * 获取抽卡需要的信息
     */
    @GET(ON_LINE_PATH)
    fun getCarSettingInfo(@Query("key") key: String = "card_setting"): Observable<Base<DrawCardResponse>>


    @GET(ON_LINE_PATH)
    fun getSearchOLConfig(@Query("key") key: String = SEARCH_CONFIG_KEY): Observable<Base<SearchOLConfig>>

    @GET(ON_LINE_PATH)
    fun getShowAdSetting(@Query("key") key: String = AD_CONTROL_KEY): Observable<Base<ShowAdSetting>>

}
