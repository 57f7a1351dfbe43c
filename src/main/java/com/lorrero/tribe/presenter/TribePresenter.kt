/*
 * Loads tribe lists by type, one tribe's details and the tribes a user belongs to, and performs
 * quitting a tribe, a leader removing a member and removing a feed from a tribe. Requests run on
 * executors from ThreadManager; the list and detail calls also strip the Base wrapper in a map
 * step on a second executor before switching to the main thread. Results go to the nullable view,
 * which onDetch clears. Quit and member removal also post TribeQuitEvent on the "quite_tribe"
 * channel, and feed removal posts FeedTribeEvent through RemoveFeedObserver, which reads the view
 * through its presenter reference at result time.
 */
package com.lorrero.tribe.presenter

import com.lorrero.tribe.model.rest.services.TribeService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.lorrero.tribe.view.TribeView
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.tribe.TribeBean
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroWxApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import com.lorrero.tribe.R
import app.event.FeedTribeEvent
import app.event.TribeQuitEvent
import observer.ResultObserver
import session.UserSession

/**
 * presenter
 */
class TribePresenter(private var view: TribeView?) : BasePresenterImpl() {

    /**
     * Backing field for service; stays null until service is first read.
     */
    private var tribeService: TribeService? = null

    /**
     * Creates the wx service on first access and returns that same instance on every later call.
     */
    private val service: TribeService
        get() {
            if (tribeService == null) {
                tribeService = LorreroWxApiRepo().create(TribeService::class.java)
            }
            return tribeService!!
        }

    /**
     * refesh is sent as 1 or 0; typeId is echoed to both callbacks so the view knows which type's
     * list the result belongs to.
     */
    fun loadTribeList(typeId: Int, page: Int, refesh: Boolean) {
        addTask(service.loadTribeList(typeId, page, if (refesh) 1 else 0).subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map { Companion.unwrapListBase(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<List<TribeBean>>() {

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        if (view != null) {
                            view?.onLoadTribeListFail(e, typeId)
                        }
                    }

                    override fun onNext(beanList: List<TribeBean>) {
                        if (view != null) {
                            view?.onLoadTribeListSuccess(beanList, typeId)
                        }
                    }
                }))
    }

    override fun onDetch() {
        super.onDetch()
        view = null
    }

    /**
     * The server answers with a list; only its first element is treated as the tribe.
     */
    fun loadTribeInfo(tribeId: Int) {
        addTask(service.getTribeInfo(tribeId).subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map { Companion.unwrapBaseList(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<List<TribeBean>>() {

                    public override fun onError(e: Throwable) {
                        super.onError(e)
                        view!!.onLoadTribeInfoFail(e, tribeId)
                    }

                    public override fun onNext(beanList: List<TribeBean>) {
                        // An empty list counts as failure and is reported with a null throwable,
                        // so onLoadTribeInfoFail must accept null.
                        if (!beanList.isEmpty()) {
                            if (view != null) {
                                // With two tribes returned, for example, only the one at index 0
                                // is shown.
                                view!!.onLoadTribeInfoSuc(beanList[0])
                            }
                        } else {
                            if (view != null) {
                                view!!.onLoadTribeInfoFail(null, tribeId)
                            }
                        }
                    }
                }))
    }

    /**
     * No map step here: the Base is delivered to the main thread and its data handed to the view
     * as is.
     */
    fun loadUserTribeList(userId: Int) {
        addTask(service.loadTribesOfUser(userId).subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : ResultObserver<Base<MutableList<TribeBean>>>() {
                    public override fun onNext(listBase: Base<MutableList<TribeBean>>) {
                        if (view != null) {
                            view?.onLoadUserTribeListSuc(listBase.data)
                        }
                    }

                    public override fun onError(e: Throwable) {
                        super.onError(e)
                        if (view != null) {
                            view?.onLoadUserTribeListFail(e)
                        }
                    }
                }))
    }

