/*
 * Carries a uid, a TribeBean and isQuiteSuc, which defaults to true when it is omitted.
 */
package com.lorrero.base.event

import com.lorrero.base.entity.tribe.TribeBean

class QuiteTribeEvent(var uid: Int, var tribeBean: TribeBean, var isQuiteSuc: Boolean = true) :
    BaseLiveDataEvent() {
}
