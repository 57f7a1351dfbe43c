/*
 * Converts two kinds of location data into a FeedPoiModel: a search Poi, or an address component
 * together with its AdInfo. Missing coordinates become 0.0 and missing region strings in fromPoi
 * become empty. fromAddressAndAdInfo first builds the title, province and city through
 * buildAddressModel. It then overwrites pid and the coordinates from the AdInfo. The class holds
 * no state.
 */
package com.lorrero.map.ui

import com.lorrero.base.entity.location.FeedPoiModel
import com.lorrero.map.bean.AdInfo
import com.lorrero.map.bean.OrientateResponse
import com.lorrero.map.bean.Poi

/**
 * PoiModelMapper 负责把地址组件/POI 的不同数据源转换为统一的 FeedPoiModel。
 */
class PoiModelMapper {

    fun fromPoi(poi: Poi): FeedPoiModel {
        return FeedPoiModel().apply {
            lat = poi.location?.lat ?: 0.0
            lng = poi.location?.lng ?: 0.0
            pid = poi.id
            title = poi.title
            address = poi.address
            province = poi.adInfo?.province ?: ""
            city = poi.adInfo?.city ?: ""
            adcode = poi.adInfo?.adcode ?: ""
        }
    }

    fun fromAddressAndAdInfo(
        addressComponent: OrientateResponse.AddressComponent?,
        adInfo: AdInfo?
    ): FeedPoiModel {
        val poi = buildAddressModel(addressComponent)
        // Here pid takes the AdInfo city code, not a POI id.
        poi.pid = adInfo?.cityCode ?: ""
        poi.lat = adInfo?.location?.lat ?: 0.0
        poi.lng = adInfo?.location?.lng ?: 0.0
        return poi
    }

    private fun buildAddressModel(
        addressComponent: OrientateResponse.AddressComponent?
    ): FeedPoiModel {
        val poi = FeedPoiModel()

        val city = addressComponent?.city
        // The city branch wins whenever the city is non-empty, and the nation/locality branch is
        // only the fallback. If neither branch applies, the model comes back with title, province
        // and city left at their FeedPoiModel defaults.
        if (addressComponent != null && !city.isNullOrEmpty()) {
            // replace removes every occurrence of the character, not only a trailing one.
            val cityName = city.replace("市", "")
            val provinceName = addressComponent.province
                .replace("省", "")
                .replace("市", "")
            // For example, "北京市"/"北京市" both strip to "北京", so the title is just "北京". "广东省"/"广州市"
            // give "广东·广州".
            poi.title = if (cityName.equals(provinceName)) {
                cityName
            } else {
                provinceName + "·" + cityName
            }
            poi.province = provinceName
            poi.city = cityName
        } else if (addressComponent != null &&
            !addressComponent.locality.isNullOrEmpty()
        ) {
            val nation = addressComponent.nation
            val locality = addressComponent.locality
            poi.title = nation + "·" + locality
            // For "Ocean" only the title is cleared, while province and city still receive the
            // nation and locality.
            if (nation == "Ocean") {
                poi.title = ""
            }
            poi.province = nation
            poi.city = locality
        }
        return poi
    }
}
