/*
 * Retrofit interface for the tribe HTTP endpoints. Each method returns an RxJava Observable of the
 * server's Base wrapper. Every call is a GET with @Query values appended to the URL, except
 * saveTribe, which sends a form-encoded POST body. Paged lists take start and count. The same
 * tribe id is sent under different names (forum_id, tribeId, id, tid) depending on the endpoint,
 * so match the name to each path when adding calls.
 */
package com.lorrero.tribe.model.rest.services;

import com.lorrero.base.entity.tribe.ApplyJoinTribeBean;
import com.lorrero.base.entity.tribe.TribeBean;
import com.lorrero.base.entity.tribe.TribeCategoryBean;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.rest.Base;
import com.lorrero.tribe.bean.TribeSeriesListResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TribeService {
    @GET("tribe/GetTribeCategory")
    Observable<Base<List<TribeCategoryBean>>> loadTribeCategory();

    /**
     * Lists the tribes tied to the given user id, which is sent as targetId.
     */
    @GET("tribe/GetTribeList")
    Observable<Base<List<TribeBean>>> loadTribesOfUser(
            @Query("targetId") int targetId
    );


    /**
     * Shares the GetAllTribeList path with loadTribeList but filters by category_id instead of
     * paging.
     */
    @GET("tribe/GetAllTribeList")
    Observable<Base<List<TribeBean>>> loadTribesInCategory(
            @Query("category_id") int categoryId);

    @GET("/tribe/JoinTribe")
    Observable<Base<Boolean>> joinTribe(
            @Query("forum_id") int tribeId);

    @GET("tribe/OutTribe")
    Observable<Base<Boolean>> quitTribe(
            @Query("forum_id") int tribeId);

    @GET("v2/apps/SetMemberApi")
    Observable<Base<Object>> leadRemoveMember(
            @Query("userId")int userId,
            @Query("tid")int tribeId,
            @Query("type")int type
    );

    /**
     * The result comes back as a list even though only one forum id is requested.
     */
    @GET("tribe/GetTribeInfo")
    Observable<Base<List<TribeBean>>>getTribeInfo(
            @Query("forum_id") int forumId
    );

    /**
     * Uses the same path as loadTribesInCategory but sends start, count and showMemberCar in place
     * of a category id.
     */
    @GET("tribe/GetAllTribeList")
    Observable<Base<List<TribeBean>>> loadTribeList(
            @Query("start") int start,
            @Query("count") int count,
            @Query("showMemberCar") int showMemberCar
    );

    @GET("tribe/IsAuthPost")
    Observable<Base<Boolean>> checkifCanPost(
            @Query("id") int tribeId
    );

    @GET("tribe/GetTribeMember")
    Observable<Base<List<User>>> getTribeMember(
            @Query("forum_id") int forumId,
            @Query("start") int start,
            @Query("count") int count
    );

    @GET("v2/apps/tribe/GetTribeSeries")
    Observable<Base<TribeSeriesListResponse>> loadTribeSeries(
            @Query("tribeId") Integer tribeId,
            @Query("start") Integer start,
            @Query("count") Integer count
    );

    @GET("tribe/applyList")
    Observable<Base<List<ApplyJoinTribeBean>>> getApplyList(
            @Query("tribeId") int tribeId,
            @Query("start") int start,
            @Query("count") int count
    );

    @GET("tribe/apply")
    Observable<Base<Object>> applyJoinTribe(
            @Query("tribeId") int tribeId,
            @Query("msg") String msg
    );


    @GET("tribe/passApply")
    Observable<Base<Object>> passApply(
            @Query("tribeId") int tribeId,
            @Query("targetUserId") int targetUserId,
            @Query("isPass") int isPass,
            @Query("msg") String msg
    );

    @GET("tribe/PostOutTribe")
    Observable<Base<Object>> removeFeedFromTribe (
            @Query("id") int id
    );

    /**
     * FormUrlEncoded puts these fields in the POST body, and Retrofit skips any field whose value
     * is null, so a partial save sends only the non-null fields.
     */
    @FormUrlEncoded
    @POST("tribe/save")
    Observable<Base<Boolean>> saveTribe(
            @Field("tribeId") Integer tribeId,
            @Field("tribeDesc") String tribeDesc,
            @Field("avatar") String avatar,
            @Field("cover") String cover
    );
}
