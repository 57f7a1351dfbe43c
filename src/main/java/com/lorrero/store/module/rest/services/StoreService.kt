/*
 * Declares the Retrofit GET endpoints for products, collections, cart count, search and shop
 * account login; arguments become query parameters and each reply is an RxJava Observable of Base
 * around the payload. Presenters create it from LorreroApiRepo or LorreroWxApiRepo and pick, per
 * call, which instance to use. Four methods share the GetOnlineConfig path and differ only in the
 * default key, so callers omit key and the default picks the config. Lists page by start and
 * count, except getGroupProductList, which sends them as page_no and page_size; Retrofit drops
 * null query arguments such as shopEncodeId.
 */
package com.lorrero.store.module.rest.services

import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.store.LoginYouZanMsg
import com.lorrero.base.entity.store.ProductBean
import com.lorrero.base.entity.store.ProductCollectionBean
import com.lorrero.base.module.rest.Base
import com.lorrero.store.bean.ProductListResponse
import com.lorrero.store.bean.ProductionCollectionsResponse
import com.lorrero.store.bean.SearchProductListResponse
import com.lorrero.store.bean.YouZanGroupProductListResponse
import com.lorrero.store.bean.YouZanProductCategoriesResponse
import com.lorrero.store.bean.YouZanProductGroupsResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 购物相关接口
 */
interface StoreService {

    /**
     * 商品列表
     */
    @GET("product/list")
    fun loadProductList(
            @Query("columnId") columnId: Int?,
            @Query("targetUserId") targetUserId: Int?,
            @Query("start") start: Int,
            @Query("count") count: Int,
            @Query("shopEncodeId") shopEncodeId: String?): Observable<Base<ProductListResponse>>

    /**
     * 商品购买历史列表
     */
    @GET("youzan/getBoughtProducts")
    fun getBoughtHistory(
        @Query("yzOpenId") yzOpenId: String
    ): Observable<Base<List<ProductBean>>>




    /**
     * 查看商品详情
     */
    @GET("product/detail")
    fun loadProductDetail(@Query("id") columnId: Int): Observable<Base<ProductBean>>


    /**
     * 上报商品浏览记录
     */
    @GET("product/view")
    fun viewProduction(@Query("id") columnId: Int): Observable<Base<Any>>

    /**
     * 收藏集查询
     */
    @GET("productCollection/collections")
    fun getProductCollections(): Observable<Base<ProductionCollectionsResponse>>


    /**
     * 商品收藏集详情查询
     */
    @GET("productCollection/getDetail")
    fun loadProductCollectionDetail(@Query("id") collectId: Int): Observable<Base<ProductCollectionBean>>

    /**
     * 商品收藏集包含商品查询
     */
    @GET("productCollection/getProduct")
    fun loadProductCollectionProductList(@Query("collectId") collectId: Int,
                                         @Query("start") start: Int,
                                         @Query("count") count: Int
    ): Observable<Base<ProductListResponse>>

    /**
     * 通过productId查询关联的动态
     */
    @GET("v2/apps/feed/GetFeedByProduct")
    fun getTheSameShareProductFeedList(@Query("productId") productId: Int): Observable<Base<List<FeedBean>>>

    /**
     * 有赞分组列表
     */
    @GET("v2/apps/other/GetOnlineConfig")
    fun getYouZanProductGroups(@Query("key") key :String = "youzan_product_groups"): Observable<Base<YouZanProductGroupsResponse>>

    /**
     * 有赞分组下的商品列表
     */
    @GET("youzan/searchProducts")
    fun getGroupProductList(
            @Query("page_no") start :Int,
            @Query("page_size") count :Int,
            @Query("tag_id") group_id: String ,
            @Query("order") order :String
            ): Observable<Base<YouZanGroupProductListResponse>>
    /**
     * 上报商品询价(意向买家)
     */
    @GET("productInquiry/inquiry")
    fun sendProductInquiry(
            @Query("productId") productId :Int
    ): Observable<Base<Any>>

    /**
     * 店铺商品搜索
     */
    @GET("search")
    fun searchProduct(
            @Query("keyword") keyWord: String,
            @Query("start")  start: Int,
            @Query("count") count: Int,
            @Query("order") order: String,
            @Query("types") types :String = "products"
    ): Observable<Base<SearchProductListResponse>>

    /**
     * 有赞商品分类
     */
    @GET("v2/apps/other/GetOnlineConfig")
    fun getYouZanProductCategories(@Query("key") key :String = "youzan_product_categories"): Observable<Base<YouZanProductCategoriesResponse>>

    /**
     * 购物车数量
     */
    @GET("youzan/getTradeCartCount")
    fun getYouZanTradeCartCount(@Query("yzOpenId") yz_open_id: String): Observable<Base<Int?>>

    /**
     * 有赞可分享链接配置
     */
    @GET("v2/apps/other/GetOnlineConfig")
    fun getYouZanCanShareUrl(@Query("key") key: String = "youzan_share_enable") : Observable<Base<List<String>>>

    /**
     * 推荐搜索
     */
    @GET("v2/apps/other/GetOnlineConfig")
    fun getSearchRecProduct(@Query("key") key: String = "youzan_rec_search"): Observable<Base<List<String>>>

    /**
     * 有赞登录 / 登出 (the shop account of a user: open id and cookie for the shop pages)
     */
    @GET("youzan/login")
    fun loginYouZan(@Query("uid") uid: Int): Observable<Base<LoginYouZanMsg>>

    /**
     * Takes the same uid query as loginYouZan but replies with an untyped Base<Any>, so there is
     * no payload to read; CommodityListPresenter clears the stored shop login before it calls
     * this, subscribes without switching to the main thread and ignores whatever comes back, so
     * local state is signed out whether or not the call succeeds.
     */
    @GET("youzan/logout")
    fun loginOutYouZan(@Query("uid") uid: Int): Observable<Base<Any>>

}
