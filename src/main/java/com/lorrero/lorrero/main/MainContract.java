/*
 * Defines the view/presenter pair for the home screen: the presenter loads categories and uploads
 * avatar or nickname changes, then reports back through the view's retry, category, progress and
 * update callbacks.
 */
package com.lorrero.lorrero.main;

import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.base.ui.BaseView;
import com.lorrero.base.entity.video.Category;

import java.io.File;
import java.util.List;

interface MainContract {
    interface View extends BaseView {
        void showRetryView();

        void showCategories(List<Category> list);

        void showUploadingProgress();

        void onAvatarUpdated(String url);

        void onNicknameUpdated(String nickname);
    }

    interface Presenter extends BasePresenter<View> {
        void getVideoCategories();

        void updateAvatar(File file);

        void updateNickname(String nickname);
    }
}
