/*
 * Gson model pairing a product count with the products list; missing keys keep 0 and an empty
 * list.
 */
package com.lorrero.store.bean

import com.lorrero.base.entity.store.ProductBean
import com.google.gson.annotations.SerializedName

class ProductListResponse {
    @SerializedName("count")
    var count: Int = 0
    @SerializedName("products")
    var products: List<ProductBean> = ArrayList()
}
