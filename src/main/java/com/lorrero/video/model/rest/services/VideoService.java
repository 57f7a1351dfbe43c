/*
 * Declares the video module's HTTP endpoints as Retrofit methods; each @Query becomes a URL
 * parameter and each @Field a form-encoded body field. Most methods return a Call that the caller
 * enqueues, while getCategories, collectVideo, checkVideoIfFavorites and loadRecommendVideoList
 * return RxJava Observables. In the paged lists, start is an offset and count is the page size.
 */
package com.lorrero.video.model.rest.services;

import com.lorrero.base.entity.search.SearchResult;
import com.lorrero.base.entity.video.Category;
import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.base.module.rest.Base;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit video endpoints. Each presenter builds its own instance, and VideoDetailPresenter
 * builds a second one from LorreroWxApiRepo for recommendations.
 */
public interface VideoService {
    @GET("video/getUserWatchedVideoIds")
    Call<Base<String>> getWatchedVideos();

    @GET("video/getHotSearchTerms")
    Call<Base<List<String>>> getHotTerms();

    /**
     * Unlike searchVideoByTag, this returns a SearchResult wrapper, and SearchVideoPresenter
     * advances its offset by the size of that result's video list.
     */
    @GET("video/search")
    Call<Base<SearchResult>> searchVideoBykeyword(@Query("keyword") String keyword, @Query("start") int start, @Query("count") int count);

    @GET("video/searchByTag")
    Call<Base<List<VideoItem>>> searchVideoByTag(@Query("tag") String tag, @Query("start") int start, @Query("count") int count);

    @GET("video/getFollowingVideos")
    Call<Base<List<VideoItem>>> getFollowingVideos(@Query("start") int start, @Query("count") int count);

    @GET("video/getVideosByAuthor")
    Call<Base<List<VideoItem>>> getAuthorVideos(@Query("authorId") int authorId, @Query("start") int start, @Query("count") int count);

    // 逗号分隔
    @GET("video/checkIfVideoIsWatched")
    Call<Base> checkVideosWatched(@Query("videoIds") String videoIds);

    // 逗号分隔
    @GET("video/watch")
    Call<Base<Object>> updateWatchHistories(@Query("videoIds") String videoIds);

    /**
     * Argument order is start, count, categoryId, so paging comes first here, unlike the other
     * paged methods; VideoListPresenter passes 20 as count.
     */
    @GET("video/list2")
    Call<Base<List<VideoItem>>> getVideoList(@Query("start") int start, @Query("count") int count, @Query("categoryId") int categoryId);

    @FormUrlEncoded
    @POST("video/contribute")
    Call<Base<Object>> contributeVideo(@Field("nickname") String nickname, @Field("email") String email, @Field("content") String content);

    @GET("video/categories")
    Observable<Base<List<Category>>> getCategories();

    /**
     * VideoDetailPresenter calls this with name "play" and action "increase" and shows the
     * returned Integer as the new play count.
     */
    @GET("video/count")
    Call<Base<Integer>> countVideo(@Query("videoId") int videoId, @Query("name") String name, @Query("action") String action);

    @GET("video/collect")
    Observable<Base<Object>> collectVideo(@Query("videoId") int videoId, @Query("action") String action);

    @GET("video/favorites")
    Call<Base<List<VideoItem>>> getFavoriteVideos(@Query("start") int start, @Query("count") int count);

    /**
     * The query name here is video_id, with an underscore, while sibling endpoints use videoId or
     * id.
     */
    @GET("video/checkIfFavorites")
    Observable<Base<Boolean>> checkVideoIfFavorites(@Query("video_id") int videoId);

    @GET("video/info")
    Call<Base<VideoItem>> getVideoInfo(@Query("id") int videoId);

    /**
     * This path has no "video/" prefix. The only shown caller builds this service from
     * LorreroWxApiRepo, passing the current video as vid and the number of suggestions as num.
     */
    @GET("v2/apps/VideoRecommend")
    Observable<Base<List<VideoItem>>> loadRecommendVideoList(@Query("vid") int videoId, @Query("num") int num);

}
