/*
 * Loads one page of a tribe's series on an executor from ThreadManager and delivers the series
 * list from the response, along with the caller's position, to a SeriesLoadCallback on the main
 * thread. The callback is a non-null val with no onDetch override here, so results are always
 * delivered to it.
 */
package com.lorrero.tribe.presenter

import com.lorrero.tribe.model.rest.services.TribeService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.callback.community.SeriesLoadCallback
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroWxApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import com.lorrero.tribe.bean.TribeSeriesListResponse
import observer.ResultObserver

/**
 * 获取tribe的 series
 */
class TribeSeriesPresenter(val view:SeriesLoadCallback) : BasePresenterImpl() {

    private val service: TribeService = LorreroWxApiRepo().create(TribeService::class.java)

    fun loadSeries(tribeId:Int, position:Int, page:Int) {
        addTask(service.loadTribeSeries(tribeId, position, page)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<TribeSeriesListResponse>>() {

                    override fun onNext(t: Base<TribeSeriesListResponse>) {
                        // Only the series list inside the response is passed on; position is
                        // echoed so the callback can tell which page request this answers.
                        view.onSeriesLoaded(t.data.series, position)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // ResultObserver's own error handling runs before the callback is told of
                        // the failure.
                        view.onSeriesError(e, position)
                    }
                }))
    }
}
