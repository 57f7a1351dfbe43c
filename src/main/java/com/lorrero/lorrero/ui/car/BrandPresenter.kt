/*
 * Loads the car brand list through a Retrofit call and runs paged car-series searches through
 * RxJava, forwarding results to the view on the main thread. The view comes from the constructor;
 * onAttach leaves it unchanged, and onDetach clears it so later results are dropped. The pending
 * brand call and the latest search observer are kept as fields to prevent duplicate or stale
 * deliveries.
 */
package com.lorrero.lorrero.ui.car

import com.lorrero.base.entity.car.CarBrand
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.BaseCallback
import com.lorrero.base.module.rest.RestCallback
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.presenter.SimpleObserver
import com.lorrero.base.util.ThreadManager
import com.lorrero.lorrero.model.rest.search.SearchService
import com.lorrero.lorrero.presenter.car.BrandContract
import com.lorrero.carseries.bean.SearchCarSeriesResopnse
import com.lorrero.carseries.model.rest.services.CarService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Call

/**
 * 搜索车主题
 */
class BrandPresenter(view: BrandContract.View?) : BrandContract.Presenter {

    private var view: BrandContract.View? = null
    /**
     * Non-null only while a brand request is in flight; getCarBrands uses it as a guard.
     */
    private var call: Call<Base<List<CarBrand>>>? = null
    private val service: CarService = LorreroApiRepo().create(
        CarService::class.java
    )

    private val apiSearchService: SearchService = LorreroApiRepo().create(SearchService::class.java)
    private var simpleObserver : SimpleObserver<Base<SearchCarSeriesResopnse>>? = null

    init {
        this.view = view
    }

    override fun onAttach(view: BrandContract.View) {

    }

    override fun onDetach() {
        view = null
    }

    override fun getCarBrands() {
        // A second call while the first is pending is ignored; both callbacks reset call so a
        // later call can fetch again.
        if (null == call) {
            call = service.carBrands
            call!!.enqueue(RestCallback(object : BaseCallback<List<CarBrand>> {
                override fun onSuccess(brandList: List<CarBrand>) {
                    call = null
                    view?.showCarBrands(brandList)
                }

                override fun onError(msg: String) {
                    call = null
                    view?.onError(msg)
                }
            }))
        }
    }

    override fun searchCars(keyword: String, start: Int) {
        // Disposing the previous search means only the most recent keyword and offset report back,
        // so older results cannot arrive after newer ones.
        simpleObserver?.dispose()
        // Requests 20 items of type car_series from offset start; start is passed back unchanged
        // with both results and errors.
        simpleObserver = apiSearchService.getSearchCarSeries(keyword, start,  20,"car_series")
            .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : SimpleObserver<Base<SearchCarSeriesResopnse>>() {
                override fun onNext(searchCarSeriesResopnseBase: Base<SearchCarSeriesResopnse>) {
                    view?.showSearchResults(searchCarSeriesResopnseBase.data.car_series.data, start)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A throwable without a message reports an empty string.
                    view?.onSearchError(e.message?:"", start)
                }
            })


    }

}
