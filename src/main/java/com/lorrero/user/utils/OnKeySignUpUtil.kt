package com.lorrero.user.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned

import app.callback.AgreementDialog

import session.UserSession

/**
 * One-key sign-up (sign-in with the phone number the carrier reports). No carrier sign-in SDK is
 * part of this build, so one-key sign-up falls back to the ordinary login screen.
 */
class OnKeySignUpUtil private constructor() {

    /**
     * Opens the login screen; the one-key page of the carrier SDK is not available.
     */
    fun oneKeySignUp(context: Context) {
        UserSession.getInstance().startLogin(context)
    }

    companion object {
        private val instance: OnKeySignUpUtil by lazy { OnKeySignUpUtil() }

        private const val DEFAULT_RIGHT_STATEMENT = "登录即表示同意《用户服务协议》和《隐私政策》"

        fun get(): OnKeySignUpUtil = instance

        /**
         * The statement under the login buttons; 《用户服务协议》 and 《隐私政策》 open the two texts.
         */
        fun getDefaultRightStatement(context: Context): SpannableString {
            val statement = SpannableString(DEFAULT_RIGHT_STATEMENT)
            val serviceStart = DEFAULT_RIGHT_STATEMENT.indexOf("《用户服务协议》")
            val privacyStart = DEFAULT_RIGHT_STATEMENT.indexOf("《隐私政策》")
            statement.setSpan(AgreementDialog.ServiceLinkSpan(context), serviceStart,
                    serviceStart + "《用户服务协议》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            statement.setSpan(AgreementDialog.PrivacyLinkSpan(context), privacyStart,
                    privacyStart + "《隐私政策》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return statement
        }
    }
}
