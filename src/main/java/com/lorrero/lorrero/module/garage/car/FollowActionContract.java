/*
 * Defines the follow-user contract: the presenter takes a user id and a follow flag, and the view
 * hears the new follow state or a failure.
 */
package com.lorrero.lorrero.module.garage.car;

import com.lorrero.base.ui.ErrorCallback;

import com.lorrero.lorrero.base.BasePresenter;

public interface FollowActionContract {

  interface View extends ErrorCallback {

    void onFollowSuccess(String uid, int is_followed);

    void onFollowFailure();

    @Override
    void onError(String errorMsg);
  }

  interface Presenter extends BasePresenter<View> {

    void follow(String uid, boolean isFollow);
  }

}
