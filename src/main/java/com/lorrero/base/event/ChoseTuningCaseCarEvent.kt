/*
 * Carries one non-null CarBean in a var property, so receivers may replace it.
 */
package com.lorrero.base.event

import com.lorrero.base.entity.garage.CarBean

class ChoseTuningCaseCarEvent(var car: CarBean) : BaseLiveDataEvent() {
}
