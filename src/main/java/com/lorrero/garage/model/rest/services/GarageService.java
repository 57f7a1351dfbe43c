/*
 * Declares the garage REST API as a Retrofit interface: each method maps to one endpoint, and its
 * parameters become URL query values or, for the sort update, a form field. Every call returns an
 * RxJava Observable whose value is the server reply wrapped in Base, with the payload type set per
 * method. With Retrofit's RxJava adapter the request runs only when the Observable is subscribed.
 * The methods share no state and need no call order, and the paged lists pass count and start
 * through unchanged.
 */
package com.lorrero.garage.model.rest.services;

import com.lorrero.base.entity.garage.GarageBean;
import com.lorrero.base.entity.garage.GarageTuningBean;
import com.lorrero.base.entity.tag.TagBean;
import com.lorrero.base.module.rest.Base;
import com.lorrero.garage.bean.garage.AppTuningResponse;
import com.lorrero.garage.bean.garage.GarageAblumResponse;
import com.lorrero.garage.bean.garage.GarageAuthorMsgResponse;
import com.lorrero.garage.bean.garage.GarageCarFriResponse;
import com.lorrero.garage.bean.garage.GarageDetailResponse;
import com.lorrero.garage.bean.garage.GarageResponseBean;
import com.lorrero.garage.bean.garage.UploadGarageAblumResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GarageService {
    @GET("garage/news")
    Observable<Base<GarageAuthorMsgResponse>> loadAuthorMsgList();

    @GET("garage/recommendList")
    Observable<Base<List<GarageBean>>> loadRecommendGarageList(@Query("count")int count,
                                                               @Query("start")int start,
                                                               @Query("tagId") int tagId);

    @GET("garage/recommendTags")
    Observable<Base<List<TagBean>>> loadTaglist();

    /**
     * These boxed Integer parameters may be null. Retrofit leaves a query parameter out of the URL
     * when its value is null, so garageId, seriesId and type are optional here, while count and
     * start are always sent.
     */
    @GET("garage/carFriends")
    Observable<Base<GarageCarFriResponse>> loadCarFriendLsit(@Query("count")int count,
                                                             @Query("garageId") Integer garageId,
                                                             @Query("seriesId") Integer seriesId,
                                                             @Query("start")int start,
                                                             @Query("type") Integer type);

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of appending
     * it to the base URL's path segments. The certificate endpoint below does the same.
     */
    @GET("/garage/like")
    Observable<Base<Object>> likeCar(@Query("garageId") int garageId,
                                     @Query("type") int type);

    @GET("garageAlbums/list")
    Observable<Base<GarageAblumResponse>> loadGarageAlbums(@Query("count") int count,
                                                           @Query("start") int start,
                                                           @Query("garageId") int garageId);

    @GET("garage/changeCover")
    Observable<Base<Boolean>> changeGarageCover(@Query("garageId") int garageId,
                                                @Query("cover") String cover);

    @GET("garageAlbums/add")
    Observable<Base<UploadGarageAblumResponse>> addGarageAblum(@Query("garageId") int garageId,
                                                               @Query("images") String images);

    @GET("garageAlbums/remove")
    Observable<Base<Boolean>> removeGarageAblum(@Query("garageId") int garageId,
                                                @Query("ids") String ids);

    @GET("garage/myCars")
    Observable<Base<GarageResponseBean>> loadUserGarageCarList(@Query("count") int count,
                                                               @Query("start") int start,
                                                               @Query("targetUserId") int userId);

    @GET("garage/getDetail")
    Observable<Base<GarageDetailResponse>> loadUserGarageCarDetail(@Query("garageId") int garageId,
                                                                   @Query("type") int type);
    @GET("garage/remove")
    Observable<Base<Object>> deleteGarageCar(@Query("garageId") int garageId);

    @GET("/garage/certificate")
    Observable<Base<String>> loadCertificate(@Query("driving_image_url") String jsz,
                                             @Query("driving_vehicle_image_url") String xsz,
                                             @Query("garageId") int garageId);

    @GET("carTuningPart/add")
    Observable<Base<AppTuningResponse>> addTuningPart(@Query("garageId") int garageId,
                                                      @Query("categoryId") int categoryId,
                                                      @Query("content") String conent,
                                                      @Query("cost") int cost);

    /**
     * This hits the same carTuningPart/add endpoint as addTuningPart and differs only by the
     * partId query value. Because Retrofit drops null query values, a null partId produces exactly
     * the request that addTuningPart sends.
     */
    @GET("carTuningPart/add")
    Observable<Base<AppTuningResponse>> changeTuningPart(@Query("garageId") int garageId,
                                                         @Query("categoryId") int categoryId,
                                                         @Query("content") String content,
                                                         @Query("cost") int cost,
                                                         @Query("partId") Integer partId);

    /**
     * A null partId is left out of the URL, so the request then carries no part id at all.
     */
    @GET("carTuningPart/remove")
    Observable<Base<Boolean>> removeTuningPart(@Query("partId") Integer partId);

    @GET("carTuningPart/list")
    Observable<Base<GarageTuningBean>> loadGarageTuning(@Query("garageId") int garageId);

    /**
     * isSaled is a raw int. GarageCellNode reads the matching bean field by comparing it with
     * SaleType tags.
     */
    @GET("garage/setSaledStatus")
    Observable<Base<Object>> sellCar(@Query("garageId") int garageId,
                                     @Query("isSaled") int isSaled);

    @GET("garage/addEngineSound")
    Observable<Base<Object>> addEngineSound(@Query("garageId") int garageId,
                                            @Query("url") String url);

    @GET("garage/deleteEngineSound")
    Observable<Base<Object>> deleteEngineSound(@Query("garageId") int garageId);

    /**
     * The query key is garageId even though the Java parameter is named id.
     */
    @GET("garage/updateEngineSoundPlayCount")
    Observable<Base<Object>> updateEngineSoundPlayCount(@Query("garageId") int id);

    @FormUrlEncoded
    @POST("garage/updateGarageCarSort")
    Observable<Base<Object>> updateGarageCarSort(@Field("sorts") String sorts);

}
