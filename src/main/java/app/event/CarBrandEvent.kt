/*
 * Event pairing a CarBrand with an activity address string, both required.
 */
package app.event

import com.lorrero.base.entity.car.CarBrand

class CarBrandEvent(val carBrand: CarBrand, val activityAddress: String) : BaseEvent()
