/*
 * Gson-mapped search response nesting a car_series object, which holds a total and a SerieBean
 * list.
 */
package com.lorrero.carseries.bean

import com.lorrero.base.entity.garage.SerieBean
import com.google.gson.annotations.SerializedName

class SearchCarSeriesResopnse {

    @SerializedName("car_series")
    var car_series: CarSeriesBean = CarSeriesBean()


    /**
     * Plain Gson target: Gson fills it from the field annotations alone.
     */
    class CarSeriesBean  {

        @SerializedName("total")
        var total: Int = 0
        @SerializedName("data")
        var data: MutableList<SerieBean> = mutableListOf()

    }

}
