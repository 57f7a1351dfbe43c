/*
 * Sends a crime report about an object to the feed API and reports the outcome to the attached
 * CallbackAdapter. submitReport runs the request on a ThreadManager executor and delivers the
 * result on the Android main thread. It registers the subscription through addTask. onDetch clears
 * the view, so results that arrive after detach are dropped by the safe calls.
 */
package com.lorrero.feed.presenter.feed

import app.callback.CallbackAdapter
import app.feed.api.FeedApi
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import io.reactivex.android.schedulers.AndroidSchedulers
import observer.ResultObserver
import io.reactivex.schedulers.Schedulers

class CrimeFeedPresenter(view: CallbackAdapter?) : BasePresenterImpl() {

    private val feedService: FeedApi = LorreroApiRepo().create(FeedApi::class.java)
    private var view: CallbackAdapter? = view

    override fun onDetch() {
        super.onDetch()
        view = null
    }

    fun submitReport(description: String, crimeType: Int, objectId: Int) {
        addTask(
            feedService.addForumPostFeedback(description, crimeType, objectId)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<Boolean>>() {
                    override fun onNext(t: Base<Boolean>) {
                        // Only a true data flag counts as success. A false flag takes the same
                        // onLoadStart path as a request error does below.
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
