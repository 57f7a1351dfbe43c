package com.lorrero.user.presenter

import com.lorrero.user.view.ProfileEditView
import observer.ResultObserver
import session.UserSession
import app.user.UserManager
import app.user.api.UserSettingsApi
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Saves profile edits (account id, intro, nickname) through UserSettingsApi and reports success or
 * failure to a ProfileEditView. Each edit runs on a ThreadManager executor and is delivered on the
 * main thread. On a successful save it records the new value in UserManager before notifying the
 * view. The nickname path has three steps: local checks, then a server check that the name is
 * free, and only then the actual update. Result handling for the three saves lives in the nested
 * callback classes, which reach the view through the presenter they are given.
 */
class ProfilePresenter(view: ProfileEditView) : BasePresenterImpl() {

    val view: ProfileEditView? = view

    private val profileService: UserSettingsApi =
        LorreroApiRepo().create(UserSettingsApi::class.java)

    /**
     * Checks run in order: format, then minimum length 4, then maximum length 40. Only the first
     * failure is reported to the view before false is returned. For example, a 41-character name
     * that passes the format check gets the maximum-length message, and a 3-character one gets the
     * minimum-length message.
     */
    private fun isNicknameValid(nickname: String): Boolean {
        if (!UserManager.isValidNickname(nickname)) {
            view?.onUpdateNicknameError("请输入符合格式的昵称")
            return false
        }
        if (nickname.length < 4) {
            view?.onUpdateNicknameError("昵称至少2个字符")
            return false
        }
        if (nickname.length > 40) {
            view?.onUpdateNicknameError("昵称至多40个字符")
            return false
        }
        return true
    }

    fun updateLorreroId(lorreroId: String) {
        addTask(
            profileService.updateAccountId(lorreroId)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ProfileIdSaveCallback(lorreroId, this))
        )
    }

    fun updateIntro(intro: String) {
        addTask(
            profileService.updateIntro(intro)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ProfileIntroSaveCallback(intro, this))
        )
    }

    fun updateNickname(nickname: String) {
        if (!isNicknameValid(nickname)) {
            return
        }
        addTask(profileService.checkNicknameExists(nickname)
            .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResultObserver<Base<Boolean>>() {
                override fun onNext(booleanBase: Base<Boolean>) {
                    // data true means the name is already taken, so the update request is never
                    // sent.
                    if (booleanBase.data) {
                        view?.onUpdateNicknameError("该昵称已使用")
                    } else {
                        // this@ProfilePresenter is needed because plain this here is the anonymous
                        // observer; addTask still resolves to the presenter's method.
                        addTask(
                            service.updateNickname(
                                UserManager.getInstance().userId,
                                nickname
                            )
                                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(ProfileNicknameSaveCallback(nickname, this@ProfilePresenter))
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.onUpdateNicknameError("昵称修改失败")
                }
            }))
    }

    class ProfileNicknameSaveCallback(
        private val nickname: String,
        private val presenter: ProfilePresenter
    ) : ResultObserver<Base<Boolean>>() {
        override fun onNext(booleanBase: Base<Boolean>) {
            // Local state changes only when the server returns true; a false result leaves
            // UserManager, the saved session and the view untouched.
            if (booleanBase.data) {
                UserManager.getInstance().setNickname(nickname)
                // The user is read after setNickname, so the copy handed to UserSession.saveUser
                // is fetched after the change.
                val user = UserManager.getInstance().user
                UserSession.getInstance().saveUser(user)
                presenter.view?.onNicknameUpdated(nickname)
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            presenter.view?.onUpdateNicknameError(e.message)
        }
    }

    class ProfileIntroSaveCallback(
        private val intro: String,
        private val presenter: ProfilePresenter
    ) : ResultObserver<Base<Any>>() {
        override fun onNext(objectBase: Base<Any>) {
            UserManager.getInstance().setIntro(intro)
            presenter.view?.onIntroUpdated()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            presenter.view?.onUpdateIntroError(e.message)
        }
    }

    class ProfileIdSaveCallback(
        private val lorreroId: String,
        private val presenter: ProfilePresenter
    ) : ResultObserver<Base<Any>>() {
        override fun onNext(objectBase: Base<Any>) {
            UserManager.getInstance().setLorreroId(lorreroId)
            presenter.view?.onEditLorreroIdSuccess()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            // Errors from saving the id go to the view's general onError, not to a field-specific
            // callback.
            presenter.view?.onError(e.message)
        }
    }

    /**
     * Public getter over profileService; the nested nickname update call goes through it.
     */
    val service: UserSettingsApi
        get() = profileService

}
