/*
 * Callback base for car-series screens. Each load or action has a success hook and a failure hook,
 * and all of them are empty by default. A subclass overrides only the outcomes it cares about and
 * ignores the rest.
 */
package com.lorrero.carseries.view

import com.lorrero.base.entity.car.CarSeriesAblumBean
import com.lorrero.base.entity.garage.GarageResult
import com.lorrero.base.entity.garage.SerieBean
import com.lorrero.carseries.bean.CarSeriesDetailResponse
import com.lorrero.carseries.bean.CarSeriesRelevantResponse

abstract class CarSeriesView {

    /**
     * An override must stay generic in T itself, so it can only inspect data through runtime type
     * checks.
     */
    open fun <T> onLoadCarRecDataListSuc(data: T, start: Int) {}

    open fun onLoadCarRecDataListFail(e: Throwable, start: Int) {}

    /**
     * start is passed on success and on failure alike, so an override receives the same start
     * value for either outcome.
     */
    open fun onLoadSeriesAblumListSuc(albums: List<CarSeriesAblumBean?>, start: Int) {}

    open fun onLoadSeriesAblumListFail(e: Throwable, start: Int) {}

    open fun showCarSeries(list: List<SerieBean?> ){}

    open fun loadCarSeriesFail(e: Throwable){}

    open fun loadRecCarSeriesSuc(series: List<SerieBean>){}

    open fun loadRecCarSeriesFail(e: Throwable){}

    open fun onLoadRecCarSerieList(list: List<SerieBean>){}

    open fun onLoadRecCarSerieListFail(e: Throwable){}

    open fun onAddNextCarSuc(){}
    open fun onAddNextCarFail(e: Throwable){}

    open fun onCarSeriesDetailFail(e: Throwable) {}

    open fun onCarSeriesDetailLoad(data: CarSeriesDetailResponse){}

    open fun onCarSeriesRelevantFail(e: Throwable) {}

    open fun onCarSeriesRelevantLoad(data: CarSeriesRelevantResponse){}

    open fun onAddGarageSuc(data: GarageResult){}

    open fun onAddGarageFail(e: Throwable){}
}
