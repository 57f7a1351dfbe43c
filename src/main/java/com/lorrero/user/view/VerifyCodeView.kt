/*
 * Open callback class with empty hooks for phone verification: code sent, phone-in-use check, code
 * verified, and errors.
 */
package com.lorrero.user.view

import com.lorrero.user.bean.CheckPhoneResponse

open class VerifyCodeView {

    open fun onCodeSent(zone:String, phone:String) {}
    open fun onCheckPhoneUsed(phoneUsed: CheckPhoneResponse) {}
    open fun onCodeVerified(zone:String, phone: String) {}
    open fun onError(msg : String?) {}
}
