package com.lorrero.base.bean

import com.google.gson.annotations.SerializedName
import com.lorrero.base.entity.advert.AdvertBean

/**
 * The ads of one ad place (identifier).
 */
class AdvertRespose {

    @SerializedName("identifier")
    var identifier: String? = null

    @SerializedName("ads")
    var ads: List<AdvertBean> = emptyList()
}
