/*
 * Base class for car-series screen callbacks. Every method is open with an empty body, so a
 * subclass overrides only the success and failure calls it needs.
 */
package app.carseries

import com.lorrero.base.entity.car.CarSeriesAblumBean
import com.lorrero.base.entity.garage.GarageResult
import com.lorrero.base.entity.garage.SerieBean
import com.lorrero.carseries.bean.CarSeriesDetailResponse
import com.lorrero.carseries.bean.CarSeriesRelevantResponse

abstract class CarSeriesListener {
    open fun onLoadRecCarSerieList(list: List<SerieBean>) {}
    open fun onLoadRecCarSerieListFail(e: Throwable) {}

    open fun onAddNextCarSuc() {}
    open fun onAddNextCarFail(e: Throwable) {}

    open fun onAddGarageSuc(data: GarageResult) {}
    open fun onAddGarageFail(e: Throwable) {}

    open fun onCarSeriesDetailLoad(data: CarSeriesDetailResponse) {}
    open fun onCarSeriesDetailFail(e: Throwable) {}

    /**
     * The same type argument appears on both album callbacks, so a handler can match a failure to
     * the kind of request that made it.
     */
    open fun onLoadSeriesAblumListSuc(albums: MutableList<CarSeriesAblumBean>, type: Int) {}
    open fun onLoadSeriesAblumListFail(e: Throwable, type: Int) {}

    /**
     * Generic in T, so each caller chooses the type of data; start is passed through unchanged.
     */
    open fun <T> onLoadCarRecDataListSuc(data: T, start: Int) {}
    open fun onLoadCarRecDataListFail(e: Throwable, type: Int) {}

    open fun onCarSeriesRelevantLoad(data: CarSeriesRelevantResponse) {}
    open fun onCarSeriesRelevantFail(e: Throwable) {}


    open fun showCarSeries(list: List<SerieBean>) {}
    open fun loadRecCarSeriesSuc(series: List<SerieBean>) {}
    open fun loadRecCarSeriesFail(e: Throwable) {}

    /**
     * 加载车系失败
     */
    open fun loadCarSeriesFail(e: Throwable) {}

}
