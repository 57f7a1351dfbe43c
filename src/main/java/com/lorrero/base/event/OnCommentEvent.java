package com.lorrero.base.event;

import com.lorrero.base.entity.comment.CommentBean;

/**
 * Event for adding or deleting a comment, marked with ADD_TYPE or DELETE_TYPE. The comment bean is
 * null until setCommentBean is called.
 */
public class OnCommentEvent extends BaseLiveDataEvent {

    private CommentBean commentBean;
    private int operationType;
    public static final int ADD_TYPE = 1;
    public static final int DELETE_TYPE = 2;

    public OnCommentEvent(int operationType) {
        this.operationType = operationType;
    }

    public int getOperationType() {
        return operationType;
    }

    public CommentBean getCommentBean() {
        return commentBean;
    }

    public void setCommentBean(CommentBean commentBean) {
        this.commentBean = commentBean;
    }
}
