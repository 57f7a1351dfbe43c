/*
 * Presents a bottom-sheet login form that takes a country code, phone number and password and
 * passes them to a LoginPresenter. The presenter reports back through an anonymous LoginView
 * created in onViewCreated. On success it calls dismissMiddleView, hides the keyboard, routes to
 * "main" in a fresh task and dismisses the sheet. On failure it only calls dismissMiddleView, and
 * a WeChat authorization result is forwarded to loginByVerifyCode. The country code is chosen on a
 * separate routed screen and written back through onActivityResult with request code 0.
 */
package com.lorrero.user.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.lorrero.base.entity.user.WechatUser
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseBottomSheetDialogFragment
import com.lorrero.base.util.StringUtils
import com.lorrero.user.R
import com.lorrero.user.presenter.LoginPresenter
import com.google.android.material.textfield.TextInputEditText

import com.lorrero.user.view.LoginView

class LoginByAccountFragment : BaseBottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Stays null until onViewCreated builds it; the safe calls in onClick and in the callbacks do
     * nothing while it is null.
     */
    private var loginPresenter: LoginPresenter? = null
    override fun getFragmentHeight() = -1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is discarded; only the inflated login layout is used as the
        // fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)
        return layoutInflater.inflate(R.layout.fragment_login_by_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built here rather than in onCreateView because the callbacks look up fields from the
        // created view.
        loginPresenter = LoginPresenter(object : LoginView() {
            override fun loginSuccess() {
                super.loginSuccess()
                Toast.makeText(
                    context,
                    "登录成功",
                    Toast.LENGTH_SHORT
                ).show()
                dismissMiddleView()
                (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
                    // The password field's window token is used to close the soft keyboard before
                    // leaving the screen.
                    this.hideSoftInputFromWindow(view.findViewById<TextInputEditText>(R.id.login_password).windowToken,0)
                }
                gotoMain()
                dismiss()
            }

            override fun onLoginFial(throwable: Throwable) {
                super.onLoginFial(throwable)
                dismissMiddleView()
            }

            override fun onAuthorWechatSuc(weChatUser: WechatUser) {
                super.onAuthorWechatSuc(weChatUser)
                loginPresenter?.loginByVerifyCode(
                        weChatUser.openid,
                        weChatUser.token,
                        weChatUser.unionId
                )
            }
        })
        view.findViewById<Button>(R.id.login_submit).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.image_login_close).setOnClickListener(this)
        view.findViewById<TextView>(R.id.phone_country_code).setOnClickListener(this)
    }

    private fun gotoMain() {
        // NEW_TASK with CLEAR_TASK starts main as the root of a new task, so the screens beneath
        // it, including this login, are removed from the back stack.
        LorreroRouter().build("main").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).go(activity)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.login_submit -> {
                val regionCode = view?.findViewById<TextView>(R.id.phone_country_code)?.text.toString()
                val phone = view?.findViewById<TextInputEditText>(R.id.login_phone_number)?.text.toString()
                // The phone is validated before the password; the first failing check shows a
                // toast and returns, so no request is sent.
                if (!StringUtils.validPhoneNumber(regionCode, phone)) {
                    Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_SHORT).show()
                    return
                }
                val passWord =  view?.findViewById<TextInputEditText>(R.id.login_password)?.text.toString()
                if (TextUtils.isEmpty(passWord)) {
                    Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show()
                    return
                }
                // The fields are read again from the views instead of reusing the locals above;
                // the argument order is phone, region code, password, then null.
                loginPresenter?.loginWithPassword(
                        view?.findViewById<TextInputEditText>(R.id.login_phone_number)?.text.toString(),
                        view?.findViewById<TextView>(R.id.phone_country_code)?.text.toString(),
                        view?.findViewById<TextInputEditText>(R.id.login_password)?.text.toString(), null)

                // Progress is shown only after the request has been issued and every input check
                // has passed.
                showProgress("")
            }
            R.id.image_login_close -> {
                dismiss()
            }
            R.id.phone_country_code -> {
                // Request code 0 must match the check in onActivityResult, or the chosen code is
                // never written back.
                LorreroRouter().build("conutrycode_path").requestCode(0).go(activity)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to request 0 updates the field; a missing "code" extra sets it to
        // an empty string.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                val regionCode = data?.getStringExtra("code") ?: ""
                view?.findViewById<TextView>(R.id.phone_country_code)?.text = regionCode
            }
        }
    }
}
