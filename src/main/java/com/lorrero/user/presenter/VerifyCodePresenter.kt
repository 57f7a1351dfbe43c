/*
 * Drives phone-number checks and SMS verification codes for a VerifyCodeView, using either the
 * server API or the SMS SDK. Server calls run on a ThreadManager executor and report back on the
 * main thread through ResultObserver. SDK calls report through SmsEventHandler, which posts
 * prepared Runnable tasks or error messages to the presenter's Handler. The task objects hold the
 * zone and phone of the latest sendCode or verifyCode call, so those values are set before the SDK
 * call starts. onDetach unregisters the SDK handler and drops pending posts; after it the view is
 * null and late results do nothing.
 */
package com.lorrero.user.presenter

import android.os.Handler
import app.user.api.UserRegisterApi
import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.BuildConfigUtils
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.ThreadManager
import com.lorrero.user.bean.CheckPhoneResponse
import com.lorrero.user.view.VerifyCodeView
import observer.ResultObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VerifyCodePresenter(view: VerifyCodeView) : BasePresenterImpl() {

    private var view: VerifyCodeView? = view

    /**
     * Handler() binds to the Looper of the thread that builds the presenter, so it must be created
     * on a thread with a Looper, and SDK results posted through it run there.
     */
    private var handler: Handler? = Handler()

    private val registerService: UserRegisterApi =
        LorreroApiRepo().create(UserRegisterApi::class.java)

    /**
     * Each task is created once and reused; every send or verify call overwrites its zone and
     * phone, so a task reports the values of the latest call.
     */
    private val codeSentTask = CodeSentTask()
    private val verifySuccessTask = VerifySuccessTask()
    private val smsEventHandler = SmsEventHandler()

    init {
        // The handler stays registered for the presenter's whole life; onDetach is the matching
        // unregister.
        SMSSDK.registerEventHandler(smsEventHandler)
    }

    fun onDetach() {
        super.onDetch()
        view = null
        SMSSDK.unregisterEventHandler(smsEventHandler)
        if (handler != null) {
            handler!!.removeCallbacksAndMessages(null)
            handler = null
        }

    }

    /**
     * Reads msg as JSON with a message field and shows that text; if parsing throws, a fixed
     * fallback text is shown instead.
     */
    private fun showMessage(msg: String?) {
        try {
            val responseMessage = JsonUtil.jsonStr2Instance(msg, ResponseMessage::class.java)
            view?.onError(responseMessage.message)
        } catch (e: Exception) {
            view?.onError("内部错误")
        }

    }

    fun checkPhone(zone: String,phone: String) {
        addTask(registerService.checkPhoneUsed(zone,phone)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<CheckPhoneResponse>>() {
                    override fun onNext(t: Base<CheckPhoneResponse>) {
                        view?.onCheckPhoneUsed(t.data)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.onError(e.message)
                    }

                }))
    }

    fun getView(): VerifyCodeView? {
        return view
    }

    fun getHandler(): Handler? {
        return handler
    }

    //获取验证码
    fun sendCode(zone: String,phone: String, fromServer: Boolean = false) {
        // The server path reports success straight from onNext; the SDK path reports later, when
        // SmsEventHandler sees the completed event and posts CodeSentTask.
        if (fromServer) {
            addTask(registerService.getVerifyCode(zone, phone)
                    .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : ResultObserver<Base<Any>>() {
                        override fun onNext(t: Base<Any>) {
                            view?.onCodeSent(zone, phone)
                        }
                    }))

        } else {
            codeSentTask.zone = zone
            codeSentTask.phone = phone

            SMSSDK.getVerificationCode(zone, phone);
        }
    }

    fun verifyCode(zone: String, phone: String, code: String) {
        verifySuccessTask.zone = zone
        verifySuccessTask.phone = phone

        SMSSDK.submitVerificationCode(zone, phone, code)
    }

    private class ResponseMessage {
        var message: String? = null
            private set
    }

    //验证码发送完成
    private inner class CodeSentTask : Runnable {

        var zone: String = ""
        var phone: String = ""

        override fun run() {
            view?.onCodeSent(zone, phone)
        }

    }

    //验证码验证成功
    private inner class VerifySuccessTask : Runnable {

        var zone: String = ""
        var phone: String = ""

        override fun run() {
            view?.onCodeVerified(zone, phone)
        }

    }


    private inner class SmsEventHandler : EventHandler() {
        override fun afterEvent(event: Int, result: Int, data: Any?) {
            // Completed events of any other type are ignored; any result other than complete is
            // treated as a failure whose data is the Throwable.
            if (result == SMSSDK.RESULT_COMPLETE) {
                when (event) {
                    SMSSDK.EVENT_GET_VERIFICATION_CODE -> {//true，发送成功
                        handler?.post(codeSentTask)
                    }

                    SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE -> {//true，验证成功
                        handler?.post(verifySuccessTask)
                    }
                }
            } else {
                val throwable = data as Throwable
                if (BuildConfigUtils.isCanDebug()) {
                    throwable.printStackTrace()//仅仅debug 输出到控制台
                }
                // Posting keeps showMessage and the view call on the handler's thread rather than
                // the thread the SDK calls back on.
                handler?.post {
                    showMessage(throwable.message)
                }
            }
        }

    }
}
