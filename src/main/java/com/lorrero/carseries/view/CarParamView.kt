/*
 * Callbacks for loading car parameters. Both default to no-ops, so a subclass overrides only the
 * outcome it handles.
 */
package com.lorrero.carseries.view

import com.lorrero.carseries.bean.CarParamResponse

abstract class CarParamView {

    open fun onLoadCarParamListSuc(data: CarParamResponse) {}

    open fun onLoadCarParamListFail(e: Throwable) {}
}
