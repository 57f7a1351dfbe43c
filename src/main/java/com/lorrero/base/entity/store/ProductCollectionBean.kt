/*
 * Gson-mapped collection of products with title, subtitle, cover and sort order; the products key
 * nests full ProductBean entries.
 */
package com.lorrero.base.entity.store

import com.google.gson.annotations.SerializedName

class ProductCollectionBean{

    @SerializedName("createTime")
    var createTime:Int = 0

    @SerializedName("id")
    var id:Int = 0

    @SerializedName("productCount")
    var productCount:Int = 0

    @SerializedName("sort")
    var sort:Int = 0

    @SerializedName("cover")
    var cover:String = ""

    @SerializedName("created_at")
    var createdAt:String = ""

    /**
     * productCount arrives as its own field and is not computed from this list, which stays empty
     * when the key is missing.
     */
    @SerializedName("products")
    var products:MutableList<ProductBean> = ArrayList()

    @SerializedName("startTime")
    var startTime:String = ""

    @SerializedName("subTitle")
    var subTitle:String = ""

    @SerializedName("title")
    var title:String = ""


}
