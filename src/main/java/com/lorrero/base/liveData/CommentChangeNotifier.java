/*
 * Reports the result of adding or deleting a comment: success posts an OnCommentEvent holding the
 * bean to the shared "comment_change" bus channel, failure posts null there, and types 1 and 2
 * each show a matching toast.
 */
package com.lorrero.base.liveData;

import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.R;
import com.lorrero.base.entity.comment.CommentBean;
import com.lorrero.base.event.OnCommentEvent;

public class CommentChangeNotifier {
    //区分操作，然后标记是否成功
    public void notifyCommentChange(CommentBean commentBean, int changeType, boolean isSuccess) {
        if (isSuccess) {
            // A success with no bean posts nothing and shows no toast.
            if (commentBean == null) return;
            final OnCommentEvent commentEvent = new OnCommentEvent(changeType);
            commentEvent.setCommentBean(commentBean);
            LiveDataBus.getInstance().getChannel("comment_change").postValue(commentEvent);
            // Type 1 is an add and 2 a delete; other types are still posted but get no toast.
            if (changeType == 1) {
                ToastUtils.showLong(R.string.add_comment_success);
            } else if (changeType == 2) {
                ToastUtils.showLong(R.string.delete_comment_success);
            }
        } else {
            LiveDataBus.getInstance().getChannel("comment_change").postValue(null);
            if (changeType == 1) {
                ToastUtils.showLong(R.string.add_comment_fail);
            } else if (changeType == 2) {
                ToastUtils.showLong(R.string.delete_comment_fail);
            }
        }
    }

}
