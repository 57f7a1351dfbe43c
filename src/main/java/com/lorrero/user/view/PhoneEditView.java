/*
 * Callbacks for user validation and phone update results, all with empty default bodies.
 */
package com.lorrero.user.view;

public abstract class PhoneEditView {

    public void onUserValidate() {
    }

    public void onCheckUserValidateFail(Throwable throwable) {

    }

    public void onPhoneUpdated() {
    }

    public void onPhoneUpdateFail(Throwable t){};
}
