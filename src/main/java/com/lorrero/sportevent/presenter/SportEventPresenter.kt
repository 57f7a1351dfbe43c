/*
 * Runs the sport event REST calls and hands their results to a SportEventCallback view. Each
 * method builds a request from SportEventService, subscribes on a ThreadManager executor, observes
 * on the Android main thread and registers the subscription with addTask. Join-state changes are
 * not sent to the view; they go through JoinStateObserver onto the bus. onDetch clears the view,
 * and every callback reaches it through a null-safe call, so results arriving after detach are
 * dropped.
 */
package com.lorrero.sportevent.presenter

import com.lorrero.base.entity.user.User
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import com.lorrero.sportevent.bean.NearEventListResponse
import observer.ResultObserver
import com.lorrero.sportevent.model.rest.SportEventService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.sportevent.SportEventCallback

class SportEventPresenter (sportEventView: SportEventCallback?) :BasePresenterImpl(){

    var view:SportEventCallback? = sportEventView
        private set
    /**
     * The service is created once per presenter and shared by all three requests.
     */
    private var service: SportEventService = LorreroApiRepo().create(SportEventService::class.java)

    fun loadNearEvents(latitude:Double,longitude:Double,range:Int) {
        addTask(service.getNearSportEventList(latitude,longitude,range)
            .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResultObserver<Base<NearEventListResponse>>() {
                override fun onNext(t: Base<NearEventListResponse>) {
                    // Unwraps Base and passes only the sport_events list to the view.
                    view?.onEventsLoaded(t.data.sport_events)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.onError(e)
                }
            }))
    }

    fun loadJoinedUsers(sportEventId: Int, page: Int, pageSize: Int) {
        addTask(service.getWishList(sportEventId, page, pageSize)
            .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResultObserver<Base<List<User>>>() {
                override fun onNext(t: Base<List<User>>) {
                    // The requested page is passed back with both data and errors, so the caller
                    // can match each result to its request.
                    view?.onUsersLoaded(t.data, page)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.onUsersError(e, page)
                }
            }))
    }

    fun updateJoinState(sportEventId: Int, isWish: Boolean) {
        // The boolean is sent to the service as one of its two join constants, and the original
        // boolean goes to JoinStateObserver for the bus event.
        val joinState = if (isWish) SportEventService.WISH_JOIN else SportEventService.NOT_WISH_JOIN
        addTask(service.wishJoin(sportEventId, joinState)
            .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(JoinStateObserver(sportEventId, isWish)))
    }

    override fun onDetch() {
        super.onDetch()
        // Dropping the view here is what turns later callbacks into no-ops.
        view = null
    }
}
