/*
 * Pairs a presenter that fetches car brands and pages car-series searches with a view that
 * receives brand lists, search results or search errors, each search outcome tagged with its
 * request's start offset.
 */
package com.lorrero.lorrero.presenter.car

import com.lorrero.base.entity.car.CarBrand
import com.lorrero.base.entity.garage.SerieBean
import com.lorrero.lorrero.base.BasePresenter
import com.lorrero.base.ui.BaseView

interface BrandContract{
    interface Presenter : BasePresenter<View> {
        fun getCarBrands()
        fun searchCars(keyword: String, start: Int)
    }


    interface View : BaseView {
        fun showCarBrands(carBrand: List<CarBrand>)
        fun showSearchResults(carSeries: List<SerieBean>, start: Int)
        fun onSearchError(message: String, start: Int)
    }
}
