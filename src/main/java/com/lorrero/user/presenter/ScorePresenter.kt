package com.lorrero.user.presenter

import callback.ScoreCallback
import rx.ResultObserver
import com.lorrero.base.entity.user.ScoreMsgBean
import com.lorrero.base.entity.user.UserScoreBean
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import com.lorrero.user.bean.DailySignInResponse
import com.lorrero.user.module.rest.services.ScoreService

class ScorePresenter(val scoreView: ScoreCallback?) : BasePresenterImpl() {
    private val scoreService: ScoreService =
        LorreroApiRepo().create(ScoreService::class.java)

    fun loadScoreList(start: Int) {
        val count = 20
        addTask(scoreService.loadUserScoreList(start, count)
            .J(wa.a_2.b(ThreadManager.getInstance().newCarebenExecutorService()))
            .E(ha.a_2.a())
            .K(object : ResultObserver<Base<List<ScoreMsgBean>>>() {
                override fun onNext(t: Base<List<ScoreMsgBean>>) {
                    scoreView?.showScoreList(t.data, start)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    scoreView?.showScoreListError(e, start)
                }
            })
        )
    }

    fun loadScoreOverview(userId: Int) {
        addTask(scoreService.userScoreMsg(userId)
            .J(wa.a_2.b(ThreadManager.getInstance().newCarebenExecutorService()))
            .E(ha.a_2.a())
            .K(object : ResultObserver<Base<UserScoreBean>>() {
                override fun onNext(t: Base<UserScoreBean>) {
                    scoreView?.showScoreOverview(t.data)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    scoreView?.showScoreOverviewError(e)
                }
            })
        )
    }

    fun signIn() {
        addTask(scoreService.signIn()
            .J(wa.a_2.b(ThreadManager.getInstance().newCarebenExecutorService()))
            .E(ha.a_2.a())
            .K(object : ResultObserver<Base<DailySignInResponse>>(){
                override fun onNext(t: Base<DailySignInResponse>) {
                    scoreView?.onSignIn(t.data)
                }
                override fun onError(e: Throwable) {
                    super.onError(e)
                    scoreView?.onSignInError(e)
                }
            })
        )
    }
}
