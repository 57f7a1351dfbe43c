/*
 * Fetches score data through ScoreService for a ScoreView: a paged score history, one user's score
 * overview, and the daily sign-in. Each call runs on a ThreadManager executor and delivers on the
 * Android main thread. It passes the Base payload or the error to the matching success or failure
 * method of the view, which may be null.
 */
package com.lorrero.user.presenter

import com.lorrero.user.view.ScoreView
import observer.ResultObserver
import com.lorrero.base.entity.user.ScoreMsgBean
import com.lorrero.base.entity.user.UserScoreBean
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import com.lorrero.user.bean.DailySignInResponse
import com.lorrero.user.module.rest.services.ScoreService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ScorePresenter(val scoreView: ScoreView?) : BasePresenterImpl() {
    private val scoreService: ScoreService =
        LorreroApiRepo().create(ScoreService::class.java)

    /**
     * The page size is fixed at 20 per request, and start is passed to the server unchanged.
     */
    fun loadScoreList(start: Int) {
        val count = 20
        addTask(scoreService.loadUserScoreList(start, count)
            .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResultObserver<Base<List<ScoreMsgBean>>>() {
                override fun onNext(t: Base<List<ScoreMsgBean>>) {
                    // start is returned on both success and failure so the view can match each
                    // result to the page it asked for.
                    scoreView?.onLoadScoreListSuc(t.data, start)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    scoreView?.onLoadScoreListFail(e, start)
                }
            })
        )
    }

    /**
     * userId becomes the targetUserId query parameter, so the overview can be for any user, not
     * only the current one.
     */
    fun loadScoreOverview(userId: Int) {
        addTask(scoreService.userScoreMsg(userId)
            .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResultObserver<Base<UserScoreBean>>() {
                override fun onNext(t: Base<UserScoreBean>) {
                    scoreView?.onLoadScoreMsgSuc(t.data)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    scoreView?.onLoadScoreMsgFail(e)
                }
            })
        )
    }

    /**
     * Sign-in takes no arguments; the server decides the result, which reaches the view as a
     * DailySignInResponse.
     */
    fun signIn() {
        addTask(scoreService.signIn()
            .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResultObserver<Base<DailySignInResponse>>(){
                override fun onNext(t: Base<DailySignInResponse>) {
                    scoreView?.onDailySignInSuc(t.data)
                }
                override fun onError(e: Throwable) {
                    super.onError(e)
                    scoreView?.onDailySignInFail(e)
                }
            })
        )
    }
}
