/*
 * Lets the user set a first password or change an existing one. The mode is chosen once in
 * onCreate, from whether the current user already has a password. Every password field reports
 * edits through afterTextChanged, which keeps the submit button's style and clickability in step
 * with whether the required fields are filled. On submit the two new entries must match;
 * PasswordPresenter then either updates the password with hashed old and new values, or sets it
 * from the plain new value with the user's phone and zone. Success shows a toast and closes the
 * screen.
 */
package com.lorrero.user.ui.setting

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.StringUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.user.R
import com.lorrero.user.presenter.PasswordPresenter
import com.google.android.material.textfield.TextInputEditText
import app.user.UserManager
import com.keven.ripple.ripple.RippleCreator
import com.lorrero.user.view.PassWordView

class SetPwdActivity : BaseActivity() , OnSlowClickListener, TextWatcher {

    /**
     * Starts true so the first updateSubmitState call, made with empty fields, counts as a change
     * and applies the disabled style.
     */
    private var isCanClick = true //记录现在有没有资格点击



    lateinit var passwordPresenter: PasswordPresenter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_set_password)
        // Change mode shows the old-password field and the forgot-password link; first-time mode
        // hides both and shows the phone-login tip instead.
        if (isHasPassWord()) {
            findViewById<TextView>(R.id.textview_set_passWord_title).text = getString(R.string.reset_password_title)
            findViewById<TextInputEditText>(R.id.text_input_old_password).visibility = View.VISIBLE
            findViewById<TextView>(R.id.text_forget_password).addTextChangedListener(this)
            findViewById<TextView>(R.id.text_forget_password).visibility = View.VISIBLE
            findViewById<TextView>(R.id.text_forget_password).setOnClickListener(this)
            findViewById<TextView>(R.id.text_login_by_phone_tips).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.textview_set_passWord_title).text = getString(R.string.set_password_title)
            findViewById<TextInputEditText>(R.id.text_input_old_password).visibility = View.GONE
            findViewById<TextView>(R.id.text_forget_password).visibility = View.GONE
            findViewById<TextView>(R.id.text_login_by_phone_tips).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.submit_reset_pwd).setOnClickListener(this)
        findViewById<TextInputEditText>(R.id.text_input_old_password).addTextChangedListener(this)
        findViewById<TextInputEditText>(R.id.text_input_new_password).addTextChangedListener(this)
        findViewById<TextInputEditText>(R.id.text_input_new_password_again).addTextChangedListener(this)
        // Assigning text after the watcher is attached fires afterTextChanged, so the submit
        // button gets its initial disabled state without a separate call.
        findViewById<TextInputEditText>(R.id.text_input_old_password).text = SpannableStringBuilder("")
        passwordPresenter = PasswordPresenter(object : PassWordView() {
            override fun onSetPasswordFail(e: Throwable) {
                super.onSetPasswordFail(e)
            }
            override fun onSetPasswordSuc() {
                super.onSetPasswordSuc()
                ToastUtils.showLong(R.string.set_pass_word_suc)
                finish()
            }
        })
    }

    /**
     * 是否已经设置过密码
     */
    private fun isHasPassWord(): Boolean {
        val user = UserManager.getInstance().getUser()
        // A missing user counts as having no password, so the screen opens in first-time mode.
        return user?.isHasPwd ?: false
    }

    override fun afterTextChanged(editable: Editable?) {
        updateSubmitState()
    }

    /**
     * 确认提交按钮现在是否可以被点击
     */
    fun checkIsCanSumbit(): Boolean {
        // In change mode all three fields must be non-empty; in first-time mode the hidden
        // old-password field is ignored, so two filled new fields are enough.
        val isHasTxt = isHasPassWord()
        val oldPwdTxt = findViewById<TextInputEditText>(R.id.text_input_old_password).text
        val newPwdTxt = findViewById<TextInputEditText>(R.id.text_input_new_password).text
        val newPwdAgainTxt = findViewById<TextInputEditText>(R.id.text_input_new_password_again).text
        return if (isHasTxt) {
            !oldPwdTxt.isNullOrEmpty() && !newPwdTxt.isNullOrEmpty() && !newPwdAgainTxt.isNullOrEmpty()
        } else {
            !newPwdTxt.isNullOrEmpty() && !newPwdAgainTxt.isNullOrEmpty()
        }
    }

    /**
     * 判断是否两次密码输入一致
     */
    fun checkIsNewPassWordLegal(): Boolean {
        val newPwd = findViewById<TextInputEditText>(R.id.text_input_new_password).text.toString()
        val newPwdAgain = findViewById<TextInputEditText>(R.id.text_input_new_password_again).text.toString()
        // The comparison is exact, so a trailing space in one entry makes the two differ and shows
        // the mismatch toast.
        return if (newPwdAgain == newPwd) true else {
            ToastUtils.showLong(R.string.pwd_input_twice_not_the_same)
            false
        }
    }

    override fun onSlowClick(v: View?) {
        when (v?.id) {
            R.id.submit_reset_pwd -> {
                if (checkIsNewPassWordLegal()) {
                    val newPwd = findViewById<TextInputEditText>(R.id.text_input_new_password).text.toString()
                    val oldPwd =findViewById<TextInputEditText>(R.id.text_input_old_password).text.toString()
                    if (isHasPassWord()) {
                        // Arguments are new then old, each passed as the lowercase
                        // StringUtils.getMD5 result of the typed text.
                        passwordPresenter.updatePassword(StringUtils.getMD5(newPwd).lowercase(),StringUtils.getMD5(oldPwd).lowercase())
                    }else {  //第一次设置
                        // The new password is sent as typed, not hashed; with no current user
                        // nothing is sent.
                        UserManager.getInstance().getUser()?.let { passwordPresenter.resetPassword(newPwd, it.phone, it.zone) }
                    }
                }
            }
            R.id.text_forget_password ->{
                // Opens the bindPhone route with phone_bind_type 5 and closes this screen.
                LorreroRouter().build("bindPhone").with("phone_bind_type",5).go(this)
                finish()
            }
            else ->{}
        }
    }

    override fun onClick(v: View?) {
        // Both click listeners registered in onCreate land here and go through the default onClick
        // of OnSlowClickListener.
        super<OnSlowClickListener>.onClick(v)
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)  = Unit


    /**
     * 更新提交按钮的背景状态
     */
    fun updateSubmitState() {
        val isCanClickValue = checkIsCanSumbit()
        if (isCanClickValue != isCanClick) { //当状态改变的时候才会需要修改其颜色，如果没有改变就不会修改
            if (isCanClickValue) {
                // Enabled look: filled background, pressed and ripple colours, and white text. The
                // disabled branch uses a light background, transparent feedback and grey text.
                val ripple = RippleCreator.Builder(this).setBackgroundColor(R.color.color_4A90E2).setPressedColor(R.color.color_4D000000).setRippleColor(R.color.black_item_select).setCornerRadius(25).build()
                ripple.applyTo(findViewById<TextView>(R.id.submit_reset_pwd))
                findViewById<TextView>(R.id.submit_reset_pwd).setTextColor(resources.getColor(R.color.color_FFFFFF))
            } else {
                val ripple = RippleCreator.Builder(this).setBackgroundColor(R.color.color_FAFAFA).setPressedColor(R.color.color_transparent).setRippleColor(R.color.color_transparent).setCornerRadius(25).build()
                ripple.applyTo(findViewById<TextView>(R.id.submit_reset_pwd))
                findViewById<TextView>(R.id.submit_reset_pwd).setTextColor(resources.getColor(R.color.color_999999))
            }
        }
        // Stored and applied on every call, so clickability always matches the latest field check
        // even when the style is left as is.
        isCanClick = isCanClickValue
        findViewById<TextView>(R.id.submit_reset_pwd).isClickable= isCanClick

    }

}
