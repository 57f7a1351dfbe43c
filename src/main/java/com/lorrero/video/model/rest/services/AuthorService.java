/*
 * Retrofit declarations for author endpoints: one returns a Call for recommended authors, the
 * other an RxJava Observable for a paged list using start and count query parameters.
 */
package com.lorrero.video.model.rest.services;

import com.lorrero.base.entity.video.AuthorInfo;
import com.lorrero.base.module.rest.Base;
import com.lorrero.video.bean.RecAuthorResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AuthorService {
    @GET("author/getRecommendAuthors")
    Call<Base<List<AuthorInfo>>> getRecommendAuthors();

    @GET("author/getCollections")
    Observable<Base<List<RecAuthorResponse>>> getRecAuthorsList(
            @Query("start") int start, @Query("count") int count);
}
