package com.lorrero.user.presenter

import callback.PasswordCallback
import rx.ResultObserver
import app.user.UserManager
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.StringUtils
import com.lorrero.base.util.ThreadManager
import com.lorrero.user.module.rest.services.PassWordService

class PasswordPresenter(view: PasswordCallback) : BasePresenterImpl() {
    var view: PasswordCallback? = view
        private set
    private val passwordService = LorreroApiRepo().create(PassWordService::class.java)


    //忘记密码 重新设置密码
    fun resetPassword(pwd: String, phone: String, zone: String) {
        val md5Pwd = StringUtils.getMD5(pwd).toLowerCase()
        addTask(
            passwordService.resetPassWord(md5Pwd, phone, zone)
                .J(wa.a_2.b(ThreadManager.getInstance().newCarebenExecutorService()))
                .E(ha.a_2.a())
                .K(object : ResultObserver<Base<Any>>() {
                    override fun onNext(objectBase: Base<Any>) {
                        UserManager.getInstance().hasPwd = true
                        view?.onPasswordUpdated()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.showError(e)
                    }
                })
        )
    }

    fun updatePassword(new_md5_pwd: String, old_md5_pwd: String) {
        addTask(
            passwordService.updatePassWord(new_md5_pwd, old_md5_pwd)
                .J(wa.a_2.b(ThreadManager.getInstance().newCarebenExecutorService()))
                .E(ha.a_2.a())
                .K(object : ResultObserver<Base<Any>>() {
                    override fun onNext(objectBase: Base<Any>) {
                        UserManager.getInstance().hasPwd = true
                        view?.onPasswordUpdated()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.showError(e)
                    }
                })
        )
    }

    override fun onDetch() {
        super.onDetch()
        view = null
    }
}
