package com.lorrero.user.presenter

import callback.ProfileCallback
import rx.ResultObserver
import session.UserSession
import app.user.UserManager
import app.user.api.UserSettingsApi
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager

class ProfilePresenter(view: ProfileCallback) : BasePresenterImpl() {

    val view: ProfileCallback? = view

    private val profileService: UserSettingsApi =
        LorreroApiRepo().create(UserSettingsApi::class.java)

    private fun isNicknameValid(nickname: String): Boolean {
        if (!UserManager.isValidNickname(nickname)) {
            view?.onNicknameError("请输入符合格式的昵称")
            return false
        }
        if (nickname.length < 4) {
            view?.onNicknameError("昵称至少2个字符")
            return false
        }
        if (nickname.length > 40) {
            view?.onNicknameError("昵称至多40个字符")
            return false
        }
        return true
    }

    fun updateLorreroId(lorreroId: String) {
        addTask(
            profileService.updateLorreroId(lorreroId)
                .J(wa.a_2.b(ThreadManager.getInstance().newCarebenExecutorService()))
                .E(ha.a_2.a())
                .K(ProfileIdSaveCallback(lorreroId, this))
        )
    }

    fun updateIntro(intro: String) {
        addTask(
            profileService.updateIntro(intro)
                .J(wa.a_2.b(ThreadManager.getInstance().newCarebenExecutorService()))
                .E(ha.a_2.a())
                .K(ProfileIntroSaveCallback(intro, this))
        )
    }

    fun updateNickname(nickname: String) {
        if (!isNicknameValid(nickname)) {
            return
        }
        addTask(profileService.checkNicknameExists(nickname)
            .J(wa.a_2.b(ThreadManager.getInstance().newCarebenExecutorService()))
            .E(ha.a_2.a())
            .K(object : ResultObserver<Base<Boolean>>() {
                override fun onNext(booleanBase: Base<Boolean>) {
                    if (booleanBase.data) {
                        view?.onNicknameError("该昵称已使用")
                    } else {
                        addTask(
                            service.updateNickname(
                                UserManager.getInstance().userId,
                                nickname
                            )
                                .J(wa.a_2.b(ThreadManager.getInstance().newCarebenExecutorService()))
                                .E(ha.a_2.a())
                                .K(ProfileNicknameSaveCallback(nickname, this@ProfilePresenter))
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.onNicknameError("昵称修改失败")
                }
            }))
    }

    class ProfileNicknameSaveCallback(
        private val nickname: String,
        private val presenter: ProfilePresenter
    ) : ResultObserver<Base<Boolean>>() {
        override fun onNext(booleanBase: Base<Boolean>) {
            if (booleanBase.data) {
                UserManager.getInstance().setNickname(nickname)
                val user = UserManager.getInstance().user
                UserSession.getInstance().saveUser(user)
                presenter.view?.onNicknameSaved(nickname)
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            presenter.view?.onNicknameError(e.message)
        }
    }

    class ProfileIntroSaveCallback(
        private val intro: String,
        private val presenter: ProfilePresenter
    ) : ResultObserver<Base<Any>>() {
        override fun onNext(objectBase: Base<Any>) {
            UserManager.getInstance().setIntro(intro)
            presenter.view?.onIntroSaved()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            presenter.view?.onIntroError(e.message)
        }
    }

    class ProfileIdSaveCallback(
        private val lorreroId: String,
        private val presenter: ProfilePresenter
    ) : ResultObserver<Base<Any>>() {
        override fun onNext(objectBase: Base<Any>) {
            UserManager.getInstance().lorreroId = lorreroId
            presenter.view?.onIdSaved()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            presenter.view?.onIdError(e.message)
        }
    }

    val service: UserSettingsApi
        get() = profileService

}
