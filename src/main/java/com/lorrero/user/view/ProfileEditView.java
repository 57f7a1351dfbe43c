/*
 * Callbacks for nickname, intro and ID edit results with empty defaults; unlike the other views it
 * is concrete, so it can be instantiated directly.
 */
package com.lorrero.user.view;

public class ProfileEditView {

    public void onError(String content) {
    }

    public void onNicknameUpdated(String content) {
    }

    public void onIntroUpdated() {
    }

    public void onUpdateIntroError(String msg) {
    }

    public void onUpdateNicknameError(String msg) {
    }

    public void onEditLorreroIdSuccess() {
    }
}
