/*
 * Empty default callbacks for the success and failure of a car parameter list load.
 */
package app.carseries

import com.lorrero.carseries.bean.CarParamResponse

abstract class CarParamListener {
    open fun onLoadCarParamListSuc(data: CarParamResponse) {}
    open fun onLoadCarParamListFail(e: Throwable) {}
}
