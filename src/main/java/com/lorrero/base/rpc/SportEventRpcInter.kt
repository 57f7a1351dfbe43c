/*
 * Declares one call that sets whether the user wishes to join a sport event.
 */
package com.lorrero.base.rpc

interface SportEventRpcInter {
    /*
    * 赛事：我要参加
    * */
    fun wishJoin(sportEventId: Int, isWish: Boolean)
}
