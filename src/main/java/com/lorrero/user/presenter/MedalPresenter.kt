package com.lorrero.user.presenter

import callback.MedalPresenterCallback
import rx.ResultObserver
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import com.lorrero.user.bean.UserAchivementResponse
import com.lorrero.user.module.rest.services.MedalService

class MedalPresenter(val view: MedalPresenterCallback?) : BasePresenterImpl() {

    private val medalService: MedalService = LorreroApiRepo().create(MedalService::class.java)

    fun loadAchievements(userId: Int) {
        addTask(medalService.getAchievements(userId)
            .J(wa.a_2.b(ThreadManager.getInstance().newCarebenExecutorService()))
            .E(wa.a_2.b(ThreadManager.getInstance().newCarebenExecutorService()))
            .E(ha.a_2.a())
            .K(object : ResultObserver<Base<UserAchivementResponse>>() {
                override fun onNext(t: Base<UserAchivementResponse>) {
                    view?.showAchievements(t.data, userId)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.showError(e)
                }
            }))
    }
}
