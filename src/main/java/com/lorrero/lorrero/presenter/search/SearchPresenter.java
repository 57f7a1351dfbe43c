/*
 * Runs the search screen's queries (car series, posts within a car series, feed, filtered feed and
 * tribes) through one search service and passes each result or error to a single SearchCallback.
 * Each query subscribes on a ThreadManager executor, observes on the main thread and registers its
 * subscription with addTask. Video search is passed to a SearchVideoPresenterV2, whose events come
 * back through the videoCallback adapter. onDetch sets view to null, so most callbacks check it
 * before use.
 */
package com.lorrero.lorrero.presenter.search;

import androidx.annotation.NonNull;

import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.module.rest.services.SearchService;
import com.lorrero.base.presenter.BasePresenterImpl;
import com.lorrero.base.util.ThreadManager;
import com.lorrero.lorrero.bean.SearchFeedResopnse;
import com.lorrero.lorrero.bean.SearchTribeResopnse;
import com.lorrero.carseries.bean.SearchCarSeriesPostsResopnse;
import com.lorrero.carseries.bean.SearchCarSeriesResopnse;
import com.lorrero.video.presenter.SearchVideoPresenterV2;

import app.contract.SearchCallback;


import java.util.List;

import com.lorrero.video.view.SearchVideoViewV2;

import java.util.ArrayList;

