/*
 * Fetches an example tuning case from the Wx repository and hands the view a single FeedCaseBean.
 * ExampleCaseMapper unwraps the response before observeOn switches to the main thread, so the view
 * receives a plain bean. When the caller supplies a case, fillInExample is called on it with the
 * fetched example, and the caller's case is returned instead of the example.
 */
package com.lorrero.feed.presenter.feed

import app.callback.FeedCaseCallback
import com.lorrero.feed.moduel.rest.services.TuningCaseService
import com.lorrero.base.entity.feed.FeedCaseBean
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroWxApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import observer.ResultObserver
import io.reactivex.schedulers.Schedulers

/***
 * tuning case presenter
 */
class TuningCasePresenter(view: FeedCaseCallback) : BasePresenterImpl() {

    private val caseService: TuningCaseService = LorreroWxApiRepo().create(TuningCaseService::class.java)
    private var view: FeedCaseCallback? = view

    fun getView(): FeedCaseCallback? {
        return view
    }

    /**
     * A null case means the view gets the server's example unchanged.
     */
    fun loadTuningCase(case: FeedCaseBean?) {
        addTask(
            caseService.getEditTuningCaseExample()
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map(ExampleCaseMapper(case))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<FeedCaseBean>() {
                    override fun onNext(t: FeedCaseBean) {
                        view?.onFeedCaseSuc(t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.onFeedCaseFail(e)
                    }
                })
        )
    }

    /**
     * Maps the Base response to the bean the view receives, choosing between the caller's bean and
     * the fetched one.
     */
    class ExampleCaseMapper(private val exampleBean: FeedCaseBean?) : Function<Base<FeedCaseBean>, FeedCaseBean> {

        override fun apply(t: Base<FeedCaseBean>): FeedCaseBean {
            val exampleFeedCase = t.data
            exampleBean?.run {
                fillInExample(exampleFeedCase)
                return this
            }
            return exampleFeedCase
        }

    }

}
