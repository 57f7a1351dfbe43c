/*
 * Fetches recommended authors 20 at a time and hands the result, or the error, to an
 * AuthorListView along with the page value it was asked for. The request runs on an executor from
 * ThreadManager and reports back on the Android main thread. Each callback reads the view through
 * getView(), so once onDetch clears it, late results are dropped.
 */
package com.lorrero.video.presenter

import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import com.lorrero.video.bean.RecAuthorResponse
import com.lorrero.video.model.rest.services.AuthorService
import com.lorrero.video.view.AuthorListView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import observer.ResultObserver

class AuthorListPresenter(authorListView: AuthorListView) : BasePresenterImpl() {

    /**
     * Nullable so onDetch can release the view; callbacks must reach it through getView() with a
     * null check.
     */
    private var view : AuthorListView? = authorListView
    private val service : AuthorService = LorreroApiRepo().create(
        AuthorService::class.java
    )

    fun getView(): AuthorListView? {
        return view
    }

    fun loadAuthors(page : Int) {
        addTask(
            service.getRecAuthorsList(page,20)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<List<RecAuthorResponse>>>() {
                    override fun onNext(t: Base<List<RecAuthorResponse>>) {
                        getView()?.onLoadRecAuthorListSuc(t.getData(),page)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        getView()?.onLoadRecAuthorListFail(e,page)
                    }

                })
        )
    }

    override fun onDetch() {
        super.onDetch()
        view = null
    }

}
