package com.lorrero.base.presenter

import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.module.rest.services.ShareService
import com.lorrero.base.util.ThreadManager
import wa.a_2

/**
 * Each recordShareTypeN sends shareCount with platformType N and passes the call to addTask.
 */
class SharePresenter : BasePresenterImpl() {
    private val shareService: ShareService = LorreroApiRepo().create(ShareService::class.java)
    fun recordShareType1(id: Int) {
        // Platform type 1; the reply goes to ShareType1Subscriber, whose onNext is empty.
        addTask(
            shareService.shareCount(id, 1)
                .J(
                    a_2.b(
                        ThreadManager.getInstance().newCarebenExecutorService()
                    )
                )
                .E(
                    a_2.b(
                    ThreadManager.getInstance().newCarebenExecutorService())
                )
                .K(ShareType1Subscriber())
        )
    }

    /**
     * Platform type 3; the reply goes to ShareType3Subscriber, whose onNext is empty.
     */
    fun recordShareType3(id: Int) {
        addTask(
            shareService.shareCount(id, 3)
                .J(
                    a_2.b(
                        ThreadManager.getInstance().newCarebenExecutorService()
                    )
                )
                .E(
                    a_2.b(
                        ThreadManager.getInstance().newCarebenExecutorService())
                )
                .K(ShareType3Subscriber())
        )
    }

    /**
     * Platform type 4; the reply goes to ShareType4Subscriber, whose onNext is empty.
     */
    fun recordShareType4(id: Int) {
        addTask(
            shareService.shareCount(id, 4)
                .J(
                    a_2.b(
                        ThreadManager.getInstance().newCarebenExecutorService()
                    )
                )
                .E(
                    a_2.b(
                        ThreadManager.getInstance().newCarebenExecutorService())
                )
                .K(ShareType4Subscriber())
        )
    }

    /**
     * Platform type 2; the reply goes to ShareType2Subscriber, whose onNext is empty.
     */
    fun recordShareType2(id: Int) {
        addTask(
            shareService.shareCount(id, 2)
                .J(
                    a_2.b(
                        ThreadManager.getInstance().newCarebenExecutorService()
                    )
                )
                .E(
                    a_2.b(ThreadManager.getInstance()
                        .newCarebenExecutorService())
                )
                .K(ShareType2Subscriber())
        )
    }

}
