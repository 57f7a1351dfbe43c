/*
 * Declares the GET requests for one car series as a Retrofit interface. Each method returns an
 * RxJava Observable of a Base-wrapped response, and every argument is sent as a query-string
 * value.
 */
package com.lorrero.carseries.model.rest.services;

import com.lorrero.base.module.rest.Base;
import com.lorrero.carseries.bean.CarParamResponse;
import com.lorrero.carseries.bean.CarSeriesAblumListResponse;
import com.lorrero.carseries.bean.CarSeriesDetailResponse;
import com.lorrero.carseries.bean.CarSeriesRecArticleListResponse;
import com.lorrero.carseries.bean.CarSeriesRecSuipaiListResponse;
import com.lorrero.carseries.bean.CarSeriesRecVideoListResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * One car series: its page, its parameters, its album and the content recommended for it.
 */
public interface CarSeriesService {

    /**
     * Fetches the detail page of the series whose id is given.
     */
    @GET("v2/apps/carseries/GetDetail")
    Observable<Base<CarSeriesDetailResponse>> getCarSeriesDetail(@Query("seriesId") int seriesId);

    /**
     * The type value is passed through unchanged as a query parameter.
     */
    @GET("v2/apps/carseries/GetParams")
    Observable<Base<CarParamResponse>> getCarParams(@Query("seriesId") int seriesId, @Query("type") int type);

    /**
     * Unlike the other paths, this one has no v2/apps prefix. start is the offset of the first
     * album entry and count is the page size.
     */
    @GET("carSeriesAlbum/list")
    Observable<Base<CarSeriesAblumListResponse>> getAlbums(@Query("seriesId") int seriesId, @Query("type") int albumType,
                                                           @Query("start") int start, @Query("count") int count);

    /**
     * The content recommended for a series, one kind per type: 1 videos, 2 photo posts, 3
     * articles.
     */
    @GET("v2/apps/carseries/RecList")
    Observable<Base<CarSeriesRecVideoListResponse>> getRecVideoList(@Query("seriesId") int seriesId, @Query("start") int start,
                                                                    @Query("count") int count, @Query("type") int type);

    /**
     * Same endpoint as getRecVideoList, parsed into the photo-post response type, so it has to be
     * called with type 2.
     */
    @GET("v2/apps/carseries/RecList")
    Observable<Base<CarSeriesRecSuipaiListResponse>> getRecSuipaiList(@Query("seriesId") int seriesId, @Query("start") int start,
                                                                      @Query("count") int count, @Query("type") int type);

    /**
     * Same endpoint again, parsed into the article response type, so it has to be called with type
     * 3.
     */
    @GET("v2/apps/carseries/RecList")
    Observable<Base<CarSeriesRecArticleListResponse>> getRecArticleList(@Query("seriesId") int seriesId, @Query("start") int start,
                                                                        @Query("count") int count, @Query("type") int type);
}
