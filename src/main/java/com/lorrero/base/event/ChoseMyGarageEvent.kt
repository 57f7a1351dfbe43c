/*
 * Carries a ChoseCarBean, a nested class holding a car id, name and year.
 */
package com.lorrero.base.event

class ChoseMyGarageEvent(var choseCarBean: ChoseCarBean) : BaseLiveDataEvent() {

    /**
     * This class is nested, not inner, so it can be built without an event instance.
     */
    class ChoseCarBean(var carId : Int,var carName : String,var carYear : String)
}
