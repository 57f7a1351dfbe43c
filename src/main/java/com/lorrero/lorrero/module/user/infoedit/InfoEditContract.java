/*
 * Pairs the profile edit view with its presenter. updateAvatar, updateSex and updateLocation are
 * the requests; the view callbacks report the new avatar URL, or whether the sex and location
 * updates succeeded or failed.
 */
package com.lorrero.lorrero.module.user.infoedit;

import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.base.ui.BaseView;

interface InfoEditContract {
  interface View extends BaseView {
    void onAvatarUpdated(String avatarUrl);

    void onUpdateSexSuccess();

    void onUpdateSexFailed();

    void onUpdateLocationSuccess();

    void onUpdateLocationFailed();
  }

  interface Presenter extends BasePresenter<View> {
    void updateAvatar(String avatarPath);

    void updateSex(String s);

    void updateLocation(String location);
  }
}
