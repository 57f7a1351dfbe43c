/*
 * Saves edits to a tribe's description, avatar and cover. Any new local images are uploaded first,
 * and then the save endpoint is called with the resulting addresses. saveTribe builds one of four
 * Rx chains, and the mapper and combiner classes write the uploaded addresses into the shared
 * TribeBean before saving. SaveTribeObserver reports the outcome to the view and, on success,
 * broadcasts the updated tribe. Work runs on ThreadManager executors, and the result is delivered
 * on the main thread.
 */
package com.lorrero.tribe.presenter

import app.callback.community.TribeLoadCallback
import app.event.TribeUpdateEvent
import com.lorrero.base.entity.feed.post.ImageUploadResult
import com.lorrero.base.entity.tribe.TribeBean
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import com.lorrero.base.util.upyun.LorreroUploadUtil

import io.reactivex.Observable
import io.reactivex.ObservableSource

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

import observer.ResultObserver

import com.lorrero.base.util.upyun.LorreroUploadUtil.UpProgressListener

import io.reactivex.schedulers.Schedulers

import io.reactivex.android.schedulers.AndroidSchedulers

import com.lorrero.tribe.model.rest.services.TribeService

class TribeEditPresenter(val tribeEditView: TribeLoadCallback) : BasePresenterImpl() {
    val tribeService: TribeService

    init {
        tribeService = LorreroApiRepo().create(TribeService::class.java)
    }

    /**
     * An empty local path means that image is unchanged and the tribe's current address is reused.
     * A non-empty path is a local file to upload.
     */
    fun saveTribe(
        tribe: TribeBean,
        localTribeAvator: String,
        localTribeCover: String,
        newDes: String,
        upProgressListener: UpProgressListener
    ) {
        val o: Observable<Base<Boolean>>
        // If neither path is set, save directly. If only the avatar is set, upload it and then
        // AvatarSaveMapper. If only the cover is set, upload it and then CoverSaveMapper. If both
        // are set, zip the two uploads.
        if (localTribeAvator.length == 0 && localTribeCover.length == 0) {
            //上传的头像封面都是原来的网络地址
            o = tribeService.saveTribe(tribe.id, newDes, tribe.avatar, tribe.cover)
        } else if (localTribeAvator.length > 0 && localTribeCover.length == 0) {
            o = LorreroUploadUtil().getUploadTribeAvatorObservable(localTribeAvator, upProgressListener)
                .subscribeOn(
                    Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService())
                )
                .observeOn(
                    Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService())
                )
                .flatMap(AvatarSaveMapper(tribe, this, newDes))
        } else if (localTribeAvator.length == 0 && localTribeCover.length > 0) {
            // The cover file goes through the same upload observable as the avatar, and
            // CoverSaveMapper writes the result into cover.
            o = LorreroUploadUtil().getUploadTribeAvatorObservable(localTribeCover, upProgressListener)
                .subscribeOn(
                    Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService())
                )
                .observeOn(
                    Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService())
                )
                .flatMap(CoverSaveMapper(tribe, this, newDes))
        } else { //头像、封面都上传完成后再保存
            // zip waits for both uploads and then calls the combiner once, and only the cover
            // upload reports progress. The combiner returns the save call itself, so zip emits an
            // Observable of Observables, which flatMap with SaveResultPassThrough flattens.
            o = Observable.zip<ImageUploadResult, ImageUploadResult, Observable<Base<Boolean>>>(
                LorreroUploadUtil().getUploadTribeAvatorObservable(localTribeAvator, null),
                LorreroUploadUtil().getUploadTribeAvatorObservable(localTribeCover, upProgressListener),
                AvatarCoverSaveCombiner(tribe, this, newDes)
            )
                .flatMap(SaveResultPassThrough())
        }
        // This scheduling wraps every branch, and the resulting disposable is handed to addTask.
        addTask(
            o.subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(SaveTribeObserver(tribe, newDes, this))
        )
    }

    /**
     * Stores host plus relative url as the tribe's avatar. It then returns the save call, which
     * keeps the existing cover.
     */
    internal class AvatarSaveMapper(private val tribe: TribeBean, private val presenter:TribeEditPresenter, private val newDes: String) :
        Function<ImageUploadResult, ObservableSource<Base<Boolean>>> {
        override fun apply(t: ImageUploadResult): ObservableSource<Base<Boolean>> {
            tribe.avatar = t.upyunHost + t.url
            return presenter.tribeService.saveTribe(tribe.id, newDes, tribe.avatar, tribe.cover)
        }

    }

    internal class CoverSaveMapper(private val tribe: TribeBean, private val presenter: TribeEditPresenter, private val newDes: String) :
        Function<ImageUploadResult, ObservableSource<Base<Boolean>>> {
        override fun apply(t: ImageUploadResult): ObservableSource<Base<Boolean>> {
            tribe.cover = t.upyunHost + t.url
            return presenter.tribeService.saveTribe(tribe.id, newDes, tribe.avatar, tribe.cover)
        }

    }

    internal class AvatarCoverSaveCombiner(
        private val tribe: TribeBean,
        private val presenter: TribeEditPresenter,
        private val newDes: String
    ) : BiFunction<ImageUploadResult, ImageUploadResult, Observable<Base<Boolean>>> {
        override fun apply(
            avatorImageUploadResult: ImageUploadResult,
            coverImageUploadResult: ImageUploadResult
        ): Observable<Base<Boolean>> {
            tribe.cover = coverImageUploadResult.upyunHost + coverImageUploadResult.url
            tribe.avatar = avatorImageUploadResult.upyunHost + avatorImageUploadResult.url
            return presenter.tribeService.saveTribe(tribe.id, newDes, tribe.avatar, tribe.cover)
        }

    }
    /**
     * Returns its input unchanged, so flatMap subscribes to the inner save call.
     */
    internal class SaveResultPassThrough : Function<Observable<Base<Boolean>>, Observable<Base<Boolean>>> {
        override fun apply(t: Observable<Base<Boolean>>): Observable<Base<Boolean>> {
            return t
        }
    }
    private class SaveTribeObserver(
        private val tribe: TribeBean,
        private val newDes: String,
        private val presenter: TribeEditPresenter
    ) :
        ResultObserver<Base<Boolean>>() {
        /**
         * The description is copied into the tribe only after a result arrives, while avatar and
         * cover were already set by the mappers. The same tribe goes to the view and to the
         * "updata_tribe" channel.
         */
        override fun onNext(t: Base<Boolean>) {
            tribe.tribe_des = newDes
            if (null != presenter.tribeEditView) {
                presenter.tribeEditView.onTribeLoaded(tribe)
            }

            LiveDataBus.getInstance().getChannel("updata_tribe").postValue(TribeUpdateEvent(tribe))
        }

        /**
         * Base ResultObserver handling runs first, then the view gets the error. The tribe keeps
         * any avatar or cover a mapper already wrote.
         */
        override fun onError(e1: Throwable) {
            super.onError(e1)
            if (null != presenter.tribeEditView) {
                presenter.tribeEditView.onTribeError(e1)
            }
        }
    }
}