    fun quitTribe(tribeBean: TribeBean) {
        addTask(service.quitTribe(tribeBean.getId()).subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : ResultObserver<Base<out Any>>() {

                    public override fun onNext(objectBase: Base<out Any>) {
                        if (view != null) {
                            // The view is told before the bean's level changes and before the
                            // event is posted.
                            view?.quitTribeSuc(tribeBean)
                        }
                        // After a successful quit the bean is marked NORMAL and broadcast with the
                        // current session user's id, so other screens can drop the membership.
                        tribeBean.setLevel(TribeBean.TribeRelationType.NORMAL.tag)
                        LiveDataBus.getInstance().getTypedChannel("quite_tribe", TribeQuitEvent::class.java)
                                .postValue(TribeQuitEvent(UserSession.getInstance().userId, tribeBean))
                    }

                    public override fun onError(e: Throwable) {
                        super.onError(e)
                        if (view != null) {
                            view?.quitTribeFail(e)
                        }
                        // On failure the bean is marked MEMBER, and the event carries an extra
                        // false argument that sets it apart from the two-argument event posted on
                        // success.
                        tribeBean.setLevel(TribeBean.TribeRelationType.MEMBER.tag)
                        ToastUtils.showShort(R.string.quite_tribe_fail)
                        LiveDataBus.getInstance().getTypedChannel("quite_tribe", TribeQuitEvent::class.java)
                                .postValue(TribeQuitEvent(UserSession.getInstance().userId, tribeBean, false))
                    }
                }))
    }

    /**
     * The id of tribeBean is what is sent as the second argument and what the callbacks report
     * back; the broadcast uses tribeId where quitTribe passes the session user id.
     */
    fun removeUserFromTribe(tribeId: Int, tribeBean: TribeBean) {
        addTask(service.leadRemoveMember(tribeId, tribeBean.getId(), 0).subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<out Any>>() {
                    public override fun onNext(t: Base<out Any>) {
                        if (view != null) {
                            view!!.onLeaderRemoveUserSuc(tribeId, tribeBean.getId())
                        }
                        // Posted even when the view has already been detached, so other listeners
                        // still learn of the removal.
                        LiveDataBus.getInstance().getTypedChannel("quite_tribe", TribeQuitEvent::class.java).postValue(TribeQuitEvent(tribeId, tribeBean))
                    }

                    public override fun onError(e: Throwable) {
                        super.onError(e)
                        if (view != null) {
                            view!!.onLeaderRemoveUserFail(tribeId, tribeBean.getId(), e)
                        }
                        // The failure reuses the quit failure message and posts the three-argument
                        // event with false.
                        ToastUtils.showShort(R.string.quite_tribe_fail)
                        LiveDataBus.getInstance().getTypedChannel("quite_tribe", TribeQuitEvent::class.java).postValue(TribeQuitEvent(tribeId, tribeBean, false))
                    }
                }))
    }

    /**
     * Only feedId goes to the server; tribeId is kept for the broadcast and the view callbacks.
     */
    fun removeFeedFromTribe(feedId: Int, tribeId: Int) {
        addTask(service.removeFeedFromTribe(feedId).subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(RemoveFeedObserver(feedId, tribeId, this)))
    }

    /**
     * Holds the presenter rather than its view so that view is read when the result arrives; after
     * onDetch the callbacks are skipped while the event and toast still go out.
     */
    private class RemoveFeedObserver internal constructor(private val feedId: Int, private val tribeId: Int, private val presenter: TribePresenter) : ResultObserver<Base<Any>>() {
        public override fun onNext(objectBase: Base<Any>) {
            // The event and the success toast come before the view callback.
            LiveDataBus.getInstance().getTypedChannel("remove_feed_from_tribe", FeedTribeEvent::class.java).postValue(FeedTribeEvent(feedId, tribeId))
            ToastUtils.showLong(R.string.remove_feed_from_tribe_suc)
            if (presenter.view != null) {
                presenter.view!!.onRemoveFeedFromTribeSuc(feedId, tribeId)
            }
        }

        public override fun onError(e: Throwable) {
            super.onError(e)
            ToastUtils.showLong(R.string.remove_feed_from_tribe_fail)
            if (presenter.view != null) {
                presenter.view!!.onRemoveFeedFromTribeFail(feedId, tribeId)
            }
        }
    }

    companion object {

        /**
         * Both helpers return the Base payload unchanged; loadTribeInfo uses this one and
         * loadTribeList the other.
         */
        private fun unwrapBaseList(baseList: Base<List<TribeBean>>): List<TribeBean> {
            return baseList.data
        }

        private fun unwrapListBase(listBase: Base<List<TribeBean>>): List<TribeBean> {
            return listBase.data
        }
    }
}
