/*
 * Gson model where products is a nested object, not a list, that wraps a total and the data list.
 */
package com.lorrero.store.bean

import com.lorrero.base.entity.store.ProductBean
import com.google.gson.annotations.SerializedName

class SearchProductListResponse {

    @SerializedName("products")
    var products: ProductsBean = ProductsBean()

    /**
     * Absent keys leave total at 0 and data as an empty list.
     */
    class ProductsBean {

        @SerializedName("total")
        var total: Int = 0

        @SerializedName("data")
        var data: List<ProductBean> = ArrayList()
    }
}
