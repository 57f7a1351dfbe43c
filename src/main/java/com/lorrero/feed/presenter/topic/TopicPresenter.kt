/*
 * Loads recommended topic lists and single topic details through TopicApi and forwards each result
 * or error to a TopicCallback on the main thread. Each load method builds its own request,
 * subscribes it on a scheduler built from ThreadManager's executor and registers it with addTask.
 * onDetch can clear the callback reference, after which late results are discarded by the
 * null-safe calls.
 */
package com.lorrero.feed.presenter.topic

import app.callback.TopicCallback
import app.feed.api.TopicApi
import com.lorrero.base.entity.topic.TopicBean
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import com.lorrero.feed.bean.RecTopicResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import observer.ResultObserver
import io.reactivex.schedulers.Schedulers

class TopicPresenter(topicView: TopicCallback?) : BasePresenterImpl() {

    /**
     * The private setter means only this presenter, in onDetch, can clear the view.
     */
    var topicView: TopicCallback? = topicView
        private set

    private val topicService: TopicApi = LorreroApiRepo().create(TopicApi::class.java)

    fun loadRecTopics(page: Int, pageSize: Int) {
        // Sends the fixed values 2 and 1 around page and pageSize; page is echoed back to both
        // callbacks so the caller can tell which page answered.
        this.addTask(topicService.getRecTopics(2, page, pageSize, 1)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<RecTopicResponse>>() {
                    override fun onNext(t: Base<RecTopicResponse>) {
                        topicView?.onRecTopicsSuc(page, t.data)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        topicView?.onRecTopicsFail(page, e)
                    }
                })
        )
    }

    fun loadDefaultTopics() {
        // Same as loadTopicsByRecType(2, null): the request gets 2 as its first argument and no
        // type, and onTopicDetailSuc or onTopicDetailFail receives page 2.
        loadTopicsByRecType(2, null)
    }

    fun loadTopicsByRecType(page: Int, recType: Int?) {
        // the two middle parameters keep the service's default values
        this.addTask(topicService.getRecTopics(page, type = recType)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<RecTopicResponse>>() {
                    override fun onNext(t: Base<RecTopicResponse>) {
                        // Unlike loadRecTopics, results go to the topic-detail callbacks, with
                        // page passed last.
                        topicView?.onTopicDetailSuc(t.data, page)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        topicView?.onTopicDetailFail(e, page)
                    }
                })
        )
    }

    fun loadTopicDetail(topicId: Int) {
        this.addTask(topicService.getTopicDetail(topicId)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<TopicBean>>() {
                    override fun onNext(t: Base<TopicBean>) {
                        topicView?.onTopicSuc(t.data)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        topicView?.onTopicFail(e)
                    }
                })
        )
    }

    override fun onDetch() {
        super.onDetch()
        // Clearing after super.onDetch means callbacks arriving later find null and do nothing.
        this.topicView = null
    }

}
