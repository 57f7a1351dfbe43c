/*
 * Sends the add-to-garage and add-next-car requests for a car id and relays each outcome to a
 * CarSeriesListener. Both requests subscribe on a scheduler built from ThreadManager's executor
 * and deliver results on the Android main thread, and each subscription is handed to addTask. On
 * success, a GarageChangeEvent carrying the current user id is posted on the "garage_change"
 * channel before the view is told, so those listeners hear of the change even when the view has
 * been detached. onDetch clears the view, after which results are no longer reported to it.
 */
package com.lorrero.carseries.presenter

import app.carseries.CarSeriesListener
import com.lorrero.carseries.model.rest.services.CarService
import app.event.GarageChangeEvent
import observer.ResultObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import session.UserSession
import com.lorrero.base.entity.garage.GarageResult
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager

class CarColorPresenter(carSeriesView: CarSeriesListener) : BasePresenterImpl() {
    /**
     * Nullable so onDetch can drop it; every callback reads it through view with a safe call.
     */
    private var carSeriesView: CarSeriesListener? = carSeriesView
    private val carService = LorreroApiRepo().create(CarService::class.java)

    val view : CarSeriesListener? get() = carSeriesView

    fun addGarage(carId : Int) {
        addTask(carService.addGarage(carId)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<GarageResult>>() {
                    override fun onNext(base: Base<GarageResult>) {
                        // Posted whether or not a view is still attached; the event takes the
                        // garage id from the response, where addNextCar sends -1.
                        LiveDataBus.getInstance().getTypedChannel("garage_change", GarageChangeEvent::class.java).postValue(GarageChangeEvent(base.data.garageId, UserSession.getInstance().userId))
                        view?.onAddGarageSuc(base.data)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // A failure goes only to the view; no garage_change event is posted.
                        view?.onAddGarageFail(e)
                    }

                }))
    }

    fun addNextCar(carId : Int) {
        addTask(carService.addNextCar(carId)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<Int>>() {
                    override fun onNext(t: Base<Int>) {
                        // -1: the change is not tied to a specific garage entry
                        LiveDataBus.getInstance().getTypedChannel("garage_change", GarageChangeEvent::class.java).postValue(GarageChangeEvent(-1, UserSession.getInstance().userId))
                        view?.onAddNextCarSuc()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.onAddNextCarFail(e)
                    }

                }))
    }

    override fun onDetch() {
        super.onDetch()
        carSeriesView = null
    }
}
