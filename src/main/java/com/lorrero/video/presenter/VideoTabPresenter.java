/*
 * Loads video categories for a view. loadCategories calls the VideoService created from
 * LorreroApiRepo, takes the data out of the Base response, and passes either the list or the error
 * message to the view on the main thread. The subscription is handed to addTask in the base
 * presenter. onDetach clears the view reference and both callbacks check it for null, so results
 * that arrive after detach are dropped.
 */
package com.lorrero.video.presenter;

import com.lorrero.base.entity.video.Category;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.presenter.BasePresenterImpl;
import com.lorrero.base.util.ThreadManager;
import com.lorrero.video.model.rest.services.VideoService;
import com.lorrero.video.view.VideoTabView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import observer.ResultObserver;

public class VideoTabPresenter extends BasePresenterImpl implements IVideoTabPresenter {

    private VideoTabView view;
    private VideoService apiService;

    public VideoTabPresenter(VideoTabView view){
        this.view = view;
        apiService = new LorreroApiRepo().create(VideoService.class);
    }

    @Override
    public void loadCategories() {
        // The request and the mapping each run on an executor from ThreadManager. The chain
        // switches to the main thread only before the view callbacks.
        addTask(
                apiService.getCategories().
                        subscribeOn(Schedulers.from(
                                ThreadManager.getInstance().newCarebenExecutorService()))
                        .observeOn(Schedulers.from(
                                ThreadManager.getInstance().newCarebenExecutorService()))
                        .map(new Function<Base<List<Category>>, List<Category>>() {
                            @Override
                            public List<Category> apply(Base<List<Category>> categoryBase) throws Exception {
                                // If getData returns null, RxJava 2's map fails with a
                                // NullPointerException, which reaches onError below instead of
                                // onNext.
                                return categoryBase.getData();
                            }
                        }).observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ResultObserver<List<Category>>() {
                            @Override
                            public void onNext(List<Category> categories) {
                                if(view != null)
                                {
                                    view.showCategories(categories);
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                if (view != null) {
                                    view.onError(throwable.getMessage());
                                }
                            }
                        }));

    }

    @Override
    public void onDetch() {
        super.onDetch();
    }

    /**
     * Runs the base presenter's onDetch and then drops the view, so pending callbacks skip it.
     */
    @Override
    public void onDetach() {
        super.onDetch();
        view = null;
    }
}
