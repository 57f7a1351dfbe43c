/*
 * Fetches the user's mall read count through a separate REST client built in init, and hands the
 * result or error to the nullable view on the main thread. The request runs on a ThreadManager
 * executor and is registered through addTask.
 */
package com.lorrero.store.presenter

import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.RestClient
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import com.lorrero.store.bean.YouZanReadCountResponse
import com.lorrero.store.module.rest.services.YouZanService
import io.reactivex.android.schedulers.AndroidSchedulers
import observer.ResultObserver
import com.lorrero.store.view.YouZanView
import io.reactivex.schedulers.Schedulers

class YouZanPresenter(view: YouZanView?) : BasePresenterImpl() {


    val view: YouZanView?
    private val youZanService: YouZanService
    init {
        this.view = view
        // Uses its own RestClient rather than the shared API repository, with the same address set
        // as both the normal and the test base URL.
        this.youZanService = RestClient.Builder().setBaseUrl("https://shop.example")
                .setTestUrl("https://shop.example")
                .build(YouZanService::class.java)
    }


    fun loadMyMallReadCount() {
        addTask(youZanService.getMyMallReadCount().subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<YouZanReadCountResponse>>() {
                    override fun onNext(base: Base<YouZanReadCountResponse>) {
                        view?.onLoadMallReadCount(base.data)
                    }

                    // super.onError is not called here, so the view is the only handler told about
                    // the failure.
                    override fun onError(e: Throwable) {
                        view?.onLoadMallReadCountFail(e)
                    }
                }))
    }
}
