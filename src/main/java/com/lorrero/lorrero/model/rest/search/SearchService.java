/*
 * Declares Retrofit GET requests against a single search endpoint, each returning an RxJava
 * Observable of a Base-wrapped response. The methods differ only in which query parameters they
 * send and which response type the JSON is parsed into.
 */
package com.lorrero.lorrero.model.rest.search;

import com.lorrero.base.module.rest.Base;
import com.lorrero.lorrero.bean.SearchFeedResopnse;
import com.lorrero.lorrero.bean.SearchTribeResopnse;
import com.lorrero.carseries.bean.SearchCarSeriesPostsResopnse;
import com.lorrero.carseries.bean.SearchCarSeriesResopnse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchService {
    public final static String path = "search";
    public static final int carSeriesTotalType=0;
    public static final int carSeriesCaseType=1;
    /**
     * Every method here shares this path, so one request differs from another only in its query
     * string, including the types value.
     */
    @GET(path)
    Observable<Base<SearchTribeResopnse>>getSearchTribe(@Query("keyword")String keyword,@Query("start")int start,@Query("count")int count,@Query("types")String typs);
    @GET(path)
    Observable<Base<SearchCarSeriesResopnse>>getSearchCarSeries(@Query("keyword")String keyword,@Query("start")int start,@Query("count")int count,@Query("types")String typs);
    /**
     * carSeriesType is a boxed Integer, so passing null makes Retrofit leave the parameter out of
     * the query.
     */
    @GET(path)
    Observable<Base<SearchCarSeriesPostsResopnse>> getSearchCarSeriesFeedList(@Query("carSeriesType")Integer carSeriesType,@Query("extraKeywords")String extraKeywords,@Query("keyword")String keyword,@Query("start")int start,@Query("count")int count,@Query("types")String typs);

    /**
     * Unlike getSearchFeed, start and count are boxed here and may be null to drop them from the
     * query, and postOrder is sent as well.
     */
    @GET(path)
    Observable<Base<SearchFeedResopnse>>getSearchFeedList(@Query("keyword")String keyword, @Query("start")Integer start, @Query("count")Integer count, @Query("postOrder")String postOrder, @Query("types")String types,@Query("postTypes")String postTypes);
    @GET(path)
    Observable<Base<SearchFeedResopnse>>getSearchFeed(@Query("keyword")String keyword,@Query("start")int start,@Query("count")int count,@Query("types")String typs,@Query("postTypes")String postTypes);
}
