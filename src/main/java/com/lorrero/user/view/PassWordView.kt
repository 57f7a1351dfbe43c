/*
 * Open callback class with empty hooks for the success or failure of setting a password.
 */
package com.lorrero.user.view

open class PassWordView {
    open fun onSetPasswordSuc() {

    }

    open fun onSetPasswordFail(e : Throwable) {

    }
}
