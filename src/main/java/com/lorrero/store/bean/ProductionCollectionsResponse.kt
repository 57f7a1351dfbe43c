/*
 * Gson model holding the collections list, which stays empty if the response has no collections
 * key.
 */
package com.lorrero.store.bean

import com.lorrero.base.entity.store.ProductCollectionBean
import com.google.gson.annotations.SerializedName

class ProductionCollectionsResponse {
    @SerializedName("collections")
    var collections: List<ProductCollectionBean> = ArrayList()
}
