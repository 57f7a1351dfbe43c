/*
 * Pairs a view and a presenter for author following; neither adds anything to its base type.
 */
package com.lorrero.video.presenter;

import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.base.ui.BaseView;

public interface AuthorFollowContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
