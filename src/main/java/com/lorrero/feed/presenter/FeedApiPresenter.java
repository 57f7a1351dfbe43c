/*
 * Loads feed data for a CarSerieFeedListener view: the KOL category tree, and a shop's posts page
 * by page. Each load method builds a request from the FeedApi created in the constructor. It
 * subscribes on an executor from ThreadManager, observes on the Android main thread and hands the
 * subscription to the base presenter's addTask. Results and errors go back through the view's
 * callbacks, which are skipped once onDetch has cleared the view.
 */
package com.lorrero.feed.presenter;

import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.presenter.BasePresenterImpl;
import com.lorrero.base.util.ThreadManager;
import com.lorrero.feed.bean.KolCategoryListResponse;
import com.lorrero.feed.bean.ShopFeedListResponse;

import app.callback.CarSerieFeedListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.feed.api.FeedApi;

import observer.ResultObserver;
import io.reactivex.schedulers.Schedulers;

public class FeedApiPresenter extends BasePresenterImpl {
    private CarSerieFeedListener view;
    private FeedApi api;

    public FeedApiPresenter(CarSerieFeedListener view) {
        this.view = view;
        api = new LorreroApiRepo().create(FeedApi.class);
    }


    public void loadKolCategories() {
        // Requests categories with argument 0 and gives the view only the sub-categories of the
        // returned root category, not the root itself.
        addTask(api.getAllLevelCategories(0)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<KolCategoryListResponse>>() {
                    @Override
                    public void onNext(Base<KolCategoryListResponse> kolCategoryListResponseBase) {
                        if (view != null) {
                            view.onKolAllCategoriesLoaded(kolCategoryListResponseBase.getData().getCategory().getSubCategories());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.onKolAllCategoriesFail(e);
                        }
                    }
                }));
    }

    /**
     * The page is final so the observer can echo it back in both success and failure, letting the
     * view tell a first page from later ones. isPGC maps to the last request argument: true sends
     * 0 and false sends 1.
     */
    public void loadShopFeeds(String shopId, final int page, int size, boolean isPGC) {
        addTask(api.getPostsByShopId(shopId, page, size, isPGC ? 0 : 1)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<ShopFeedListResponse>>() {
                    @Override
                    public void onNext(Base<ShopFeedListResponse> shopFeedListResponse) {
                        if (view != null) {
                            view.onLoadShopFeedListSuc(shopFeedListResponse.data.getPosts(), page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.onLoadShopFeedListFail(e, page);
                        }
                    }
                }));
    }

    @Override
    public void onDetch() {
        super.onDetch();
        // Nulling the view after the base detach means a response that arrives later finds null
        // and calls nothing.
        view = null;
    }
}
