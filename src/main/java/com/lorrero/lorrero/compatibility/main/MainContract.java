/*
 * Pairs a view with a presenter bound to it. The presenter requests video categories and avatar or
 * nickname updates. Results come back through the view's show and on-updated callbacks, including
 * upload progress and a retry view.
 */
package com.lorrero.lorrero.compatibility.main;

import com.lorrero.base.entity.video.Category;
import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.base.ui.BaseView;

import java.io.File;
import java.util.List;

interface MainContract {
    interface View extends BaseView {

        void showCategories(List<Category> categories);
        void showUploadingProgress();
        void showRetryView();

        void onAvatarUpdated(String iconUrl);

        void onNicknameUpdated(String nickName);
    }

    interface Presenter extends BasePresenter<MainContract.View>{
        void getVideoCategories();

        void updateAvatar(File file);

        void updateNickname(String nickName);
    }
}
