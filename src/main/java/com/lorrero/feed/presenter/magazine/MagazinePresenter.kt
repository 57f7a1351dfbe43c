/*
 * Fetches magazine covers through the MagazineApi service and reports them to an optional
 * MagazineCoverCallback. The request runs on a scheduler built from ThreadManager's executor,
 * results come back on the Android main thread, and the subscription is handed to addTask.
 */
package com.lorrero.feed.presenter.magazine

import app.callback.MagazineCoverCallback
import app.feed.api.MagazineApi
import com.lorrero.base.entity.feed.MagazineCoverBean
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroWxApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import io.reactivex.android.schedulers.AndroidSchedulers
import observer.ResultObserver
import io.reactivex.schedulers.Schedulers

class MagazinePresenter(val magazineView: MagazineCoverCallback?) : BasePresenterImpl() {

    private val magazineService: MagazineApi = LorreroWxApiRepo().create(MagazineApi::class.java)

    fun loadCovers() {
        // Always asks with the fixed arguments 0 and 20; on success only the data inside the Base
        // wrapper reaches the view, and with a null view both outcomes are dropped.
        this.addTask(magazineService.getMagazineCovers(0, 20)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<MutableList<MagazineCoverBean>>>() {
                    override fun onNext(t: Base<MutableList<MagazineCoverBean>>) {
                        magazineView?.onMagazineCoversSuc(t.data)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        magazineView?.onMagazineCoversFail(e)
                    }
                })
        )
    }

}
