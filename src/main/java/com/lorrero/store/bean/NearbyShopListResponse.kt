/*
 * Gson model for nearby shops: a total count plus the shops in data, both keeping defaults when
 * absent.
 */
package com.lorrero.store.bean

import com.lorrero.base.entity.store.offline.OffLineShop
import com.google.gson.annotations.SerializedName

class NearbyShopListResponse {

    @SerializedName("total")
    var total: Int = 0
    @SerializedName("data")
    var data: List<OffLineShop> = ArrayList()
}
