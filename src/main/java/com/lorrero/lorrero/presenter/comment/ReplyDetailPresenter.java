/*
 * Loads one comment and its paged replies, adds replies with mentions, and pins or unpins a
 * comment, reporting results through CommentCallback. Network calls run on executors from
 * ThreadManager, deliver on the main thread and are registered through addTask. Work on feed
 * comments is delegated to a new FeedMultiCommentPresenter. Pin changes are also broadcast on the
 * LiveDataBus "set_comment_top" channel so that other observers can follow them. onDetch clears
 * the view reference.
 */
package com.lorrero.lorrero.presenter.comment;

import app.callback.MultiCommentCallback;
import app.contract.CommentCallback;
import app.event.CommentTopEvent;

import com.lorrero.base.entity.comment.CommentBean;
import com.lorrero.base.entity.comment.typeEnum.CommentType;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.presenter.comment.MultiCommentPresenterInter;
import com.lorrero.base.util.ThreadManager;
import com.lorrero.feed.presenter.FeedMultiCommentPresenter;

import com.lorrero.lorrero.model.rest.comment.ReplyService;

import java.util.List;

import io.reactivex.functions.Function;

import observer.ResultObserver;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 帖子回复
 */
public class ReplyDetailPresenter extends MultiCommentPresenterInter {
    /**
     * Set to null in onDetch.
     */
    private CommentCallback view;
    private ReplyService repo;

    public ReplyDetailPresenter(CommentCallback callback) {
        this.view = callback;
        repo = new LorreroApiRepo().create(ReplyService.class);
    }

    /**
     * 请求评论详情
     *
     * @param objectType 评论的类型
     * @param objectId   评论的ID
     */
    public void getComments(int objectType, int objectId) {
        // Only feed-type objects are fetched; any other type returns with no callback at all.
        if (CommentType.isCommentInFeed(objectType)) {
            fetchComment(objectId);
        }
    }

    private void fetchReplies(final int commentId, int pageNo, int pageSize) {
        // The map step unwraps the list on a worker thread, and both callbacks pass commentId back
        // so the caller can match the page to its comment.
        addTask(repo.getFeedSubReplyList(commentId, pageNo, pageSize)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(
                        ThreadManager.getInstance().newCarebenExecutorService()))
                .map(new Function<Base<List<CommentBean>>, List<CommentBean>>() {
                    @Override
                    public List<CommentBean> apply(Base<List<CommentBean>> base) throws Exception {
                        return base.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<List<CommentBean>>() {

                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        view.onCommentListError(e, commentId);
                    }

                    @Override
                    public void onNext(List<CommentBean> comments) {
                        view.onCommentListSuccess(comments, commentId);
                    }
                }));
    }

    private void fetchComment(int commentId) {
        addTask(repo.getFeedReplyDetail(commentId)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<CommentBean>>() {
                    @Override
                    public void onNext(Base<CommentBean> base) {
                        // The unwrapped data is handed on as is, with no null check.
                        CommentBean comment = base.getData();
                        view.onPostSuccess(comment);
                    }

                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        view.onPostError(e);
                    }
                }));
    }

    @Override
    public void addCommentMention(CommentBean comment, String msg, List<Integer> atUsers) {
        // Applies only to feed comments; each call builds a new FeedMultiCommentPresenter and
        // relays its result to the view while one is attached.
        if (CommentType.isCommentInFeed(comment.getObjectType())) {
            new FeedMultiCommentPresenter(new MultiCommentCallback() {
                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    if (view != null) {
                        view.onCommentError(throwable);
                    }
                }

                @Override
                public void onCommentAdded(CommentBean comment) {
                    super.onCommentAdded(comment);
                    if (view != null) {
                        view.onCommentSuccess(comment);
                    }
                }
            }).addCommentMention(comment, msg, atUsers);
        }
    }

    /**
     * 请求当前评论的回复信息
     */
    public void loadReplies(int commentId, int pageNo, int pageSize) {
        fetchReplies(commentId, pageNo, pageSize);
    }

    /**
     * 设置评论置顶
     * @param commentId 当前置顶的评论ID
     */
    public void setCommentTop(int commentId, boolean selectedStatus) {
        // The pinned flag goes to the server as 1 for true and 0 for false.
        addTask(repo.setCommentTop(commentId, selectedStatus ? 1 : 0)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<Object>>() {
                    @Override
                    public void onNext(Base<Object> base) {
                        if (view != null) {
                            view.onFollowChanged(commentId, selectedStatus);
                        }
                        // On success the new state is broadcast so that other observers of the
                        // channel can update.
                        LiveDataBus.getInstance().getTypedChannel("set_comment_top", CommentTopEvent.class)
                            .postValue(new CommentTopEvent(commentId, selectedStatus));
                    }

                    // On failure the opposite status is broadcast, so a failed pin request (true)
                    // posts false and listeners return to unpinned.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.onLikeChanged(commentId, !selectedStatus);
                        }
                        //广播还原
                        LiveDataBus.getInstance().getTypedChannel("set_comment_top", CommentTopEvent.class)
                            .postValue(new CommentTopEvent(commentId, !selectedStatus));
                    }
                }));
    }

    @Override
    public void onDetch() {
        super.onDetch();
        view = null;
    }
}