import observer.ResultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchPresenter extends BasePresenterImpl {

    /**
     * Fully qualified because the imported SearchService name is a different type: the one whose
     * companion supplies the type constants used in the feed searches.
     */
    private com.lorrero.lorrero.model.rest.search.SearchService searchApi;


    private SearchCallback view;

    /**
     * Built in the constructor with videoCallback. Field initialisers run before the constructor
     * body, so videoCallback is already set when this is created.
     */
    private SearchVideoPresenterV2 videoPresenter;

    /**
     * Forwards SearchVideoViewV2 events to the SearchCallback after the superclass handling. It
     * checks view because results can arrive after onDetch.
     */
    private SearchVideoViewV2 videoCallback = new SearchVideoViewV2() {
        @Override
        public void onLoadedVideoError(@NonNull Throwable throwable, int page) {
            super.onLoadedVideoError(throwable, page);
            if(null!=view){
                view.onVideoError(throwable,page);
            }
        }

        @Override
        public void onLoadedVideoList(@NonNull List<? extends VideoItem> items, int page) {
            super.onLoadedVideoList(items, page);
            if(null!=view){
                // The copy turns the wildcard-typed List<? extends VideoItem> into a
                // List<VideoItem> for onVideoSuccess.
                view.onVideoSuccess(new ArrayList<VideoItem>(items),page);
            }
        }
    };

    public SearchPresenter(SearchCallback view) {
        this.view = view;
        searchApi = new LorreroApiRepo().create(com.lorrero.lorrero.model.rest.search.SearchService.class);
        videoPresenter = new SearchVideoPresenterV2(videoCallback);
    }

    /**
     * Requests 20 results per page with the scope string "car_series". page is final so the
     * observer can hand it back, which lets the view know which page a result or error belongs to.
     */
    public void searchCarSeries(String query, final int page) {
        addTask(searchApi.getSearchCarSeries(query, page
                , 20, "car_series")
                .subscribeOn(Schedulers.from(ThreadManager
                        .getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<SearchCarSeriesResopnse>>() {
                    @Override
                    public void onNext(Base<SearchCarSeriesResopnse> base) {
                        if (null != view) {
                            // Reaches the list through the nested data, car_series and data
                            // wrappers of the response.
                            view.onSeriesSuccess(base.getData().getCar_series().getData(), page);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (null != view) {
                            view.onSeriesError(throwable, page);
                        }
                    }
                }));

    }

    /**
     * Searches posts inside one car series. sort and keyword are passed through unchanged and the
     * page size is fixed at 20.
     */
    public void searchCarSeriesPosts(Integer car_series_id, String sort, String keyword, final int page){
        addTask(searchApi.getSearchCarSeriesFeedList(car_series_id, sort, keyword, page, 20, "car_series_posts")
                .subscribeOn(Schedulers.from(ThreadManager.getInstance()
                        .newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<SearchCarSeriesPostsResopnse>>() {
                    @Override
                    public void onNext(Base<SearchCarSeriesPostsResopnse> searchCarPostsResopnseBase) {
                        if(null!=view){
                            // Passes the whole response body (the data field) rather than an
                            // extracted list.
                            view.onCarSeriesPostsSuccess(searchCarPostsResopnseBase.data,
                                                        page);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if(null!=view){
                            view.onCarSeriesPostsError(throwable,page);
                        }
                    }
                }));
    }

    /**
     * 搜索文章和帖子
     */
    public void searchFeed(String query, final int page){
        // Joins seven type constants from the SearchService companion with commas in a fixed
        // order. searchFeedFiltered builds the same list, so a change here needs the same change
        // there.
        String type =
        SearchService.Companion.getTYPE_ESSAY()+
                ","+SearchService.Companion.getTYPE_ARTICAL()+
                ","+SearchService.Companion.getTYPE_DISCUSS()
                +","+ SearchService.Companion.getTYPE_VIDEO()
                +","+ SearchService.Companion.getTYPE_PGC_VIDEO()
                +","+ SearchService.Companion.getTYPE_VOTE()
                +","+ SearchService.Companion.getTUNING_CASE_EVENT();
        // Page size 20, scope "posts", and the joined type list as the last argument.
        addTask(searchApi.getSearchFeed(query, page, 20, "posts", type)
                .subscribeOn(Schedulers.from(ThreadManager
                        .getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<SearchFeedResopnse>>() {
                    @Override
                    public void onNext(Base<SearchFeedResopnse> searchFeedResopnseBase) {
                        if(null!=view){
                            view.onFeedSuccess(searchFeedResopnseBase.getData().getPosts()
                                    .getData(), page);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.onFeedError(throwable, page);
                    }
                }));
    }

    /**
     * 搜索文章和帖子——带有筛选条件
     */
    public void searchFeedFiltered(String query, Integer tags  ,final String sort) {
        // Unlike searchFeed, this takes no page: tags and sort are sent instead, and the count is
        // fixed at 20. tags is copied into a final local so the observer can return it together
        // with sort, letting the view match a response to the filter that produced it.
        final Integer tData = tags;
        String type =
                SearchService.Companion.getTYPE_ESSAY()+
                        ","+SearchService.Companion.getTYPE_ARTICAL() +
                        ","+SearchService.Companion.getTYPE_DISCUSS()
                        +","+ SearchService.Companion.getTYPE_VIDEO()
                        +","+ SearchService.Companion.getTYPE_PGC_VIDEO()
                        +","+ SearchService.Companion.getTYPE_VOTE()
                        +","+ SearchService.Companion.getTUNING_CASE_EVENT();
        // Argument order is query, tags, count, sort, scope, type list.
        addTask(searchApi.getSearchFeedList(query,tags, 20, sort, "posts",type)
                .subscribeOn(Schedulers.from(ThreadManager
                        .getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<SearchFeedResopnse>>() {
                    @Override
                    public void onNext(Base<SearchFeedResopnse> searchFeedResopnseBase) {
                        if(null!=view){
                            // Passes the full response body, not an extracted list.
                            view.onFeedSearchSuccess(searchFeedResopnseBase.data,sort
                                    ,tData);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if(null!=view){
                            view.onFeedSearchError(throwable, sort, tData);
                        }
                    }
                }));
    }

    /**
     * Tribe search with 20 per page. The list is reached through the data, tribes and data
     * wrappers.
     */
    public void searchTribes(String query, int page){
        addTask(searchApi.getSearchTribe(query, page, 20, "tribes")
                .subscribeOn(Schedulers.from(ThreadManager
                        .getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<SearchTribeResopnse>>() {
                    @Override
                    public void onNext(Base<SearchTribeResopnse> base) {
                        if(null!=view){
                            view.onTribeSuccess(base.getData().getTribes().getData(),page);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if(null!=view){
                            view.onTribeError(throwable,page);
                        }
                    }
                }));
    }

    public void searchVideos(String query, int page){
        // Returns at once; results arrive later through videoCallback, not through an observer
        // here.
        videoPresenter.searchVideos(query, page);
    }

    @Override
    public void onDetch() {
        super.onDetch();
        // With view cleared, the null checks in the observers stop delivery for requests still in
        // flight.
        view = null;
    }
}
