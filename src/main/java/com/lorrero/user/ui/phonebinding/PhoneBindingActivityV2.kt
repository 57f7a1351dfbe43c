/*
 * Runs one phone-number screen whose mode comes from the injected phone_bind_type: binding or
 * changing a phone, logging in by verification code or by password, or resetting a password.
 * onCreate picks one PhoneBindingHandler subclass and shows the view it inflated. onActivityResult
 * passes the picked country code to the handler, and onDestroy releases it. The abstract handler
 * wires clicks and text watchers, owns the verify-code, phone-edit and login presenters and the
 * resend countdown, and sets the submit button's state from isFormValid. A submit usually shows
 * progress, issues a presenter request, and the view callback dismisses the progress and calls a
 * subclass hook, which may start the next request.
 */
package com.lorrero.user.ui.phonebinding

import app.user.UserManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.AppUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.user.R
import com.lorrero.user.bean.CheckPhoneResponse
import com.lorrero.user.bean.OneKeyLoginUserResponse
import com.lorrero.user.presenter.LoginPresenter
import com.lorrero.user.presenter.PasswordPresenter
import com.lorrero.user.presenter.PhoneEditPresenter
import com.lorrero.user.presenter.VerifyCodePresenter
import com.lorrero.user.view.LoginView
import com.lorrero.user.view.PassWordView
import com.lorrero.user.view.PhoneEditView
import com.lorrero.user.view.VerifyCodeView
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.google.android.material.textfield.TextInputEditText
import com.umeng.analytics.MobclickAgent
import com.keven.ripple.ripple.RippleCreator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import observer.ResultObserver
import java.util.concurrent.TimeUnit

@Route("bindPhone")
class PhoneBindingActivityV2 : BaseActivity() {
    /**
     * Set in onCreate and cleared in onDestroy. It stays null for a bindType outside 1–5 and after
     * destruction, so the callbacks reach it through ?.let.
     */
    var mPhoneHandlerInter: PhoneBindingActivityV2.PhoneBindingHandler? = null

    /**
     * Router.injectParams fills this from the phone_bind_type extra, and it keeps 2 (bind) when
     * the extra is absent. The handlers relaunch this route with 3, 4 or 5 to switch modes.
     */
    @InjectParam(key = "phone_bind_type")
    protected var bindType: Int = 2

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 选择国家区号后返回
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            mPhoneHandlerInter?.let { phoneHandler ->
                var countryCode = ""
                data?.let {
                    it.getStringExtra("code")?.let {
                        countryCode = it
                    }
                }
                phoneHandler.setCountryCode(countryCode!!)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the branch below, otherwise bindType keeps its default of 2 and the
        // screen opens in bind mode.
        Router.injectParams(this)
        if (bindType == 2) {
            mPhoneHandlerInter = BindPhoneHandler(this)
        } else if (bindType == 1) {
            mPhoneHandlerInter = ChangePhoneHandler(this)
        } else if (bindType == 3) {
            mPhoneHandlerInter = VerifyCodeLoginHandler(this)
        } else if (bindType == 4) {
            mPhoneHandlerInter = PasswordLoginHandler(this)
        } else if (bindType == 5) {
            mPhoneHandlerInter = ResetPasswordHandler(this)
        }
        // Each handler inflates and wires its own layout in its constructor, so the content view
        // can be set only after the handler exists.
        setContentView(mPhoneHandlerInter?.getRootView())
    }

    override fun onDestroy() {
        super.onDestroy()
        // release detaches the presenters and disposes the countdown. Nulling the field afterwards
        // turns a late onActivityResult into a no-op.
        mPhoneHandlerInter?.release()
        mPhoneHandlerInter = null
    }

