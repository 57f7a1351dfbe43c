/*
 * Records a share of a post by calling the share-count endpoint with platform type 1, 2, 3 or 4,
 * with one method per type. Each call subscribes and observes on schedulers built from executor
 * services that ThreadManager creates anew per call. The resulting disposable is handed to
 * addTask. Responses go to the matching ShareTypeNSubscriber, whose onNext does nothing with them.
 */
package com.lorrero.base.presenter

import io.reactivex.schedulers.Schedulers
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.module.rest.services.ShareService
import com.lorrero.base.util.ThreadManager

class SharePresenter : BasePresenterImpl() {
    /**
     * Created once per presenter, so every recordShareType call on this instance shares the same
     * service.
     */
    private val shareService: ShareService = LorreroApiRepo().create(ShareService::class.java)
    fun recordShareType1(id: Int) {
        // Passes id unchanged and hard-codes platform type 1. The other methods differ only in
        // this number and in their subscriber.
        addTask(
            shareService.shareCount(id, 1)
                .subscribeOn(
                    Schedulers.from(
                        ThreadManager.getInstance().newCarebenExecutorService()
                    )
                )
                .observeOn(
                    Schedulers.from(
                    ThreadManager.getInstance().newCarebenExecutorService())
                )
                .subscribeWith(ShareType1Subscriber())
        )
    }

    fun recordShareType3(id: Int) {
        addTask(
            shareService.shareCount(id, 3)
                .subscribeOn(
                    Schedulers.from(
                        ThreadManager.getInstance().newCarebenExecutorService()
                    )
                )
                .observeOn(
                    Schedulers.from(
                        ThreadManager.getInstance().newCarebenExecutorService())
                )
                .subscribeWith(ShareType3Subscriber())
        )
    }

    fun recordShareType4(id: Int) {
        addTask(
            shareService.shareCount(id, 4)
                .subscribeOn(
                    Schedulers.from(
                        ThreadManager.getInstance().newCarebenExecutorService()
                    )
                )
                .observeOn(
                    Schedulers.from(
                        ThreadManager.getInstance().newCarebenExecutorService())
                )
                .subscribeWith(ShareType4Subscriber())
        )
    }

    fun recordShareType2(id: Int) {
        addTask(
            shareService.shareCount(id, 2)
                .subscribeOn(
                    Schedulers.from(
                        ThreadManager.getInstance().newCarebenExecutorService()
                    )
                )
                .observeOn(
                    Schedulers.from(ThreadManager.getInstance()
                        .newCarebenExecutorService())
                )
                .subscribeWith(ShareType2Subscriber())
        )
    }

}
