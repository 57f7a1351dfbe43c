/*
 * Loads, creates, overwrites and deletes article drafts through the FeedDraftApi service and
 * reports each outcome to a DraftCallback. Every operation is one RxJava chain. The network call
 * runs on an executor from ThreadManager, the result is delivered on the Android main thread, and
 * the subscribed observer is handed to addTask. All callbacks read the view through getDraftView,
 * so results that arrive after onDetch are dropped. Successful saves and edits also post a
 * PostEvent on a LiveDataBus channel so that other draft-list observers can refresh.
 */
package com.lorrero.feed.presenter.article

import app.callback.DraftCallback
import app.event.PostEvent
import app.feed.api.FeedDraftApi
import observer.ResultObserver
import com.lorrero.base.entity.article.EditDraftBean
import com.lorrero.base.entity.article.SaveDraftBean
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroWxApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import com.lorrero.feed.bean.AddNewArticleDraftResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class DraftPresenter(draftView: DraftCallback) : BasePresenterImpl() {

    /**
     * Nullable because onDetch clears it; every callback reaches the view through getDraftView and
     * does nothing once this is null.
     */
    private var view: DraftCallback? = draftView

    private var articleService: FeedDraftApi

    /**
     * The service is built once per presenter, and every request in this class goes through this
     * single instance.
     */
    init {
        articleService = LorreroWxApiRepo()
            .create(FeedDraftApi::class.java)
    }

    /**
     * Clearing the view after the base detach means any request still in flight ends in a
     * null-safe call that does nothing.
     */
    override fun onDetch() {
        super.onDetch()
        view = null
    }

    fun getDraftView(): DraftCallback? = view

    /**
     * The service takes pageSize before page. The page number is passed back with both success and
     * error, so the view can tell which page a result belongs to.
     */
    fun loadDrafts(page: Int, pageSize: Int = 20) {
        addTask(
            articleService
                .getDraftList(pageSize, page)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<MutableList<SaveDraftBean>>>() {
                    override fun onNext(t: Base<MutableList<SaveDraftBean>>) {
                        // Each SaveDraftBean is converted to its edit form, and the list keeps the
                        // server's order.
                        val result = t.data.map { item ->
                            item.convert2EditArticleBean()
                        }
                        getDraftView()?.onDraftListLoaded(result, page)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        getDraftView()?.onDraftError(e, page)
                    }
                })
        )
    }

    fun saveDraft(editDraftBean: EditDraftBean) {
        // An id of 0L marks a draft that has not been stored yet, so it is created with a
        // new-draft request; any other id overwrites that existing draft.
        if (editDraftBean.id == 0L) {
            // Observable.just starts the chain with the bean on an executor thread, flatMap swaps
            // it for the network observable, and the result is handed to the main thread.
            addTask(
                Observable.just(editDraftBean)
                    .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                    .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                    .flatMap{ bean ->
                        addDraft(this, bean)
                    }
                    .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : ResultObserver<Base<AddNewArticleDraftResponse>>() {
                        override fun onNext(t: Base<AddNewArticleDraftResponse>) {
                            // The id comes from the server's postId and is converted to Long
                            // before it reaches the view.
                            getDraftView()?.onDraftDeleted(t.data.postId.toLong())
                            // PostEvent(false) on this channel notifies any other observer of the
                            // draft list that it changed.
                            LiveDataBus.getInstance().getTypedChannel("updata_article_draft_list", PostEvent::class.java)
                                .postValue(PostEvent(false))
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            // Any failure of the create request is reported through
                            // onDraftListEmpty.
                            getDraftView()?.onDraftListEmpty()
                        }
                    })
            )
        } else {
            addTask(
                Observable.just(editDraftBean)
                    .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                    .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                    .flatMap{ bean ->
                        saveDraftContent(this, bean)
                    }
                    .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : ResultObserver<Base<Boolean>>() {
                        override fun onNext(t: Base<Boolean>) {
                            // The server's Boolean decides the outcome, and false takes the same
                            // onDraftListEmpty path as a thrown error.
                            if (t.data) {
                                // The bean's own id is reported here, because the overwrite
                                // response carries only a Boolean.
                                getDraftView()?.onDraftDeleted(editDraftBean.id)
                                LiveDataBus.getInstance().getTypedChannel("updata_article_draft_list", PostEvent::class.java)
                                    .postValue(PostEvent(false))
                            } else {
                                getDraftView()?.onDraftListEmpty()
                            }
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            getDraftView()?.onDraftListEmpty()
                        }
                    })
            )
        }
    }

    /**
     * Uses the same threading as saveDraft but calls updateDraft. Success hands the edited bean to
     * onDraftUpdated; false or an error returns the same bean through onDraftLoaded.
     */
    fun saveEditedDraft(editDraftBean: EditDraftBean) {
        addTask(
            Observable.just(editDraftBean)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .flatMap{ bean ->
                    updateDraft(this, bean)
                }
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<Boolean>>() {
                    override fun onNext(t: Base<Boolean>) {
                        if (t.data) {
                            getDraftView()?.onDraftUpdated(editDraftBean)
                            LiveDataBus.getInstance().getTypedChannel("updata_article_draft_list", PostEvent::class.java)
                                .postValue(PostEvent(false))
                        } else {
                            getDraftView()?.onDraftLoaded(editDraftBean)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        getDraftView()?.onDraftLoaded(editDraftBean)
                    }
                })
        )
    }

    /**
     * The presenter is passed in explicitly and its service is used directly. The returned
     * observable is not subscribed here; flatMap subscribes to it on the executor thread.
     */
    private fun saveDraftContent(presenter: DraftPresenter, t: EditDraftBean): ObservableSource<Base<Boolean>> {
        val c2SaveDraftBean = t.convert2SaveDraftBean()
        return presenter.articleService.saveExistArticleDraft(
            c2SaveDraftBean.id, c2SaveDraftBean.content
        )
    }

    private fun addDraft(presenter: DraftPresenter, t: EditDraftBean): ObservableSource<Base<AddNewArticleDraftResponse>> {
        val c2SaveDraftBean = t.convert2SaveDraftBean()
        // Passing null as the id leaves the server to assign one, and that id comes back as
        // postId.
        return presenter.articleService.saveNewArticleDraft(
            null, c2SaveDraftBean.content
        )
    }

    private fun updateDraft(presenter: DraftPresenter, t: EditDraftBean): ObservableSource<Base<Boolean>> {
        val c2SaveDraftBean = t.convert2SaveDraftBean()
        // Only the converted id is sent; the draft content is not part of this request.
        return presenter.articleService.delArticleDraft(
            c2SaveDraftBean.id
        )
    }
}
