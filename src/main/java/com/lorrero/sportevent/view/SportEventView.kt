/*
 * Callback base for sport event screens. Its empty defaults let subclasses override only what they
 * need. Wish list callbacks pass the start offset back for paging.
 */
package com.lorrero.sportevent.view

import com.lorrero.base.entity.sportEvent.SportEventBean
import com.lorrero.base.entity.user.User

open class SportEventView {

    open fun onNearSportEventListLoaded(data: List<SportEventBean>) {

    }

    open fun onNearSportEventListLoadFail(e: Throwable) {

    }

    open fun onWishListLoaded(data: List<User>, start: Int) {

    }

    open fun onWishListLoadedFail(e: Throwable, start: Int) {

    }


}
