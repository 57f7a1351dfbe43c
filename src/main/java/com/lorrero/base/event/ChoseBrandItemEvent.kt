/*
 * Carries a chosen CarBrand and an activityAddress string; both are required and mutable.
 */
package com.lorrero.base.event

import com.lorrero.base.entity.car.CarBrand

class ChoseBrandItemEvent(var carBrand: CarBrand, var activityAddress: String) : BaseLiveDataEvent() {
}
