/*
 * Runs the network calls behind tribe membership screens: paged member lists, paged pending join
 * applications, sending a join request and approving or rejecting an application. Each request
 * subscribes on an executor from ThreadManager, delivers on the Android main thread and is
 * registered through addTask. Results for lists and join requests go to the nullable view, which
 * onDetch sets to null so later results are dropped. Decisions on applications never reach the
 * view; ApplyResultObserver updates the application bean and broadcasts it on the
 * "tribe_apply_handle" LiveDataBus channel instead.
 */
package com.lorrero.tribe.presenter

import com.lorrero.tribe.model.rest.services.TribeService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.tribe.ApplyJoinTribeBean
import com.lorrero.base.entity.tribe.TribeBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.module.rest.respository.LorreroWxApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import com.lorrero.tribe.R
import com.lorrero.tribe.presenter.TribeMemberView
import app.event.ApplyJoinTribeEvent
import observer.ResultObserver

class TribeMemberPresenter(var view: TribeMemberView?) : BasePresenterImpl() {

    /**
     * Only the member list goes through the wx repository; both services are created once, when
     * the presenter is constructed.
     */
    private val wxService: TribeService = LorreroWxApiRepo().create(TribeService::class.java)
    /**
     * Used for the apply list, join requests and application decisions.
     */
    private val apiService: TribeService = LorreroApiRepo().create(TribeService::class.java)

    /**
     * position is the start offset of the page (callers pass the count already loaded) and page is
     * its size. position is also passed back so the view can tell which request produced each result.
     */
    fun loadTribeMemberList(tribeId: Int, position: Int, page: Int) {
        // Each call asks ThreadManager for a new executor service to run the request on.
        addTask(wxService.getTribeMember(tribeId, position, page).subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<MutableList<User>>>() {
                    override fun onNext(t: Base<MutableList<User>>) {
                        // The payload is passed on as returned, with position echoed so the view
                        // can place the page, for example appending after the 20 members already
                        // shown.
                        view?.onLoadTribeMemberListSuc(t.data, position)
                    }

                    override fun onError(e: Throwable) {
                        // ResultObserver's own error handling runs before the view hears of the
                        // failure.
                        super.onError(e)
                        view?.onLoadTribeMemberListFail(e, position)
                    }

                }))
    }

    /**
     * Same paging contract as loadTribeMemberList (position is the offset, page the size, position
     * echoed back), but through the api repository.
     */
    fun loadApplyList(tribeId: Int, position: Int, page: Int) {
        addTask(
            apiService.getApplyList(tribeId, position, page)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<List<ApplyJoinTribeBean>>>() {
                    public override fun onNext(t: Base<List<ApplyJoinTribeBean>>) {
                        if (view != null) {
                            view?.onLoadedApplyListSuc(t.data, position)
                        }
                    }

                    public override fun onError(e: Throwable) {
                        super.onError(e)
                        if (view != null) {
                            view?.onLoadedApplyListFail(e, position)
                        }
                    }
                })
        )
    }

    /**
     * reason may be null and is forwarded unchanged; the view gets tribeId back on both outcomes.
     */
    fun postJoinApply(tribeId:Int, reason:String?) {
        addTask(
                apiService.applyJoinTribe(tribeId, reason).subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : ResultObserver<Base<Any>>() {
                            public override fun onNext(t: Base<Any>) {
                                if (view != null) {
                                    view?.onJoinApplyPostSuc(tribeId)
                                }
                            }

                            public override fun onError(e: Throwable) {
                                super.onError(e)
                                if (view != null) {
                                    view?.onJoinApplyPostFail(tribeId, e)
                                }
                            }
                        })
        )
    }

    fun handleJoinApply(applyJoinTribeBean:ApplyJoinTribeBean, approved:Boolean, reason:String?) {
        // The decision is sent as a number, approved true giving 1 and false giving 0, together
        // with the tribe and user ids taken from the application bean.
        addTask(apiService.passApply(applyJoinTribeBean.tribeId, applyJoinTribeBean.userId, if (approved) 1 else 0, reason)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ApplyResultObserver(approved, applyJoinTribeBean)))
    }

    /**
     * Clearing view makes every pending callback a no-op; the presenter must not be used for view
     * updates after this.
     */
    override fun onDetch() {
        super.onDetch()
        view = null
    }

    /**
     * Mutates the application bean it was given and posts that same instance on both success and
     * failure, so listeners tell the outcome by bean.status.
     */
    internal class ApplyResultObserver(private val approved:Boolean, private val bean:ApplyJoinTribeBean) : ResultObserver<Base<Any>>() {
        public override fun onNext(t:Base<Any>) {
            if (approved) {
                // Only a successful call changes status; on failure the bean keeps whatever status
                // it had.
                bean.status = TribeBean.ApplyStatu.APPLY_PASS.tag
            } else {
                bean.status = TribeBean.ApplyStatu.APPLY_REJECT.tag
            }
            LiveDataBus.getInstance().getTypedChannel("tribe_apply_handle", ApplyJoinTribeEvent::class.java).postValue(ApplyJoinTribeEvent(bean))
        }

        public override fun onError(e: Throwable) {
            super.onError(e)
            // After the toast the unchanged bean is still broadcast, so listeners can restore
            // their row for it.
            ToastUtils.showShort(R.string.handel_fail_please_try_again)
            LiveDataBus.getInstance().getTypedChannel("tribe_apply_handle", ApplyJoinTribeEvent::class.java).postValue(ApplyJoinTribeEvent(bean))
        }
    }
}
