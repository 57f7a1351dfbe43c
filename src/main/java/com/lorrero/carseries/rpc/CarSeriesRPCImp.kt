/*
 * Connects CarSeriesRPCInter to the car-series presenter layer. addCar2MyGarage wraps the optional
 * caller listener in a CarSeriesListener and builds a CarColorPresenter with it. It then calls
 * addGarage(carId) inside apply, so the presenter it returns has already started the request.
 */
package com.lorrero.carseries.rpc

import com.lorrero.base.entity.garage.GarageResult
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.rpc.CarSeriesRPCInter
import com.lorrero.carseries.presenter.CarColorPresenter
import app.carseries.CarSeriesListener

class CarSeriesRPCImp : CarSeriesRPCInter {

    override fun addCar2MyGarage(carId: Int, onAddGarageListener: CarSeriesRPCInter.OnAddGarageListener?): BasePresenterImpl {
        return CarColorPresenter(object : CarSeriesListener() {
            override fun onAddGarageSuc(data: GarageResult) {
                // Each callback runs the base handler first and then forwards to the caller. With
                // a null listener, only the base handler runs.
                super.onAddGarageSuc(data)
                onAddGarageListener?.onAddGarageSuc(data)
            }

            override fun onAddGarageFail(e: Throwable) {
                super.onAddGarageFail(e)
                onAddGarageListener?.onAddGarageFail(e)
            }
        }).apply {
            addGarage(carId)
        }
    }
}
