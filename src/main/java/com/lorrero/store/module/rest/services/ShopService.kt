package com.lorrero.store.module.rest.services

import com.lorrero.base.entity.store.offline.CityMsg
import com.lorrero.base.entity.store.offline.OffLineShop
import com.lorrero.base.module.rest.Base
import com.lorrero.store.bean.CategoryShopListResponse
import com.lorrero.store.bean.NearbyShopListResponse
import com.lorrero.store.bean.ServiceCategoryListResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 店铺相关接口
 */
interface ShopService {

    /**
     *  获取当前点可用的城市列表
     */
    @GET("shop/getCity")
    fun getSupportCityList(): Observable<Base<List<CityMsg>>>



    /**
     * 查询店铺可用的服务类目
     */
    @GET("shop/getCollectionItemsByCity")
    fun getServiceCategory(
            @Query("cityCode") cityCode: String): Observable<Base<ServiceCategoryListResponse>>

    /**
     * 根据收藏集ID查询店铺列表
     */
    @GET("shop/getShopsByCollectId")
    fun getCategoryShopList(
        @Query("cityCode") cityCode: String,
        @Query("collectId") collectId: Int,
        @Query("start") start: Int,
        @Query("count") count: Int
    ): Observable<Base<CategoryShopListResponse>>

    /**
     * 获取附近门店列表
     */
    @GET("shop/nearbyShops")
    fun getNearByShops(
            @Query("lat") lat: Double,
            @Query("lng") lng: Double,
            @Query("start") start: Int,
            @Query("count") count: Int): Observable<Base<NearbyShopListResponse>>

    /**
     * 线下门店详情
     */
    @GET("shop/getDetail")
    fun getShopDetail(
        @Query("encode_id") shop_encode_id: String,
        @Query("id") shopId: Int ?=null
    ): Observable<Base<OffLineShop>>


}
