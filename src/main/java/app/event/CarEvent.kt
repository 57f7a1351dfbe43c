/*
 * Event wrapping one non-null CarBean, timestamped by BaseEvent at construction.
 */
package app.event

import com.lorrero.base.entity.garage.CarBean

class CarEvent(val car: CarBean) : BaseEvent()
