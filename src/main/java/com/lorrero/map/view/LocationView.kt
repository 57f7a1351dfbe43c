/*
 * Callback base for location lookups. Every method has an empty body, so a screen overrides only
 * the results it handles. Orientate and search callbacks pass a page_index along with the response
 * or error.
 */
package com.lorrero.map.view

import com.lorrero.base.entity.location.FeedPoiModel
import com.lorrero.map.bean.LocationSearchResponse
import com.lorrero.map.bean.OrientateResponse

open class LocationView {
    open fun onOrientateListFail(e: Throwable, page_index: Int) {

    }

    open fun onOrientateListSuc(orientateResponse: OrientateResponse, page_index: Int) {

    }

    open fun onSearchLocationListSuc(locationSearchResponse: LocationSearchResponse, page_index: Int) {

    }


    open fun onSearchLocationListFail(e: Throwable, page_index: Int) {
    }

    open fun onGetMapBoxOrientateListSuc(t: List<FeedPoiModel>) {
    }

    open fun onSearchMapboxLocationSuc(t: List<FeedPoiModel>) {
    }

}
