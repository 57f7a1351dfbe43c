/*
 * Event carrying a sportEventId and whether it is wished, both mutable.
 */
package com.lorrero.base.event

class WishJoinSportEvent(var sportEventId: Int, var isWish:Boolean) : BaseLiveDataEvent()
