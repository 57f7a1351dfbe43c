/*
 * Defines the calls between the author list screen and its presenter: pages, refresh, and rollback
 * of a failed refresh.
 */
package com.lorrero.lorrero.author.list;

import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.base.ui.BaseView;
import com.lorrero.base.entity.video.AuthorInfo;

import java.util.List;

public interface AuthorListContract {

    interface View extends BaseView {
        void showAuthorList(List<AuthorInfo> list);
    }

    interface Presenter extends BasePresenter<View> {
        void getAuthorList();
        void refresh();
        void onRefreshFailure();
    }
}
