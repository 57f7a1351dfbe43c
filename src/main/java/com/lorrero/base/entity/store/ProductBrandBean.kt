/*
 * Gson-mapped product brand; a non-empty logo here is what ProductBean.productShowImage prefers
 * over product images.
 */
package com.lorrero.base.entity.store

import com.google.gson.annotations.SerializedName

class ProductBrandBean {

    @SerializedName("id")
    var id:Int = 0

    @SerializedName("status")
    var status:Int = 0

    @SerializedName("name")
    var name:String = ""

    @SerializedName("logo")
    var logo:String = ""

    /**
     * Read as a String here, unlike the Int userId fields in the other beans.
     */
    @SerializedName("userId")
    var userId:String = ""

    @SerializedName("nameAbbr")
    var nameAbbr:String = ""

    @SerializedName("created_at")
    var created_at:String = ""

}
