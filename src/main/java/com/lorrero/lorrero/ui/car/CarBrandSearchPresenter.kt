/*
 * Presenter that fetches the car brand list and runs paged car-series searches, handing results to
 * a view that onDetach can clear. The brand request is a Retrofit call kept in brandsCall, so only
 * one can be pending at a time. The search is an RxJava stream whose observer is kept so that a
 * newer search can dispose the older one. Every callback checks view for null first, so results
 * that arrive after onDetach are dropped.
 */
package com.lorrero.lorrero.ui.car

import com.lorrero.lorrero.presenter.car.BrandContract
import com.lorrero.carseries.model.rest.services.CarService
import com.lorrero.base.entity.car.CarBrand
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.BaseCallback
import com.lorrero.base.module.rest.RestCallback
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.util.ThreadManager
import com.lorrero.carseries.bean.SearchCarSeriesResopnse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import observer.ResultObserver
import com.lorrero.lorrero.model.rest.search.SearchService

/**
 * 查询品牌列表
 */
class CarBrandSearchPresenter(private var view: BrandContract.View?) : BrandContract.Presenter {
    private val carService: CarService = LorreroApiRepo().create(CarService::class.java)
    private val searchService: SearchService = LorreroApiRepo().create(SearchService::class.java)
    private var brandsCall: Call<Base<MutableList<CarBrand>>>? = null
    private var searchDisposable: ResultObserver<Base<SearchCarSeriesResopnse>>? = null
    override fun getCarBrands() {
        // A non-null brandsCall means a request is still pending, so repeated calls are ignored
        // until it succeeds or fails.
        if (brandsCall == null) {
            brandsCall = carService.carBrands
            brandsCall!!.enqueue(RestCallback(object : BaseCallback<MutableList<CarBrand>> {
                override fun onSuccess(brandList: MutableList<CarBrand>) {
                    // Cleared in both outcomes so the next getCarBrands starts a fresh request.
                    brandsCall = null
                    if (view != null) {

                        view!!.showCarBrands(brandList)
                    }
                }

                override fun onError(msg: String) {
                    brandsCall = null
                    if (view != null) {
                        view!!.onError(msg)
                    }
                }

            }))
        }
    }

    override fun searchCars(inputText: String, page: Int) {
        // Disposing the previous observer keeps a slower earlier query from overwriting newer
        // results.
        if (searchDisposable != null) {
            searchDisposable!!.dispose()
        }
        // Queries ask for pages of 20 of type car_series on a worker pool, and results arrive on
        // the main thread. The page number is passed back to the view with both results and
        // errors.
        searchDisposable = searchService.getSearchCarSeries(
            inputText,
            page,
            20,
            "car_series"
        ).subscribeOn(Schedulers.from((ThreadManager.getInstance().newCarebenExecutorService())))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResultObserver<Base<SearchCarSeriesResopnse>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (view != null) {
                        view!!.onSearchError(e.message ?: "", page)
                    }
                }

                override fun onNext(searchCarSeriesResopnseBase: Base<SearchCarSeriesResopnse>) {
                    if (view != null) {
                        view!!.showSearchResults(searchCarSeriesResopnseBase.data.car_series.data, page)
                    }
                }

            })
    }

    override fun onDetach() {
        view = null
    }
}
