/*
 * Sends password resets and changes to the server through PassWordService and reports the outcome
 * to a PassWordView. Both calls run on a ThreadManager executor and deliver on the main thread. On
 * success they set UserManager's has-password flag before notifying the view. The view sits in a
 * nullable property that only this class can set, so any callback arriving after onDetch clears it
 * finds no view to notify.
 */
package com.lorrero.user.presenter

import com.lorrero.user.view.PassWordView
import observer.ResultObserver
import app.user.UserManager
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.StringUtils
import com.lorrero.base.util.ThreadManager
import com.lorrero.user.module.rest.services.PassWordService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PasswordPresenter(view: PassWordView) : BasePresenterImpl() {
    var view: PassWordView? = view
        private set
    private val passwordService = LorreroApiRepo().create(PassWordService::class.java)


    //忘记密码 重新设置密码
    fun resetPassword(pwd: String, phone: String, zone: String) {
        // The plain password is turned into the lowercased result of StringUtils.getMD5 here, so
        // the plain text itself is never sent.
        val md5Pwd = StringUtils.getMD5(pwd).toLowerCase()
        addTask(
            passwordService.resetPassWord(md5Pwd, phone, zone)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<Any>>() {
                    override fun onNext(objectBase: Base<Any>) {
                        UserManager.getInstance().setHasPwd(true)
                        view?.onSetPasswordSuc()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.onSetPasswordFail(e)
                    }
                })
        )
    }

    /**
     * Unlike resetPassword, nothing is hashed here: both values go to the server exactly as passed
     * in.
     */
    fun updatePassword(new_md5_pwd: String, old_md5_pwd: String) {
        addTask(
            passwordService.updatePassWord(new_md5_pwd, old_md5_pwd)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<Any>>() {
                    override fun onNext(objectBase: Base<Any>) {
                        UserManager.getInstance().setHasPwd(true)
                        view?.onSetPasswordSuc()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.onSetPasswordFail(e)
                    }
                })
        )
    }

    override fun onDetch() {
        super.onDetch()
        view = null
    }
}
