/*
 * Reports the outcome of a join-wish request on the wish_join_sportevent LiveDataBus channel. A
 * response posts the requested state and an error posts the inverted state, both tagged with the
 * event id.
 */
package com.lorrero.sportevent.presenter

import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.Base
import app.event.SportWishEvent
import observer.ResultObserver

class JoinStateObserver (private val sportEventId: Int, private val isWish: Boolean) :ResultObserver<Base<Any>>(){

    override fun onNext(t: Base<Any>) {
        LiveDataBus.getInstance().getTypedChannel("wish_join_sportevent",SportWishEvent::class.java)
            .postValue(SportWishEvent(sportEventId,isWish))
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // For example, a failed request with isWish=true posts SportWishEvent(sportEventId,
        // false).
        LiveDataBus.getInstance().getTypedChannel("wish_join_sportevent",SportWishEvent::class.java)
            .postValue(SportWishEvent(sportEventId,!isWish))
    }
}
