/*
 * Declares Retrofit endpoints for authors: the user's following ids, paged and recommended author
 * lists, and follow or unfollow by numeric id. Each method returns an unexecuted Call whose body
 * is wrapped in Base.
 */
package com.lorrero.lorrero.model.rest.service;

import com.lorrero.base.entity.video.AuthorInfo;
import com.lorrero.base.module.rest.Base;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AuthorService {

    // 获取自己关注的达人id
    @GET("author/getUserFollowingAuthorIds")
    Call<Base<String>> getFollowingAuthors();

    // 获取达人列表, 分页
    //   Input:
    //      * start
    //      * count
    @GET("author/list")
    Call<Base<List<AuthorInfo>>> getAuthors(@Query("start") int start, @Query("count") int count);

    /**
     * Follow and unfollow both send authorId as a query parameter on a GET request.
     */
    @GET("author/unFollow")
    Call<Base<Object>> unfollow(@Query("authorId") int id);

    @GET("author/follow")
    Call<Base<Object>> follow(@Query("authorId") int id);

    @GET("author/getRecommendAuthors")
    Call<Base<List<AuthorInfo>>> getRecommendAuthors();

}
