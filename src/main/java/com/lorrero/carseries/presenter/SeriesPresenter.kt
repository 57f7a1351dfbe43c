/*
 * Loads car series lists through getCarSeries and reports them to a CarSeriesListener, either by
 * brand or as the recommended set. Both methods share one service and one view, run on a scheduler
 * from ThreadManager's executor, deliver on the main thread and register with addTask. Unlike the
 * other presenters here, the view is a nullable constructor property, so it may start as null, and
 * then no result is reported.
 */
package com.lorrero.carseries.presenter

import app.carseries.CarSeriesListener
import com.lorrero.carseries.model.rest.services.CarService
import observer.ResultObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import com.lorrero.carseries.bean.CarSeriesListResponse

class SeriesPresenter(private var view: CarSeriesListener?) : BasePresenterImpl() {

    private val carService = LorreroApiRepo().create(CarService::class.java)

    fun loadCarSeries(brandId: Int) {
        // Sends the brand id with a null second argument; loadRecCarSeries does the reverse, with
        // a null brand and 1.
        addTask(carService.getCarSeries(brandId, null)
            .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResultObserver<Base<CarSeriesListResponse>>() {
                override fun onNext(response: Base<CarSeriesListResponse>) {
                    view?.showCarSeries(response.data.series)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.loadCarSeriesFail(e)
                }
            }))
    }

    fun loadRecCarSeries() {
        addTask(carService.getCarSeries(null, 1)
            .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResultObserver<Base<CarSeriesListResponse>>() {
                override fun onNext(response: Base<CarSeriesListResponse>) {
                    // Same response type as loadCarSeries, but routed to separate recommended
                    // callbacks so the view can keep the two lists apart.
                    view?.loadRecCarSeriesSuc(response.data.series)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.loadRecCarSeriesFail(e)
                }
            }))
    }

    override fun onDetch() {
        super.onDetch()
        // After this, responses still in flight reach no view.
        view = null
    }
}
