/*
 * Callback base for comment actions such as thumb-up, add, delete and list loading, each with
 * success and failure variants. Every method is an empty default, so a subclass overrides only the
 * callbacks it cares about.
 */
package com.lorrero.base.view;

import com.lorrero.base.entity.comment.CommentBean;

import java.util.List;

public abstract class CommentView {
    public void onThumbup(CommentBean commentBean) {

    }

    public void onThumbupError(CommentBean commentBean) {

    }

    public void addCommentSuc(CommentBean data) {
    }

    public void addCommentFail(Throwable e) {

    }

    public void onDeleteCommentFail(CommentBean commentBean, Throwable e) {

    }

    public void onDeleteCommentSuc(CommentBean commentBean) {

    }

    public void onCrimeCommentFail() {

    }

    public void onCrimeCommentSuc() {

    }

    public void onCommentListLoaded(List<CommentBean> resultList, int size) {
    }

    public void onCommentListLoadedFail(Throwable throwableCompat, int size) {

    }
}
