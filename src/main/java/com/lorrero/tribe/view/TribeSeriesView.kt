/*
 * Empty callback hooks for loading tribe series; both outcomes also carry the requested start
 * offset.
 */
package com.lorrero.tribe.view

import com.lorrero.base.entity.garage.SerieBean

open class TribeSeriesView {

    open fun onLoadTribeSeriesSuc(seriesList: List<SerieBean?>, start: Int){

    }

    open fun onLoadTribeSeriesFail(e: Throwable, start: Int){

    }
}
