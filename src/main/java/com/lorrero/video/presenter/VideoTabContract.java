/*
 * Contract for the video tab: the presenter loads the category list, and the view either shows
 * those categories or shows a retry view.
 */
package com.lorrero.video.presenter;

import com.lorrero.base.entity.video.Category;
import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.base.ui.BaseView;

import java.util.List;

public interface VideoTabContract {

    interface View extends BaseView {

        void showCategories(List<Category> list);

        void showRetryView();
    }

    interface Presenter extends BasePresenter<View> {

        void getVideoCategories();
    }

}
