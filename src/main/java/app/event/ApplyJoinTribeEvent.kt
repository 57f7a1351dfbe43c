/*
 * Event wrapping one ApplyJoinTribeBean; its creation time is stamped by BaseEvent.
 */
package app.event

import com.lorrero.base.entity.tribe.ApplyJoinTribeBean

class ApplyJoinTribeEvent(val applyJoinTribe: ApplyJoinTribeBean) : BaseEvent()
