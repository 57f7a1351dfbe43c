/*
 * Loads the parameter list for a car series and hands it to a CarParamListener. The request calls
 * getCarParams with the series id and a fixed second argument, runs on a scheduler from
 * ThreadManager's executor, reports on the main thread, and is registered through addTask.
 */
package com.lorrero.carseries.presenter

import app.carseries.CarParamListener
import com.lorrero.carseries.model.rest.services.CarSeriesService
import observer.ResultObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroWxApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import com.lorrero.carseries.bean.CarParamResponse

/**
 * The request goes through LorreroWxApiRepo, not LorreroApiRepo, and the view is cleared in onDetch.
 */
class CarParamPresenter(carParamView: CarParamListener) : BasePresenterImpl() {
    private var carParamView: CarParamListener? = carParamView
    private val carParamService = LorreroWxApiRepo().create(CarSeriesService::class.java)

    val view : CarParamListener? get() = carParamView

    fun loadCarParamList(seriesId : Int) {
        // The second argument is always 1 here; callers can only choose the series id.
        addTask(carParamService.getCarParams(seriesId, 1)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<CarParamResponse>>() {
                    override fun onNext(base: Base<CarParamResponse>) {
                        // Passes base.data through unchanged; once onDetch has cleared the view,
                        // the result is dropped.
                        view?.onLoadCarParamListSuc(base.data)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // super.onError runs first, then the view receives the same throwable.
                        view?.onLoadCarParamListFail(e)
                    }

                }))
    }

    override fun onDetch() {
        super.onDetch()
        carParamView = null
    }
}
