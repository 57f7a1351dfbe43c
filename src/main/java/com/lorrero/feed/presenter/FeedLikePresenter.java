/*
 * Toggles a feed's like state on the server and, once the server confirms, mirrors the change into
 * the FeedBean itself. toggleLike picks like or cancel from the bean's current liked flag, runs
 * the call on a ThreadManager executor and handles the reply on the main thread. A confirmed
 * change updates the count and flag, posts an OnLikeEvent on the "add_like" LiveDataBus channel
 * and then tells the view. Failures reach the view through LikeActionFail with the unchanged bean.
 */
package com.lorrero.feed.presenter;

import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.presenter.BasePresenterImpl;
import com.lorrero.base.util.ThreadManager;

import com.lorrero.feed.view.FeedLikeView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.lorrero.base.event.OnLikeEvent;

import observer.ResultObserver;

import com.lorrero.feed.model.rest.services.FeedLikeService;
import io.reactivex.schedulers.Schedulers;

public class FeedLikePresenter extends BasePresenterImpl {
    private FeedLikeView view;
    private FeedLikeService api;

    public FeedLikePresenter(FeedLikeView view) {
        this.view = view;
        api = new LorreroApiRepo().create(FeedLikeService.class);
    }

    public void toggleLike(final FeedBean feed) {
        // A feed that reports it can't be liked gets no request and no view callback at all.
        if (!feed.canLike()) {
            return;
        }

        // A liked value of 1 sends CANCEL_ACTION; any other value sends LIKE_ACTION.
        addTask(api.addLike(feed.getLiked() == 1 ? FeedLikeService.CANCEL_ACTION : FeedLikeService.LIKE_ACTION,
                String.valueOf(feed.getId()))
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<Boolean>>() {
                    @Override
                    public void onNext(Base<Boolean> booleanBase) {
                        // Only a true result changes local state; false leaves the bean untouched
                        // and the view gets no callback. Example: like_count 5 with liked 0
                        // becomes 6 with liked 1, and like_count 5 with liked 1 becomes 4 with
                        // liked 0.
                        if (booleanBase.getData()) {
                            int likeCount = feed.getLike_count();
                            if (feed.getLiked() == 0) {
                                likeCount += 1;
                                feed.setLiked(1);
                            } else {
                                likeCount -= 1;
                                feed.setLiked(0);
                            }
                            feed.setLike_count(likeCount);
                            //通知其他订阅者
                            OnLikeEvent<FeedBean> event = new OnLikeEvent<>(feed);
                            // The bean is changed before posting, so subscribers receive the
                            // updated count and flag.
                            LiveDataBus.getInstance().getTypedChannel("add_like", OnLikeEvent.class).postValue(event);
                            if (view != null) {
                                view.likeActionSuc(feed);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.LikeActionFail(feed);
                        }
                    }
                }));
    }

}
