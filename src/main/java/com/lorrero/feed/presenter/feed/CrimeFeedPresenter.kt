package com.lorrero.feed.presenter.feed

import app.callback2.CallbackAdapter
import api.FeedService
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import ha.a_2
import observer.ResultObserver

class CrimeFeedPresenter(view: CallbackAdapter?) : BasePresenterImpl() {

    private val feedService: FeedService = LorreroApiRepo().create(FeedService::class.java)
    private var view: CallbackAdapter? = view

    /**
     * Clearing the view drops any result that arrives after detach, since every callback goes
     * through view?.
     */
    override fun onDetch() {
        super.onDetch()
        view = null
    }

    fun submitReport(description: String, crimeType: Int, objectId: Int) {
        addTask(
            feedService.addForumPostFeedback(description, crimeType, objectId)
                .J(wa.a_2.b(ThreadManager.getInstance().newCarebenExecutorService()))
                .E(a_2.a())
                .K(object : ResultObserver<Base<Boolean>>() {
                    override fun onNext(t: Base<Boolean>) {
                        // Only a true payload counts as success. A false payload and a network
                        // error both end in onLoadStart.
                        if (t.data) {
                            view?.onLoadFinish()
                        } else {
                            view?.onLoadStart()
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.onLoadStart()
                    }
                })
        )
    }

    fun getView(): CallbackAdapter? {
        return view
    }

}
