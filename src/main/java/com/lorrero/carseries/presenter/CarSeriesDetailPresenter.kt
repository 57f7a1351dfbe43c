/*
 * Loads a car series' detail and passes it to a CarSeriesListener after stamping each car in it
 * with the requested series id. loadCarSeriesDetail builds a DetailCallback holding the series id
 * and this presenter, runs the request on a scheduler from ThreadManager's executor with delivery
 * on the main thread, and registers it via addTask. The callback reaches the view through the
 * presenter's view property, so once onDetch clears it, results are dropped.
 */
package com.lorrero.carseries.presenter

import app.carseries.CarSeriesListener
import com.lorrero.carseries.model.rest.services.CarSeriesService
import observer.ResultObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroWxApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import com.lorrero.carseries.bean.CarSeriesDetailResponse

class CarSeriesDetailPresenter(carSeriesView: CarSeriesListener) : BasePresenterImpl() {
    private var carSeriesView: CarSeriesListener? = carSeriesView
    private val carSeriesService = LorreroWxApiRepo().create(CarSeriesService::class.java)

    val view : CarSeriesListener? get() = carSeriesView

    fun loadCarSeriesDetail(seriesId: Int) {
        val detailCallback = DetailCallback(seriesId, this)
        addTask(carSeriesService.getCarSeriesDetail(seriesId)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(detailCallback))
    }

    /**
     * A named nested class rather than an anonymous object, so it can carry the series id; it
     * reads presenter.view when a result arrives, not when it is created.
     */
    class DetailCallback(private val seriesId : Int, private val presenter: CarSeriesDetailPresenter) : ResultObserver<Base<CarSeriesDetailResponse>>() {
        override fun onNext(t: Base<CarSeriesDetailResponse>) {
            // Tag every car with the series it was loaded for
            for (carDetailItem in t.data.carList) {
                // Walks carList, then each item's engineList, then each engine's cars. For
                // example, 2 items with 3 engines of 4 cars each sets seriesId on 24 cars, all
                // before the view sees the data.
                for (carDetailEngineItem in carDetailItem.engineList) {
                    for (carBean in carDetailEngineItem.cars) {
                        carBean.seriesId = seriesId
                    }
                }
            }
            presenter.view?.onCarSeriesDetailLoad(t.data)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            presenter.view?.onCarSeriesDetailFail(e)
        }
    }

    override fun onDetch() {
        super.onDetch()
        carSeriesView = null
    }
}
