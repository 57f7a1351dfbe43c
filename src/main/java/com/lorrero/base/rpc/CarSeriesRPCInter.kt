/*
 * Contract for adding a car series to the user's garage, with the outcome reported through
 * OnAddGarageListener.
 */
package com.lorrero.base.rpc

import com.lorrero.base.entity.garage.GarageResult
import com.lorrero.base.presenter.BasePresenterImpl

interface CarSeriesRPCInter{
    interface OnAddGarageListener {
        fun onAddGarageSuc(garage: GarageResult)
        fun onAddGarageFail(throwable: Throwable?)
    }

    /**
     * The listener is nullable, and the call also returns a BasePresenterImpl.
     */
    fun addCar2MyGarage(carSeriesId: Int, onAddGarageListener: OnAddGarageListener?): BasePresenterImpl
}
