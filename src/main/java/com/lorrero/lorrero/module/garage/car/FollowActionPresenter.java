/*
 * Sends follow or unfollow requests for a user and reports the outcome to a view that can be
 * attached and detached. Only one request runs at a time: the pending call is kept in a field and
 * cleared by either callback. The view is read at callback time, so a detached view gets nothing.
 */
package com.lorrero.lorrero.module.garage.car;

import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.base.module.rest.RestCallback;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.user.entity.FollowState;

import app.user.api.UserSettingsApi;

import retrofit2.Call;

public class FollowActionPresenter implements FollowActionContract.Presenter {

  private FollowActionContract.View view;
  private UserSettingsApi service;
  private Call<Base<FollowState>> call;

  public FollowActionPresenter(FollowActionContract.View view) {
    this.view = view;
    LorreroApiRepo lorreroApiRepo = new LorreroApiRepo();
    service = lorreroApiRepo.create(UserSettingsApi.class);
  }

  @Override
  public void follow(final String uid, boolean isFollow) {
    // A follow made while a request is in flight is dropped, not queued.
    if (call == null) {
      // isFollow true sends 2, false sends 1.
      call = service.followUser(uid, isFollow ? 2 : 1);
      call.enqueue(new RestCallback<>(new BaseCallback<FollowState>() {
        @Override
        public void onSuccess(FollowState data) {
          call = null;
          if (view != null) {
            view.onFollowSuccess(uid, data.getIs_followed());
          }
        }

        @Override
        public void onError(String errCause) {
          call = null;
          if (view != null) {
            view.onFollowFailure();
          }
        }
      }));
    }
  }

  @Override
  public void onDetach() {
    this.view = null;
  }

  @Override
  public void onAttach(FollowActionContract.View view) {
    this.view = view;
  }
}
