/*
 * Links the my-comments screen to its presenter: getMyReplies loads the next page and refresh
 * starts again from the beginning, with results split into append, replace and refresh-failure
 * callbacks.
 */
package com.lorrero.lorrero.user.comment;

import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.base.ui.BaseView;
import com.lorrero.lorrero.model.rest.bean.Comment;

import java.util.List;

public interface CommentContract {

    interface View extends BaseView {
        void showMyReplies(List<Comment> comments);
        void onRepliesRefreshed(List<Comment> comments);
        void onRefreshFailed();
    }

    interface Presenter extends BasePresenter<View> {
        void getMyReplies();
        void refresh();
    }
}
