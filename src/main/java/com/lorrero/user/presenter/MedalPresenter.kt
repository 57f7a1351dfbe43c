/*
 * Loads a user's achievements through MedalService and hands the result or the error to a
 * MedalView, which may be null.
 */
package com.lorrero.user.presenter

import com.lorrero.user.view.MedalView
import observer.ResultObserver
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import com.lorrero.user.bean.UserAchivementResponse
import com.lorrero.user.module.rest.services.MedalService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MedalPresenter(val view: MedalView?) : BasePresenterImpl() {

    private val medalService: MedalService = LorreroApiRepo().create(MedalService::class.java)

    /**
     * The request runs on a ThreadManager executor; the final observeOn moves both callbacks to
     * the Android main thread, and userId is passed back with the data so the view can tell whose
     * medals arrived.
     */
    fun loadAchievements(userId: Int) {
        addTask(medalService.getAchievements(userId)
            .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResultObserver<Base<UserAchivementResponse>>() {
                override fun onNext(t: Base<UserAchivementResponse>) {
                    view?.onLoadUserMedalListSuc(t.data, userId)
                }

                override fun onError(e: Throwable) {
                    // ResultObserver gets to handle the error first; the view is told afterwards.
                    super.onError(e)
                    view?.onLoadUserMedalListFail(e)
                }
            }))
    }
}
