/*
 * Gson model for a shop list response; shops stays empty when the key is absent.
 */
package com.lorrero.store.bean

import com.lorrero.base.entity.store.offline.OffLineShop
import com.google.gson.annotations.SerializedName

class CategoryShopListResponse {

    @SerializedName("shops")
    var shops: List<OffLineShop> = ArrayList()

}
