/*
 * Shows the privacy settings: a switch for only-friends visibility, a switch for personalization,
 * and a link to the blacklist screen. The switches start from the current user in UserSession.
 * Flipping one shows a progress view and sends the change through UserPresenterV2. Both the
 * success and failure callbacks hide the progress, show a toast and set the switch to the state
 * they report. Every change made in code goes through setIsPrivate or setPersonalization, which
 * detach the listener first, so setting a switch never sends a new request.
 */
package com.lorrero.lorrero.module.user.privacy;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.user.presenter.UserPresenterV2;

import com.lorrero.user.view.UserView;

import io.rong.imkit.R;

import session.UserSession;

public class PrivacyActivity extends BaseActivity implements View.OnClickListener {
    FrameLayout privacyBlacklist;
    SwitchCompat privateToStrangerBtn;
    SwitchCompat personalizationBtn;
    UserPresenterV2 userPresenterV2;

    /**
     * The listener is detached while the switch is set and reattached afterwards, so this change
     * is not treated as a user toggle.
     */
    private void setIsPrivate(boolean isPrivate) {
        privateToStrangerBtn.setOnCheckedChangeListener(null);
        privateToStrangerBtn.setChecked(isPrivate);
        privateToStrangerBtn.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    private void setPersonalization(boolean isPersonalization) {
        personalizationBtn.setOnCheckedChangeListener(null);
        personalizationBtn.setChecked(isPersonalization);
        personalizationBtn.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == com.lorrero.lorrero.R.id.privacy_blacklist) {
            startActivity(BlacklistActivity.class);
        }
    }

    /**
     * Both switches share this one listener, and it picks the request by view id. As a field
     * initializer it already exists before onCreate attaches it through the setter methods.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The progress view is dismissed only by the UserPresenterV2 callbacks, so
                    // every request is expected to end in one of them.
                    showProgress("");
                    switch (buttonView.getId()) {
                        case com.lorrero.lorrero.R.id.privacy_personalization_switch:
                            userPresenterV2.updateSwitchSetting(isChecked);
                            break;
                        case com.lorrero.lorrero.R.id.users_info_visible_switch:
                            userPresenterV2.updateUserPrivacy(isChecked);
                            break;
                    }
                }
            };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lorrero.lorrero.R.layout.activity_privacy);
        userPresenterV2 = new UserPresenterV2(new UserView() {
            @Override
            public void onSetPersonalizationFail(boolean isPersonalizationOn) {
                super.onSetPersonalizationFail(isPersonalizationOn);
                dismissMiddleView();
                ToastUtils.showShort(com.lorrero.lorrero.R.string.updateFailed);
                // On failure the switch is set to the state the callback reports, not left where
                // the user flipped it.
                setPersonalization(isPersonalizationOn);
            }

            @Override
            public void onSetPersonalizationSuc(boolean isPersonalizationOn) {
                super.onSetPersonalizationSuc(isPersonalizationOn);
                dismissMiddleView();
                ToastUtils.showShort(com.lorrero.ucrop.R.string.modify_suc);
                setPersonalization(isPersonalizationOn);
            }

            @Override
            public void onSetPrivateFail(boolean isPrivate) {
                super.onSetPrivateFail(isPrivate);
                dismissMiddleView();
                ToastUtils.showShort(com.lorrero.lorrero.R.string.updateFailed);
                setIsPrivate(isPrivate);
            }

            @Override
            public void onSetPrivateSuc(boolean isPrivate) {
                super.onSetPrivateSuc(isPrivate);
                dismissMiddleView();
                ToastUtils.showShort(com.lorrero.ucrop.R.string.modify_suc);
                setIsPrivate(isPrivate);
            }
        });
        privacyBlacklist = findViewById(com.lorrero.lorrero.R.id.privacy_blacklist);
        privacyBlacklist.setOnClickListener(this);
        privateToStrangerBtn = findViewById(com.lorrero.lorrero.R.id.users_info_visible_switch);
        // The users_info_visible switch shows isOnlyFriendView, and its change is sent through
        // updateUserPrivacy.
        setIsPrivate(UserSession.getInstance().getCurrentUser().isOnlyFriendView());
        personalizationBtn = findViewById(com.lorrero.lorrero.R.id.privacy_personalization_switch);
        setPersonalization(UserSession.getInstance().getCurrentUser().isPersonalizationOn());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is detached and the field cleared after destroy, so no late state change
        // can send a request from this screen.
        privateToStrangerBtn.setOnCheckedChangeListener(null);
        onCheckedChangeListener = null;
    }
}
