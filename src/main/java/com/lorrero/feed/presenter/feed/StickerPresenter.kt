/*
 * Loads sticker categories, and the stickers in one category, from StickerApi and hands each
 * result or error to a StickerCallback. Both loads run on a ThreadManager executor, return on the
 * main thread and are registered with addTask. Every callback goes through getView, which returns
 * null after onDetch, so responses that arrive late are dropped.
 */
package com.lorrero.feed.presenter.feed

import app.callback.StickerCallback
import app.feed.api.StickerApi
import com.lorrero.base.entity.feed.StickerCategory
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import com.lorrero.feed.bean.StickerListResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import observer.ResultObserver
import io.reactivex.schedulers.Schedulers

class StickerPresenter(stickerView: StickerCallback) : BasePresenterImpl() {

    private val stickerService: StickerApi = LorreroApiRepo().create(StickerApi::class.java)
    private var view: StickerCallback? = stickerView

    fun getView(): StickerCallback? {
        return view
    }

    /**
     * category and page are passed back on both success and failure, so the view can tell which
     * list and page a response belongs to.
     */
    fun loadCategoryStickers(category: Int, page: Int, pageSize: Int) {
        addTask(stickerService.getStickerList(category, page, pageSize)
            .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResultObserver<Base<StickerListResponse>>() {
                override fun onNext(t: Base<StickerListResponse>) {
                    // The stickers list is unwrapped from the Base response here, so the view
                    // never sees the wrapper.
                    getView()?.onLoadCategoryStickerListSuc(
                        t.data.stickers, category, page
                    )
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getView()?.onLoadCategoryStickerListFail(
                        e, category, page
                    )
                }
            }))
    }

    /**
     * clientType is sent as a request argument and echoed back to the callback along with the list
     * or the error.
     */
    fun loadStickerCategories(clientType: Int, page: Int) {
        addTask(stickerService.getStickerCategories(clientType, page)
            .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResultObserver<Base<MutableList<StickerCategory>>>() {
                override fun onNext(t: Base<MutableList<StickerCategory>>) {
                    getView()?.onLoadStickerCategoriesSuc(
                        t.data, clientType
                    )
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getView()?.onLoadStickerCategoriesFail(
                        e, clientType
                    )
                }
            }))
    }

    /**
     * Clearing the view after the parent's onDetch turns every later callback in this class into a
     * no-op.
     */
    override fun onDetch() {
        super.onDetch()
        view = null
    }
}
