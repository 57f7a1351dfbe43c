/*
 * Loads and changes push notification settings through PushSettingService and reports results to
 * an optional PushSettingView. A successful change is also broadcast as a PushSettingEvent on the
 * LiveDataBus channel "push_setting_change", so code beyond this view can react to it. Requests
 * run on a ThreadManager executor, and callbacks arrive on the Android main thread.
 */
package com.lorrero.user.presenter

import com.lorrero.user.view.PushSettingView
import observer.ResultObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import com.lorrero.user.bean.PushSettingResponse
import com.lorrero.user.module.rest.pushSetting.PushSettingService
import app.event.PushSettingEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PushSettingPresenter(val pushSettingView: PushSettingView?) : BasePresenterImpl() {

    private val pushSettingService = LorreroApiRepo().create(PushSettingService::class.java)

    fun loadPushSetting() {
        addTask(
            pushSettingService.loadPushSetting()
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<PushSettingResponse>>() {
                    override fun onNext(t: Base<PushSettingResponse>) {
                        // The loaded settings are handed over exactly as they arrive in the Base
                        // payload, with no local caching.
                        pushSettingView?.onLoadPushSettingSuc(t.data)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        pushSettingView?.onLoadPushSettingFail(e)
                    }
                })
        )
    }

    fun setPush(key: String, value: Int) {
        addTask(
            pushSettingService.setPush(key, value)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<Any>>() {
                    override fun onNext(t: Base<Any>) {
                        // The view is notified before the event is posted; both receive the same
                        // key and value that were sent.
                        pushSettingView?.onSetPushSuc(key, value)
                        LiveDataBus.getInstance()
                            .getTypedChannel("push_setting_change",PushSettingEvent::class.java)
                            .postValue(PushSettingEvent(key,value))
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // On failure no event is posted; key and value go back to the view so it
                        // knows which change did not apply.
                        pushSettingView?.onSetPushFail(e,key,value)
                    }
                })
        )
    }
}
