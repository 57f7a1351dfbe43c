package com.lorrero.lorrero.model.rest.service;

import com.lorrero.base.module.rest.Base;
import com.lorrero.base.entity.video.Category;
import com.lorrero.lorrero.model.rest.bean.SearchResult;
import com.lorrero.base.entity.video.VideoItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * start is an item offset, not a page number. SearchPresenter advances it by the number of videos
 * received.
 */
public interface VideoService {

    @GET("video/categories")
    Call<Base<List<Category>>> getCategories();

    /**
     * The path is video/list2. The list is filtered by categoryId and paged by start and count.
     */
    @GET("video/list2")
    Call<Base<List<VideoItem>>> getVideoList(@Query("start") int start, @Query("count") int count, @Query("categoryId") int categoryId);

    @GET("video/info")
    Call<Base<VideoItem>> getVideoInfo(@Query("id") int id);

    // 视频操作
    // input:
    // videoId: 视频id
    // name: collection /like /watch
    // action: count /uncount
    // response:是否成功
    @GET("video/count")
    Call<Base<Integer>> countVideo(@Query("videoId") int videoId, @Query("name") String name, @Query("action") String action);

    // 获取达人视频内容
    // input:
    // authorId: 达人id
    // start: 开始个数
    // count: 显示个数
    // response:VideoItem列表
    @GET("video/getVideosByAuthor")
    Call<Base<List<VideoItem>>> getAuthorVideos(@Query("authorId") int authorId, @Query("start") int start, @Query("count") int count);

    // 获取热门搜索
    // response:获取热门搜索词汇
    @GET("video/getHotSearchTerms")
    Call<Base<List<String>>> getHotTerms();

    // 关键词搜索
    // input:
    // keyword:关键词
    // start: 开始个数
    // count: 显示个数
    // response:SearchResult
    @GET("video/search")
    Call<Base<SearchResult>> searchVideoBykeyword(@Query("keyword") String keyword, @Query("start") int start, @Query("count") int count);

    // tag搜索
    // input:
    // tag:tag
    // start: 开始个数
    // count: 显示个数
    // response:VideoItem列表
    @GET("video/searchByTag")
    Call<Base<List<VideoItem>>> searchVideoByTag(@Query("tag") String tag, @Query("start") int start, @Query("count") int count);

    // 视频收藏
    // input:
    // videoId: 视频id
    // action: collection /uncollection
    // response:是否成功
    @GET("video/collect")
    Call<Base<Object>> collectVideo(@Query("videoId") int videoId, @Query("action") String action);

    // 获取用户已观看视频的id, commaseperated, ex "1,4,9,11"
    @GET("video/getUserWatchedVideoIds")
    Call<Base<String>> getWatchedVideos();

    // 获取用户收藏视频列表
    // input:
    // start: 开始个数
    // count: 显示个数
    // response:VideoItem列表
    @GET("video/favorites")
    Call<Base<List<VideoItem>>> getFavoriteVideos(@Query("start") int start, @Query("count") int count);

    // 更新用户观看视频的记录
    // videoIds: 视频id，多个id用逗号隔开。 例如：2,4,6
    @GET("video/watch")
    Call<Base<Object>> updateWatchHistories(@Query("videoIds") String videoIds);

    // 批量检查视频是否被观看
    // input:
    // videoIds: 视频id
    @GET("video/checkIfVideoIsWatched")
    Call<Base> checkVideosWatched(@Query("videoIds") String ids);

    // 获取关注的博主的视频
    @GET("video/getFollowingVideos")
    Call<Base<List<VideoItem>>> getFollowingVideos(@Query("start") int start, @Query("count") int count);

    // 视频投稿
    // input:
    // nickname: 昵称
    // email: 邮箱地址
    // content: 投稿链接
    @FormUrlEncoded
    @POST("video/contribute")
    Call<Base<Object>> contributeVideo(@Field("nickname") String nickname,
                                       @Field("email") String email,
                                       @Field("content") String content);

}