    override fun onPause() {
        super.onPause()
        // Reports this activity's pause and resume to Umeng analytics so it can record the page
        // session.
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    /**
     * Base class for every mode. It builds the shared layout, receives clicks through
     * OnSlowClickListener, watches the password and code fields as a TextWatcher, and drives the
     * submit button. Its init calls the open getTitle, shouldSavePhone and initPresenters before
     * any subclass property or init block has run, so those overrides must not depend on subclass
     * state.
     */
    abstract class PhoneBindingHandler(baseActivity: BaseActivity) : OnSlowClickListener, TextWatcher {
        private var rootView: View? = null
        private var activity: BaseActivity? = null
        private var verifyCodePresenter: VerifyCodePresenter? = null
        private var phoneEditPresenter: PhoneEditPresenter? = null
        private var loginPresenter: LoginPresenter? = null
        /**
         * Starts true so that the first updateSubmitButton call, made with an empty form, sees a
         * change and applies the disabled style.
         */
        private var lastSubmitEnabled: Boolean = true
        /**
         * Length of the resend countdown. startCountDown takes this many one-second ticks.
         */
        private var countDownSeconds = 60 // 倒计时的 秒数

        /**
         * The phone field gets its own watcher so that, in modes that keep a draft, each edit of
         * the number is stored before the submit button is refreshed.
         */
        private var phoneTextWatcher: TextWatcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun afterTextChanged(s: Editable?) {
                if (shouldSavePhone()) {
                    UserManager.RegisterDraft.getInstance()
                        .setPhone(getPhone())
                }
                this@PhoneBindingHandler.updateSubmitButton()

            }
        }

        init {
            this.activity = baseActivity
            this.rootView =
                LayoutInflater.from(baseActivity).inflate(R.layout.activity_phone_binding_v2, null, false)
            // getTitle is the subclass override, called while the subclass is still being
            // constructed. The overrides shown only read resources through getActivity, which is
            // assigned just above.
            rootView!!.findViewById<TextView>(R.id.step_title).text = getTitle()

            rootView!!.findViewById<TextView>(R.id.phone_country_code).setOnClickListener(this)
            rootView!!.findViewById<TextView>(R.id.textview_submit).setOnClickListener(this)
            rootView!!.findViewById<TextView>(R.id.textview_get_verify_code).setOnClickListener(this)
            rootView!!.findViewById<TextView>(R.id.textview_skip).setOnClickListener(this)
            rootView!!.findViewById<TextView>(R.id.textview_phone_bind_tips).setOnClickListener(this)
            // The handler itself listens to the password and code fields. The phone field gets
            // phoneTextWatcher instead, so each of its edits is handled once.
            rootView!!.findViewById<TextInputEditText>(R.id.edittext_input_password)
                .addTextChangedListener(this)
            rootView!!.findViewById<TextInputEditText>(R.id.edittext_verify_code)
                .addTextChangedListener(this)
            rootView!!.findViewById<TextInputEditText>(R.id.user_phone_number)
                .addTextChangedListener(phoneTextWatcher)
            RippleCreator.Builder(baseActivity)
                .setNormalColor(R.color.color_01000000)
                .setPressedColor(R.color.color_4D000000)
                .setRippleColor(R.color.black_item_select)
                .build()
                .applyTo(rootView!!.findViewById<TextView>(R.id.textview_get_verify_code))

            initPresenters()

            // Runs last because its setText fires phoneTextWatcher, and that gives the submit
            // button its first state from isFormValid.
            initPhoneField()
        }

        private fun initPhoneField() {
            val draft = UserManager.RegisterDraft.getInstance()
            // Restores the draft phone only in modes that keep a draft. Otherwise the field is
            // cleared, which still fires the watchers. The draft zone is applied in every mode
            // when it is non-empty.
            if (draft.isBeanEmpty().not() && shouldSavePhone()) {
                rootView!!.findViewById<TextInputEditText>(R.id.user_phone_number)
                    .setText(
                        SpannableStringBuilder(
                            draft.bean.phone
                                ?: ""
                        )
                    )
            } else {
                rootView!!.findViewById<TextInputEditText>(R.id.user_phone_number)
                    .setText(
                        SpannableStringBuilder(
                            ""
                        )
                    )
            }
            draft.bean.zone?.let {

                if (it.isNotEmpty()) {
                    setCountryCode(it)
                }
            }

        }

        /**
         * Base default. The code-login and password-login modes return true, which makes the phone
         * field and country code copy into UserManager.RegisterDraft.
         */
        open fun shouldSavePhone(): Boolean {
            return false
        }

        /**
         * Centred short toast, used for verify-code error messages and for the bind success
         * notice.
         */
        private fun showToast(toastString: String?) {
            val toast = Toast.makeText(activity, toastString, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }

        /**
         * Stops any running countdown and brings back the get-code button. Clearing
         * countDownSubscription is what lets the next get-code click send again. Called when the
         * countdown finishes and after send, verify or update failures, so the user can retry at
         * once.
         */
        fun resetCountDown() {
            if (null != countDownSubscription)
                countDownSubscription!!.dispose()
            countDownSubscription = null
            rootView!!.findViewById<TextView>(R.id.count_down).visibility = View.GONE
            rootView!!.findViewById<TextView>(R.id.textview_get_verify_code).visibility =
                View.VISIBLE
        }

        /**
         * Non-null while a countdown runs. The get-code click checks it and does not send again
         * until resetCountDown clears it.
         */
        private var countDownSubscription: ResultObserver<Long>? = null // 发送验证码后的倒计时订阅

        /**
         * Each presenter callback below first dismisses the progress shown by the click handler,
         * then hands control to the subclass hook. ResetPasswordHandler overrides this to add its
         * own presenter.
         */
        open fun initPresenters() {
            verifyCodePresenter = VerifyCodePresenter(object : VerifyCodeView() {
                // A failed send or verify also cancels the countdown, so the get-code button
                // reappears.
                override fun onError(msg: String?) {
                    showToast(msg)
                    getActivity()?.dismissMiddleView()
                    resetCountDown()
                }

                override fun onCheckPhoneUsed(phoneUsed: CheckPhoneResponse) {
                    super.onCheckPhoneUsed(phoneUsed)
                    getActivity()?.dismissMiddleView()
                    // Result of checkPhone. The subclass decides what comes next: a dialog,
                    // verifying the code, sending a code or logging in.
                    onPhoneChecked(phoneUsed)
                }

                override fun onCodeSent(zone: String, phone: String) {
                    getActivity()?.dismissMiddleView()
                }

                override fun onCodeVerified(zone: String, phone: String) {
                    getActivity()?.dismissMiddleView()
                    // BindPhoneHandler and ResetPasswordHandler show progress again inside this
                    // hook because it starts a second request.
                    this@PhoneBindingHandler.onCodeVerified(zone, phone)

                }


            })

            phoneEditPresenter = PhoneEditPresenter(object : PhoneEditView() {

                override fun onPhoneUpdateFail(tr: Throwable?) {
                    super.onPhoneUpdateFail(tr)
                    getActivity()?.dismissMiddleView()
                    resetCountDown()
                }

                // End of the bind and change flows. RESULT_OK tells the caller the phone changed
                // before the activity closes.
                override fun onPhoneUpdated() {
                    showToast("已绑定你的手机")
                    getActivity()?.setResult(Activity.RESULT_OK)
                    getActivity()?.finish()
                }
            })

            // Both success callbacks lead to onLoginSuccess. A failure only removes the progress
            // and leaves the form as it was.
            loginPresenter = LoginPresenter(object : LoginView() {
                override fun onOneKeyLoginSuc(response: OneKeyLoginUserResponse?) {
                    super.onOneKeyLoginSuc(response)
                    getActivity()?.dismissMiddleView()
                    onLoginSuccess()
                }

                override fun onLoginFial(e: Throwable?) {
                    super.onLoginFial(e)
                    getActivity()?.dismissMiddleView()
                }

                override fun loginSuccess() {
                    super.loginSuccess()
                    getActivity()?.dismissMiddleView()
                    onLoginSuccess()
                }
            })

        }

        /**
         * Undoes the constructor's click wiring, detaches the verify-code and phone-edit
         * presenters and disposes the countdown, then drops rootView and activity. After this,
         * updateSubmitButton returns early because activity is null.
         */
        open fun release() {
            rootView!!.findViewById<TextView>(R.id.phone_country_code).setOnClickListener(null)
            rootView!!.findViewById<TextView>(R.id.textview_submit).setOnClickListener(null)
            rootView!!.findViewById<TextView>(R.id.textview_get_verify_code).setOnClickListener(null)
            rootView!!.findViewById<TextView>(R.id.textview_skip).setOnClickListener(null)
            rootView!!.findViewById<TextView>(R.id.textview_phone_bind_tips).setOnClickListener(null)
            rootView!!.findViewById<TextInputEditText>(R.id.edittext_input_password)
                .addTextChangedListener(null)
            rootView!!.findViewById<TextInputEditText>(R.id.edittext_verify_code)
                .addTextChangedListener(null)
            rootView!!.findViewById<TextInputEditText>(R.id.user_phone_number)
                .addTextChangedListener(null)

            verifyCodePresenter?.let {
                it.onDetach()
            }
            verifyCodePresenter = null
            phoneEditPresenter?.let {
                it.onDetch()
            }
            phoneEditPresenter = null
            countDownSubscription?.let {
                countDownSubscription!!.dispose()
                countDownSubscription = null
            }


            rootView = null
            activity = null
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        /**
         * Password and code edits only refresh the submit button. Their text is not stored in the
         * draft here.
         */
        override fun afterTextChanged(s: Editable?) {
            updateSubmitButton()
        }

        /**
         * Restyles only when validity flips, so the ripple is not rebuilt on every keystroke.
         * Example: with lastSubmitEnabled true and an empty form, isValid is false, so the button
         * gets the color_FAFAFA ripple, becomes unclickable and takes color_999999 text. Once the
         * required fields are non-empty it gets the color_4A90E2 ripple, becomes clickable and
         * takes color_FFFFFF text, and further typing changes nothing.
         */
        private fun updateSubmitButton() {
            if (null == this.activity) {
                return
            }
            var isValid = isFormValid()
            if (isValid != lastSubmitEnabled) {
                if (isValid) {
                    RippleCreator.Builder(this.activity!!)
                        .setNormalColor(R.color.color_4A90E2)
                        .setPressedColor(R.color.color_4D000000)
                        .setRippleColor(R.color.black_item_select)
                        .setCornerRadius(25)
                        .build()
                        .applyTo(rootView!!.findViewById<TextView>(R.id.textview_submit))
                    rootView!!.findViewById<TextView>(R.id.textview_submit)
                        .setClickable(true)
                    rootView!!.findViewById<TextView>(R.id.textview_submit)
                        .setTextColor(activity!!.getResources().getColor(R.color.color_FFFFFF))

                } else {
                    RippleCreator.Builder(this.activity!!)
                        .setNormalColor(R.color.color_FAFAFA)
                        .setPressedColor(R.color.color_FAFAFA)
                        .setCornerRadius(25)
                        .setRippleColor(R.color.color_FAFAFA)
                        .build()
                        .applyTo(rootView!!.findViewById<TextView>(R.id.textview_submit))
                    rootView!!.findViewById<TextView>(R.id.textview_submit)
                        .setClickable(false)
                    rootView!!.findViewById<TextView>(R.id.textview_submit)
                        .setTextColor(activity!!.getResources().getColor(R.color.color_999999))
                }
            }

            lastSubmitEnabled = isValid
        }

        abstract fun isFormValid(): Boolean
        abstract fun getTitle(): String
        abstract fun onLoginSuccess()
        abstract fun onCodeVerified(zone: String, phone: String)
        abstract fun onSubmit()
        abstract fun onSkip()
        /**
         * Shared click dispatcher. Subclasses intercept the ids they handle and fall back to this
         * method. Clicks are dropped while the middle progress view is showing, which blocks a
         * second submit or send during a request.
         */
        override fun onSlowClick(v: View?) {
            if (activity!!.isMiddleViewShowing()) {
                return
            }

            var id: Int? = v?.id
            if (null != id && id == R.id.phone_country_code) {
                // Opened with request code 0 so the activity's onActivityResult can recognise the
                // returned code.
                LorreroRouter().build("conutrycode_path")
                    .requestCode(0)
                    .go(activity)
            } else if (null != id && id == R.id.textview_submit) {
                // Progress is shown before onSubmit. Every onSubmit path must therefore end in a
                // presenter callback or an explicit dismiss, and BindPhoneHandler dismisses it
                // itself when it sends no request.
                getActivity()?.showProgress("")
                onSubmit()
            } else if (null != id && id == R.id.textview_get_verify_code) {
                // Both values are trimmed, and the country code has its leading '+' removed. An
                // empty phone or an empty code label makes the click do nothing.
                if (getPhone().isEmpty() ||
                    getCountryCode().isEmpty()
                ) {
                    return
                }
                // A running countdown blocks a resend. The countdown starts as soon as the request
                // is issued, without waiting for onCodeSent. A send error resets it through
                // onError.
                if (null == countDownSubscription) {
                    getActivity()?.showProgress("")
                    verifyCodePresenter?.sendCode(
                        getCountryCode(),
                        getPhone()
                    )
                    startCountDown()
                    // Opens the soft keyboard on the code field.
                    AppUtils.showKeyBroad(rootView!!.findViewById<TextInputEditText>(R.id.edittext_verify_code))
                }
            } else if (null != id && id == R.id.textview_skip) {
                onSkip()
            }
        }

        fun getActivity(): BaseActivity? {
            return this.activity
        }


        fun getVerifyCodePresenter(): VerifyCodePresenter? {
            return verifyCodePresenter
        }

        fun getRootView(): View? {
            return rootView
        }

        /**
         * Protected so subclasses that replace the get-code click can run the same check for a
         * running countdown.
         */
        protected fun getCountDownSubscription(): ResultObserver<Long>? {
            return countDownSubscription
        }

        fun getLoginPresenter(): LoginPresenter? {
            return loginPresenter
        }


        /**
         * The field getters trim their text, so input made only of whitespace counts as empty for
         * isFormValid and is not sent.
         */
        fun getPassword(): String {

            return rootView!!.findViewById<TextInputEditText>(R.id.edittext_input_password).text.toString()
                .trim()
        }

        fun getPhone(): String {

            return rootView!!.findViewById<TextInputEditText>(R.id.user_phone_number).text.toString()
                .trim()
        }

        fun getPhoneEditPresenter(): PhoneEditPresenter? {
            return phoneEditPresenter
        }


        fun getVerifyCode(): String {

            return rootView!!.findViewById<TextInputEditText>(R.id.edittext_verify_code).text.toString()
                .trim()
        }

        /**
         * Reads the displayed code and removes one leading '+'. For example, '+44' gives '44',
         * '44' stays '44', and an empty label gives an empty string, which blocks the get-code
         * click.
         */
        fun getCountryCode(): String {
            return rootView!!.findViewById<TextView>(R.id.phone_country_code).getText().toString()
                .trim().let {
                    if (it.startsWith("+")) {
                        return it.removeRange(0, 1)
                    }
                    return it
                }
        }

        /**
         * Shows the code without its leading '+' but stores the untrimmed argument in the draft,
         * so the draft can hold '+44' while the label shows '44'. initPhoneField later passes that
         * draft value back here, and it is stripped again.
         */
        fun setCountryCode(code: String) {
            var ccode: String = code.trim()
            ccode = ccode.let {
                if (it.startsWith("+")) {
                    return@let it.trim().removeRange(0, 1)
                }
                return@let it
            }
            rootView!!.findViewById<TextView>(R.id.phone_country_code).text = ccode
            if (shouldSavePhone()) {
                UserManager.RegisterDraft.getInstance().setZone(code)
            }
        }

        /**
         * interval(1, 1, SECONDS) first emits 0 after one second, and take(60) stops after t = 59.
         * The label therefore runs 60s, 59s … 1s, and onComplete calls resetCountDown about sixty
         * seconds in. The get-code button stays visible until the first tick. Any previous
         * subscription is disposed first, so only this timer writes the label.
         */
        fun startCountDown() {
            if (null != countDownSubscription) {
                countDownSubscription!!.dispose()
            }
            countDownSubscription = Observable.interval(
                1L, 1L,
                TimeUnit.SECONDS
            ).take(countDownSeconds.toLong())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Long>() {
                    override fun onNext(t: Long) {
                        // Remaining seconds are countDownSeconds minus the tick index: tick 0
                        // shows '60s' and tick 59 shows '1s'.
                        getRootView()?.findViewById<TextView>(R.id.count_down)?.setText((countDownSeconds - t.toInt()).toString() + "s")
                        getRootView()?.findViewById<TextView>(R.id.count_down)?.visibility =
                            View.VISIBLE
                        getRootView()?.findViewById<TextView>(R.id.textview_get_verify_code)?.visibility =
                            View.GONE
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        resetCountDown()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        resetCountDown()
                    }
                })
        }

        /**
         * Called with the checkPhone result after the progress has been dismissed.
         * BindPhoneHandler branches on status values 0, 1 and 2, and the other modes handle the
         * result their own way.
         */
        abstract fun onPhoneChecked(phoneUsed: CheckPhoneResponse)

    }

    /**
     * Bind mode: phone plus verification code, no password. Submit checks whether the number is in
     * use, then verifies the code, then changes the account phone through PhoneEditPresenter. The
     * class is open so ChangePhoneHandler can reuse the flow.
     */
    open class BindPhoneHandler(baseActivity: BaseActivity) : PhoneBindingHandler(baseActivity) {

        init {
            getRootView()!!.findViewById<TextInputEditText>(R.id.edittext_input_password).setVisibility(
                View.GONE
            )
            // The skip link is hidden when getFromActivity names AccountSecurityActivity. From
            // elsewhere, skip simply closes the screen.
            if (baseActivity.getFromActivity().contains("AccountSecurityActivity")) {
                getRootView()!!.findViewById<TextView>(R.id.textview_skip).visibility = View.GONE
            }
        }

        override fun isFormValid(): Boolean {
            return getPhone().length > 0 && getVerifyCode().length > 0
        }

        override fun getTitle(): String {
            return getActivity()!!.getResources().getString(R.string.bind_phone_number)
        }

        override fun onLoginSuccess() {
        }

        /**
         * Last step of binding. changePhone takes its arguments as (phone, zone). Success closes
         * the screen with RESULT_OK, and failure resets the countdown.
         */
        override fun onCodeVerified(zone: String, phone: String) {
            if (null != getActivity())
                getActivity()!!.showProgress("")
            getPhoneEditPresenter()?.changePhone(phone, zone)
        }

        override fun onPhoneChecked(phoneUsed: CheckPhoneResponse) {
            // Status 2 shows the server's msg and nickname in a dialog whose only action is to
            // close it, and resets the countdown so another number can be tried.
            if (phoneUsed.status == 2) {
                MaterialDialog.Builder(getActivity()!!)
                    .content(
                        phoneUsed.msg + "「" + phoneUsed.nickname + "」，" +
                                "\n" + " 请直接使用该微信进行登录。"
                    )
                    .cancelListener { dialog ->
                        dialog.dismiss()
                    }
                    .positiveColorRes(R.color.color_4A90E2)
                    .positiveText(
                        getActivity()?.getString(R.string.bind_fail_i_know) ?: ""
                    )
                    .onPositive { dialog, which ->
                        dialog.dismiss()
                    }
                    .build().show()
                resetCountDown()
            } else if (phoneUsed.status == 1) {
                // Status 1 asks for confirmation in PhoneChangeBindFragment. Cancelling closes the
                // whole screen, and confirming verifies the entered code, which leads on to
                // onCodeVerified.
                PhoneChangeBindFragment().let {
                    it.phone = getPhone()
                    it.zone = getCountryCode()
                    it.mOnChangPhoneBindListenr = (object :
                        PhoneChangeBindFragment.OnChangePhoneBindListener {
                        override fun onCancel() {
                            getActivity()?.finish()
                        }

                        override fun onConfirm() {
                            getActivity()?.showProgress("")
                            getVerifyCodePresenter()?.let {
                                it.verifyCode(
                                    getCountryCode(),
                                    getPhone(), getVerifyCode()
                                )
                            }
                        }
                    })
                    it.show(
                        getActivity()!!.getSupportFragmentManager(),
                        ""
                    )
                    resetCountDown()
                }
            } else if (phoneUsed.status == 0) {
                // Status 0 goes straight to code verification. Any other status gets no further
                // step after the progress is dismissed.
                getVerifyCodePresenter()?.verifyCode(
                    getCountryCode(),
                    getPhone(), getVerifyCode()
                )
            }
        }

        /**
         * With no user logged in, or with the account's current phone, no request goes out, so
         * the progress is dismissed here; the current phone also shows a toast.
         */
        override fun onSubmit() {
            if (UserManager.getInstance().getUser() == null) {
                getActivity()?.dismissMiddleView()
            }
            UserManager.getInstance().getUser()?.let {
                // getPhone is already trimmed, so only the stored number needs trimming for the
                // comparison.
                if (getPhone() == it.getPhone().trim()) {
                    getActivity()?.dismissMiddleView()
                    ToastUtils.showLong("该号码已绑定了该账户")
                } else
                    getVerifyCodePresenter()?.checkPhone(getCountryCode(), getPhone())
            }


        }

        /**
         * Closes without setting a result, so the caller receives the default cancelled result.
         */
        override fun onSkip() {
            getActivity()?.finish()
        }

    }

    /**
     * Same flow as binding, including the in-use check and the PhoneEditPresenter update. Only the
     * title differs.
     */
    class ChangePhoneHandler(baseActivity: BaseActivity) : BindPhoneHandler(baseActivity) {
        override fun getTitle(): String {
            return getActivity()!!.getResources().getString(R.string.change_phone_number)
        }
    }

    /**
     * Code-login mode. The get-code click checks the number first, and the check result decides
     * whether submitting the code logs in or leads to registration. The phone and zone are copied
     * into RegisterDraft.
     */
    open class VerifyCodeLoginHandler(baseActivity: BaseActivity) :
        PhoneBindingHandler(baseActivity) {
        /**
         * Set by onPhoneChecked: false after status 0 and true for any other status. onSubmit
         * reads it.
         */
        private var usePasswordLogin = false

        init {
            getRootView()!!.findViewById<TextInputEditText>(R.id.edittext_input_password).setVisibility(
                View.GONE
            )
            // The skip link is relabelled as the switch to password login (see onSkip).
            getRootView()!!.findViewById<TextView>(R.id.textview_skip)
                .setText(baseActivity.getResources().getString(R.string.pwd_login_title))
            getRootView()!!.findViewById<TextView>(R.id.textview_phone_bind_tips).setTextColor(
                baseActivity.getResources().getColor(R.color.color_333333)
            )
            getRootView()!!.findViewById<TextView>(R.id.textview_phone_bind_tips)
                .setText(baseActivity.getResources().getString(R.string.register_by_verify_code_tips))
        }

        override fun shouldSavePhone(): Boolean {
            return true
        }

        override fun isFormValid(): Boolean {
            return (getPhone().length > 0 && getVerifyCode().length > 0)
        }

        override fun getTitle(): String {
            return getActivity()!!.getResources().getString(R.string.verify_code_login_title)
        }

        override fun onLoginSuccess() {
            LorreroRouter().build("main").go(getActivity())
            getActivity()?.finish()

        }

        /**
         * Replaces the base get-code path. Instead of sending a code directly, it calls checkPhone
         * and lets onPhoneChecked send the code. The countdown starts immediately, as in the base
         * class.
         */
        override fun onSlowClick(v: View?) {
            val id = v?.id
            if (null != id && id == R.id.textview_get_verify_code) {
                if (getPhone().isEmpty()) {
                    return
                }
                if (getCountryCode().isEmpty()) {
                    return
                }
                if (null != getActivity())
                    getActivity()!!.showProgress("")
                if (null == getCountDownSubscription()) {
                    getVerifyCodePresenter()?.checkPhone(getCountryCode(), getPhone())
                    startCountDown()
                }
            } else if (null != id && id == R.id.textview_phone_bind_tips) {
                // The tips link opens a help page in the web route.
                LorreroRouter().build("web")
                    .with("url",  "https://app.example/phoneVerifyHelp")
                    .go(getActivity())
            } else super.onSlowClick(v)
        }


        /**
         * Reached when usePasswordLogin is false. The phone, zone and code are written into the
         * draft before the register route opens.
         */
        override fun onCodeVerified(zone: String, phone: String) {
            val draft = UserManager.RegisterDraft.getInstance()
            draft.setPhone(getPhone())
            draft.setZone(getCountryCode())
            draft.setVerifyCode(getVerifyCode())
            LorreroRouter().build("register_path").go(getActivity())
        }

        /**
         * Sends the code with a flag of false for status 0 and true otherwise. The true case also
         * marks this screen for code-based login and shows the skip link.
         */
        override fun onPhoneChecked(phoneUsed: CheckPhoneResponse) {
            if (phoneUsed.status == 0) {
                getVerifyCodePresenter()?.sendCode(
                    getCountryCode(),
                    getPhone(), false
                )
                usePasswordLogin = false
            } else {
                getVerifyCodePresenter()?.sendCode(
                    getCountryCode(),
                    getPhone(), true
                )
                usePasswordLogin = true
                getRootView()!!.findViewById<TextView>(R.id.textview_skip)
                    .setVisibility(View.VISIBLE)
            }
        }

        /**
         * With usePasswordLogin set, logs in by passing a null password and the verification code
         * to loginWithPassword. Otherwise it verifies the code, which leads to onCodeVerified and
         * the register route.
         */
        override fun onSubmit() {
            if (usePasswordLogin) {
                getLoginPresenter()?.loginWithPassword(getPhone(), getCountryCode(), null,getVerifyCode())

            } else {
                getVerifyCodePresenter()?.verifyCode(
                    getCountryCode(),
                    getPhone(), getVerifyCode()
                )
            }
        }

        /**
         * Restarts this route in mode 4 and finishes, so back does not return to code login.
         */
        override fun onSkip() {
            LorreroRouter().build("bindPhone")
                .with("phone_bind_type", 4)
                .go(getActivity())
            getActivity()?.finish()

        }


    }

    /**
     * Password login: phone and password only, with the code row hidden. Submit checks the number
     * first, and onPhoneChecked logs in whatever the status is.
     */
    class PasswordLoginHandler(baseActivity: BaseActivity) :
        PhoneBindingHandler(baseActivity) {

        init {
            getRootView()!!.findViewById<RelativeLayout>(R.id.user_verify_code_layout).setVisibility(
                View.GONE
            )
            getRootView()!!.findViewById<TextView>(R.id.textview_skip)
                .setText(baseActivity.getResources().getString(R.string.verify_code_login_title))
            getRootView()!!.findViewById<TextView>(R.id.textview_phone_bind_tips).setTextColor(
                baseActivity.getResources().getColor(R.color.color_333333)
            )
            getRootView()!!.findViewById<TextView>(R.id.textview_phone_bind_tips)
                .setText(baseActivity.getResources().getString(R.string.forget_pass_tips))
        }

        override fun shouldSavePhone(): Boolean {
            return true
        }

        override fun isFormValid(): Boolean {
            return (getPhone().length > 0 && getPassword().length > 0)
        }

        override fun getTitle(): String {
            return getActivity()!!.getResources().getString(R.string.pwd_login_title)
        }

        override fun onLoginSuccess() {
            LorreroRouter().build("main").go(getActivity())
            getActivity()?.finish()
        }

        override fun onSlowClick(v: View?) {
            val id = v?.id
            // The tips link opens reset-password mode (5) without finishing, so back returns to
            // this login form.
            if (null != id && id == R.id.textview_phone_bind_tips) {
                LorreroRouter().build("bindPhone")
                    .with("phone_bind_type", 5)
                    .go(getActivity())
            } else super.onSlowClick(v)
        }


        /**
         * Left empty because this mode's submit goes through checkPhone and login, not verifyCode.
         */
        override fun onCodeVerified(zone: String, phone: String) {
        }

        /**
         * Ignores the status and logs in with the password and a null code, showing progress for
         * the login request.
         */
        override fun onPhoneChecked(phoneUsed: CheckPhoneResponse) {
            if (null != getActivity())
                getActivity()!!.showProgress("")
            getLoginPresenter()?.loginWithPassword(getPhone(), getCountryCode(), getPassword(),null)
        }

        /**
         * checkPhone runs first, and its result triggers the login in onPhoneChecked.
         */
        override fun onSubmit() {
            if (null != getActivity())
                getActivity()!!.showProgress("")
            getVerifyCodePresenter()?.checkPhone(
                getCountryCode(),
                getPhone()
            )
        }

        /**
         * Switches to code login (mode 3) and finishes.
         */
        override fun onSkip() {
            LorreroRouter().build("bindPhone")
                .with("phone_bind_type", 3)
                .go(getActivity())
            getActivity()?.finish()
        }
    }

    /**
     * Reset-password mode: phone, code and new password are all required. Submit verifies the
     * code, and onCodeVerified then sends the new password through PasswordPresenter. The get-code
     * button uses the base path, which sends a code directly.
     */
    class ResetPasswordHandler(baseActivity: BaseActivity) :
        PhoneBindingHandler(baseActivity) {
        private var passwordPresenter: PasswordPresenter? = null

        init {
            getRootView()!!.findViewById<TextView>(R.id.textview_skip).setVisibility(
                View.GONE
            )
            getRootView()!!.findViewById<TextView>(R.id.textview_phone_bind_tips).setTextColor(
                baseActivity.getResources().getColor(R.color.color_333333)
            )
            getRootView()!!.findViewById<TextView>(R.id.textview_phone_bind_tips)
                .setText(baseActivity.getResources().getString(R.string.register_by_verify_code_tips))
        }

        /**
         * Keeps this mode out of RegisterDraft, so a number typed here does not overwrite the
         * draft used by the login modes.
         */
        override fun shouldSavePhone(): Boolean {
            return false
        }

        override fun isFormValid(): Boolean {
            return getPhone().length > 0 && getVerifyCode().length > 0 && getPassword().length > 0
        }

        override fun getTitle(): String {
            return getActivity()!!.getResources().getString(R.string.reset_password_title)
        }

        override fun onLoginSuccess() {
        }

        override fun onSlowClick(v: View?) {
            val id = v?.id
            if (null != id && id == R.id.textview_phone_bind_tips) {
                LorreroRouter().build("web")
                    .with("url",  "https://app.example/phoneVerifyHelp")
                    .go(getActivity())
            } else super.onSlowClick(v)
        }

        /**
         * Adds PasswordPresenter beside the shared presenters. Success dismisses progress, shows a
         * toast and closes the screen, and failure only dismisses progress.
         */
        override fun initPresenters() {
            super.initPresenters()
            passwordPresenter = PasswordPresenter(object : PassWordView() {

                override fun onSetPasswordFail(e: Throwable) {
                    getActivity()?.dismissMiddleView()
                    super.onSetPasswordFail(e)
                }

                override fun onSetPasswordSuc() {
                    super.onSetPasswordSuc()
                    getActivity()?.dismissMiddleView()
                    ToastUtils.showLong(R.string.set_pass_word_suc)
                    getActivity()?.finish()

                }

            })
        }

        /**
         * Detaches the extra presenter after the base release has run.
         */
        override fun release() {
            super.release()
            if (null != passwordPresenter)
                passwordPresenter!!.onDetch()
            this.passwordPresenter = null
        }

        /**
         * Shows progress again because the verify callback dismissed it. resetPassword takes
         * password, phone and zone in that order.
         */
        override fun onCodeVerified(zone: String, phone: String) {
            if (null != getActivity())
                getActivity()!!.showProgress("")
            passwordPresenter?.let {
                it.resetPassword(
                    getPassword(),
                    getPhone(), getCountryCode()
                )
            }
        }

        /**
         * Left empty because this mode never calls checkPhone.
         */
        override fun onPhoneChecked(phoneUsed: CheckPhoneResponse) {
        }

        override fun onSubmit() {
            if (null != getActivity())
                getActivity()!!.showProgress("")
            getVerifyCodePresenter()?.verifyCode(
                getCountryCode(),
                getPhone(), getVerifyCode()
            )
        }

        /**
         * The skip link is hidden in this mode, so this does nothing.
         */
        override fun onSkip() {
        }

    }
}
