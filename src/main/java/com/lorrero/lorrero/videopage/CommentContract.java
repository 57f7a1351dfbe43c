/*
 * Defines the interface contract between the comment dialog and its presenter. The presenter
 * pages, refreshes and likes one video's comments, and the view receives either appended or
 * replacing lists, a refresh failure, the like outcome, or a prompt to log in.
 */
package com.lorrero.lorrero.videopage;

import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.base.ui.BaseView;
import com.lorrero.lorrero.model.rest.bean.Comment;

import java.util.List;

interface CommentContract {

    interface View extends BaseView {

        void showComments(List<Comment> list);

        void showFreshComments(List<Comment> list);

        void onRefreshFailed();

        void onThumbup(Comment comment);

        void onThumbupError(Comment comment);

        void showLoginTip();
    }

    interface Presenter extends BasePresenter<View> {

        void getComments(int videoId);

        void refresh(int videoId);

        void thumbup(Comment comment);
    }

}
