/*
 * Declares the contract between a screen that shows a follow control and a presenter that checks,
 * follows and unfollows authors by id. The presenter reports results, failures or a login prompt
 * back to the screen.
 */
package com.lorrero.lorrero.author.follow;

import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.base.ui.BaseView;

public interface AuthorFollowContract {

    interface View extends BaseView {

        void onFollowedAuthor(int authorId, boolean isFollowed);

        void onFollowedFailure(int authorId);

        void gotoLogin();
    }

    interface Presenter extends BasePresenter<View> {

        boolean isFollowed(int authorId);

        void followAuthor(int authorId);

        void unFollowAuthor(int authorId);

        void fetchFollowingIds();
    }
}
