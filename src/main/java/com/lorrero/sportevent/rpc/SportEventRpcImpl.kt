/*
 * Bridges SportEventRpcInter to SportEventPresenter, building a new presenter with a null view for
 * each wishJoin call.
 */
package com.lorrero.sportevent.rpc

import com.lorrero.base.rpc.SportEventRpcInter
import com.lorrero.sportevent.presenter.SportEventPresenter

class SportEventRpcImpl : SportEventRpcInter {

    override fun wishJoin(sportEventId: Int, isWish: Boolean) {
        SportEventPresenter(null).updateJoinState(sportEventId, isWish)
    }
}
