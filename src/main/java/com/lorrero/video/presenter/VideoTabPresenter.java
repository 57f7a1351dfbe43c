package com.lorrero.video.presenter;

import api.VideoApiService;

import com.lorrero.base.entity.video.Category;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.presenter.BasePresenterImpl;
import com.lorrero.base.util.ThreadManager;

import contract.IVideoTabPresenter;
import contract.VideoTabView;

import ha.a_2;

import java.util.List;

import ka.g_2;

import observer.ResultObserver;

/**
 * Loads the video categories and hands them to the view while one is attached.
 */
public class VideoTabPresenter extends BasePresenterImpl implements IVideoTabPresenter {

    private VideoTabView view;
    private VideoApiService apiService;

    public VideoTabPresenter(VideoTabView view){
        this.view = view;
        apiService = new LorreroApiRepo().create(VideoApiService.class);
    }

    @Override
    public void loadCategories() {
        addTask(
                apiService.getCategories().
                        J(wa.a_2.b(
                                ThreadManager.getInstance().newCarebenExecutorService()))
                        .E(wa.a_2.b(
                                ThreadManager.getInstance().newCarebenExecutorService()))
                        .C(new g_2<Base<List<Category>>, List<Category>>() {
                            @Override
                            public List<Category> apply(Base<List<Category>> categoryBase) throws Exception {
                                // Unwraps the response, and the view receives this data list as
                                // is.
                                return categoryBase.getData();
                            }
                        }).E(a_2.a())
                        .K(new ResultObserver<List<Category>>() {
                            @Override
                            public void onNext(List<Category> categories) {
                                // view is cleared in onDetach, so a result that arrives after
                                // detach is dropped.
                                if(view != null)
                                {
                                    view.showCategories(categories);
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                            }
                        }));

    }

    @Override
    public void onDetch() {
        super.onDetch();
    }

    @Override
    public void onDetach() {
        // The base detach runs first, then the view is nulled, so late callbacks find nothing to
        // update.
        super.onDetch();
        view = null;
    }
}
