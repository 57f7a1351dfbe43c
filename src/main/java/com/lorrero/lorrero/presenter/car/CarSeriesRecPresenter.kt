/*
 * Loads one page of recommended content for a car series and passes it to a CarSeriesListener
 * view. The caller's response class picks which service call is made. Results and errors go to
 * whatever view is still attached, and onDetch clears it, so answers that arrive later are
 * dropped.
 */
package com.lorrero.lorrero.presenter.car

import com.lorrero.carseries.model.rest.services.CarSeriesService
import app.carseries.CarSeriesListener
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.module.rest.respository.LorreroWxApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import com.lorrero.carseries.bean.CarSeriesRecArticleListResponse
import com.lorrero.carseries.bean.CarSeriesRecSuipaiListResponse
import com.lorrero.carseries.bean.CarSeriesRecVideoListResponse
import com.lorrero.garage.bean.garage.GarageCarFriResponse
import io.reactivex.Observable
import com.lorrero.garage.model.rest.services.GarageService
import observer.ResultObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CarSeriesRecPresenter(carSeriesView: CarSeriesListener) : BasePresenterImpl() {

    private var carSeriesView: CarSeriesListener? = carSeriesView
    private val carSeriesService =
        LorreroWxApiRepo().create(CarSeriesService::class.java)

    fun getCarSeriesView(): CarSeriesListener? = carSeriesView


    /**
     * The casts to Observable<Base<T>> only hold if clazz really is the class of T. A null or
     * unlisted class gives no request and no callback.
     */
    fun <T> loadCarSeriesRecVideoList(seriesId: Int, pageIndex:Int, pageSize:Int, clazz: Class<T>?){

        // the request is chosen by the expected response type
        var service:Observable<Base<T>>? = when (clazz?.name){
            CarSeriesRecVideoListResponse::class.java.name -> {carSeriesService.getRecVideoList(seriesId,pageIndex,pageSize,1) as Observable<Base<T>>}
            CarSeriesRecArticleListResponse::class.java.name -> {carSeriesService.getRecArticleList(seriesId,pageIndex,pageSize,3) as Observable<Base<T>>}
            CarSeriesRecSuipaiListResponse::class.java.name -> {carSeriesService.getRecSuipaiList(seriesId,pageIndex,pageSize,2) as Observable<Base<T>>}
            // Car friend lists come from a different repository and service than the other three
            // types.
            GarageCarFriResponse::class.java.name -> {LorreroApiRepo().create(GarageService::class.java).loadCarFriendLsit(pageSize,null,seriesId,pageIndex,null) as Observable<Base<T>>}
            else -> {null}
        }

        service?.let {
            // The request runs on an executor from ThreadManager, and results are delivered on the
            // scheduler from AndroidSchedulers.mainThread().
            val task = service.subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeWith(object : ResultObserver<Base<T>>(){
                    override fun onNext(response: Base<T>) {
                        // pageIndex is passed back so the view can tell which page succeeded or
                        // failed.
                        getCarSeriesView()?.onLoadCarRecDataListSuc(response.data,pageIndex)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        getCarSeriesView()?.onLoadCarRecDataListFail(e,pageIndex)
                    }

                })

            // Passes the subscription to the base presenter's addTask.
            addTask(task)
        }
    }


    override fun onDetch() {
        super.onDetch()
        // Clears the view after the base teardown so that late callbacks find no view.
        carSeriesView = null
    }

}
