/*
 * Loads one page of replies to a comment through ReplyService and reports the result to
 * CommentCallback together with the commentId. The request runs on an executor from ThreadManager
 * and is registered through addTask. onDetch clears the view reference.
 */
package com.lorrero.lorrero.presenter.comment;

import app.contract.CommentCallback;

import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.presenter.BasePresenterImpl;
import com.lorrero.base.util.ThreadManager;
import com.lorrero.lorrero.bean.ReplyListResponse;
import com.lorrero.lorrero.bean.ReplyListResponse.ReplyBean;

import com.lorrero.lorrero.model.rest.comment.ReplyService;

import java.util.List;

import io.reactivex.functions.Function;

import observer.ResultObserver;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 回复列表
 */
public class ReplyListPresenter extends BasePresenterImpl {
  private CommentCallback view;
  private ReplyService repo;

  public ReplyListPresenter(CommentCallback callback) {
    this.view = callback;
    repo = new LorreroApiRepo().create(ReplyService.class);
  }

  /**
   * 请求当前评论的回复信息
   */
  public void loadReplies(int commentId, int pageNo) {
    // The response is unwrapped to base.getData().getReplies() on a worker executor and then
    // delivered on the main thread; an exception thrown there, such as missing data, ends in
    // onError and becomes onReplyListError.
    addTask(
        repo.getReplyList(commentId, pageNo)
            .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .map(new Function<Base<ReplyListResponse>, List<ReplyBean>>() {
              @Override public List<ReplyBean> apply(Base<ReplyListResponse> base) throws Exception {
                return base.getData().getReplies();
              }
            }).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new ResultObserver<List<ReplyBean>>() {

              @Override public void onError(Throwable e) {
                super.onError(e);
                view.onReplyListError(e, commentId);
              }

              @Override
              public void onNext(List<ReplyBean> replies) {
                view.onReplyListSuccess(replies, commentId);
              }
            }));
  }

  @Override
  public void onDetch() {
    super.onDetch();
    // Once cleared, the view stays null for the rest of this presenter's life.
    view = null;
  }
}
