/*
 * Converts map lookup results into FeedPoiModel objects. Reverse-geocoded data goes through
 * addressComponentAdInfo2FeedPoi, which takes the place names from the private
 * addressComponent2FeedPoi and then adds the city code and coordinates; search results go through
 * poi2FeedPoi. The helper holds no state, so calls can come in any order.
 */
package com.lorrero.map.ui

import com.lorrero.base.entity.location.FeedPoiModel
import com.lorrero.map.bean.AdInfo
import com.lorrero.map.bean.OrientateResponse
import com.lorrero.map.bean.Poi

class LocationConvertHelper {
    private fun addressComponent2FeedPoi(addressComponent: OrientateResponse.AddressComponent?): FeedPoiModel {
        val feedPoiModel = FeedPoiModel()
        // A non-empty city wins over locality. replace removes every "市" or "省", not just a
        // trailing one; for example, province "广东省" and city "深圳市" give the title "广东·深圳".
        if (addressComponent != null && addressComponent.city != null && (addressComponent.city?.length!! > 0)) {
            val locality =
                addressComponent.city?.replace("市", "")
            val nation =
                addressComponent.province?.replace("省", "")
                    ?.replace("市", "")

            // Equal names give a single title. For example, city "北京市" and province "北京市" both
            // strip to "北京". A null province also gives the city alone. Otherwise the title is
            // "province·city".
            if (nation == null || locality == nation) {
                feedPoiModel.title = locality ?: ""
            } else {
                feedPoiModel.title = nation + "·" + locality

            }
            feedPoiModel.province = nation ?: ""
            feedPoiModel.city = locality ?: ""

        } else if (addressComponent != null && addressComponent.locality != null && (addressComponent.locality?.length!! > 0)) {
            val locality =
                addressComponent.nation
            val nation =
                addressComponent.locality
            feedPoiModel.title = locality + "·" + nation
            if (locality == "Ocean") {
                feedPoiModel.title = ""
            }
            feedPoiModel.province = locality
            feedPoiModel.city = nation
        }
        return feedPoiModel
    }


     fun addressComponentAdInfo2FeedPoi(
        addressComponent: OrientateResponse.AddressComponent?,
        adInfo: AdInfo?
    ): FeedPoiModel {
        // addressComponent2FeedPoi sets no pid or coordinates, so these come only from adInfo. A
        // null adInfo or location leaves pid empty and the coordinates at 0.0.
        val feedPoiModel = addressComponent2FeedPoi(addressComponent)
        feedPoiModel.pid = adInfo?.cityCode ?: ""
        feedPoiModel.lat = adInfo?.location?.lat ?: 0.0
        feedPoiModel.lng = adInfo?.location?.lng ?: 0.0
        return feedPoiModel
    }


     /**
      * A missing location gives 0.0 coordinates, and a missing adInfo leaves province, city and
      * adcode empty.
      */
     fun poi2FeedPoi(poi :Poi):FeedPoiModel{
        val feedPoiModel = FeedPoiModel()
        feedPoiModel.lat = poi.location?.lat ?: 0.0
        feedPoiModel.lng = poi.location?.lng ?: 0.0
        feedPoiModel.pid = poi.id
        feedPoiModel.title = poi.title
        feedPoiModel.address = poi.address
        feedPoiModel.province = poi.adInfo?.province ?: ""
        feedPoiModel.city = poi.adInfo?.city ?: ""
        feedPoiModel.adcode = poi.adInfo?.adcode ?: ""
        return feedPoiModel
    }

}
