/*
 * Fetches one page of a car series' albums and reports the album list to a CarSeriesListener. The
 * series id, page, album type and page size go unchanged to getAlbums. The request runs on a
 * scheduler from ThreadManager's executor, results arrive on the main thread, and the subscription
 * goes to addTask. The album type is echoed back in both the success and failure callbacks, so a
 * view that loads several types at once can tell which request answered.
 */
package com.lorrero.carseries.presenter

import app.carseries.CarSeriesListener
import com.lorrero.carseries.model.rest.services.CarSeriesService
import observer.ResultObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import com.lorrero.carseries.bean.CarSeriesAblumListResponse

class CarSeriesAlbumPresenter(carSeriesView: CarSeriesListener) : BasePresenterImpl() {
    private var carSeriesView: CarSeriesListener? = carSeriesView
    private val albumService = LorreroApiRepo().create(CarSeriesService::class.java)

    val view : CarSeriesListener? get() = carSeriesView

    fun loadSeriesAlbumList(seriesId: Int, page: Int, albumType: Int, pageSize: Int) {
        addTask(albumService.getAlbums(seriesId, page, albumType, pageSize)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<CarSeriesAblumListResponse>>() {
                    override fun onNext(base: Base<CarSeriesAblumListResponse>) {
                        // Only the albums list of the response reaches the view, not the rest of
                        // base.data.
                        view?.onLoadSeriesAblumListSuc(base.data.albums, albumType)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.onLoadSeriesAblumListFail(e, albumType)
                    }

                }))
    }

    override fun onDetch() {
        super.onDetch()
        carSeriesView = null
    }
}
