/*
 * Event wrapping one non-null CityMsg, timestamped by BaseEvent.
 */
package app.event

import com.lorrero.base.entity.store.offline.CityMsg

class CityEvent(val city: CityMsg) : BaseEvent()
