package com.lorrero.user.presenter

import callback.PresenterCallback
import rx.ResultObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import com.lorrero.user.bean.PushSettingResponse
import com.lorrero.user.module.rest.pushSetting.PushSettingService
import app.event.PushSettingEvent

class PushSettingPresenter(val pushSettingView: PresenterCallback?) : BasePresenterImpl() {

    private val pushSettingService = LorreroApiRepo().create(PushSettingService::class.java)

    fun loadPushSetting() {
        addTask(
            pushSettingService.loadPushSetting()
                .J(wa.a_2.b(ThreadManager.getInstance().newCarebenExecutorService()))
                .E(ha.a_2.a())
                .K(object : ResultObserver<Base<PushSettingResponse>>() {
                    override fun onNext(t: Base<PushSettingResponse>) {
                        pushSettingView?.showPushSetting(t.data)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        pushSettingView?.showError(e)
                    }
                })
        )
    }

    fun setPush(key: String, value: Int) {
        addTask(
            pushSettingService.setPush(key, value)
                .J(wa.a_2.b(ThreadManager.getInstance().newCarebenExecutorService()))
                .E(ha.a_2.a())
                .K(object : ResultObserver<Base<Any>>() {
                    override fun onNext(t: Base<Any>) {
                        pushSettingView?.updatePushSettingSuccess(key, value)
                        LiveDataBus.getInstance()
                            .getTypedChannel("push_setting_change",PushSettingEvent::class.java)
                            .n(PushSettingEvent(key,value))
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        pushSettingView?.updatePushSettingError(e,key,value)
                    }
                })
        )
    }
}
