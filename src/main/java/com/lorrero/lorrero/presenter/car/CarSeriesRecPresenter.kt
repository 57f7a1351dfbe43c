package com.lorrero.lorrero.presenter.car

import carseriesapi.CarSeriesService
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
import fa.i_2
import garageapi.GarageApiService
import observer.ResultObserver

class CarSeriesRecPresenter(carSeriesView: CarSeriesListener) : BasePresenterImpl() {

    private var carSeriesView: CarSeriesListener? = carSeriesView
    private val carSeriesService =
        LorreroWxApiRepo().create(CarSeriesService::class.java)

    fun getCarSeriesView(): CarSeriesListener? = carSeriesView


    /**
     * The class of clazz picks the endpoint. A null or unlisted type sends no request and triggers
     * neither callback.
     */
    fun <T> loadCarSeriesRecVideoList(seriesId: Int, pageIndex:Int, pageSize:Int, clazz: Class<T>?){

        // the request is chosen by the expected response type
        var service:i_2<Base<T>>? = when (clazz?.name){
            CarSeriesRecVideoListResponse::class.java.name -> {carSeriesService.d(seriesId,pageIndex,pageSize,1)}
            CarSeriesRecArticleListResponse::class.java.name -> {carSeriesService.e(seriesId,pageIndex,pageSize,3)}
            CarSeriesRecSuipaiListResponse::class.java.name -> {carSeriesService.a(seriesId,pageIndex,pageSize,2)}
            // The garage endpoint returns a different generic type, so it is cast unchecked to fit
            // the same observer.
            GarageCarFriResponse::class.java.name -> {LorreroApiRepo().create(GarageApiService::class.java).r(pageSize,null,seriesId,pageIndex,null) as i_2<Base<T>>}
            else -> {null}
        }

        service?.let {
            // The request runs on an executor from ThreadManager, and results are delivered on the
            // scheduler from ha.a_2.a().
            val task = service.J(wa.a_2.b(ThreadManager.getInstance().newCarebenExecutorService()))
                ?.E(ha.a_2.a())
                ?.K(object : ResultObserver<Base<T>>(){
                    override fun onNext(response: Base<T>) {
                        // pageIndex is passed back so the view can tell which page a result or
                        // failure belongs to.
                        getCarSeriesView()?.onLoadCarRecDataListSuc(response.data,pageIndex)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        getCarSeriesView()?.onLoadCarRecDataListFail(e,pageIndex)
                    }

                })

            addTask(task)
        }
    }


    override fun onDetch() {
        super.onDetch()
        // Once the view is cleared, any callback arriving later finds it null and is dropped.
        carSeriesView = null
    }

}
