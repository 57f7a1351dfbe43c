/*
 * Event carrying a uid, a tribe and a quit result flag that defaults to true.
 */
package app.event

import com.lorrero.base.entity.tribe.TribeBean

class TribeQuitEvent(val uid: Int, val tribe: TribeBean, val isQuitSuccess: Boolean = true) : BaseEvent()
