package com.lorrero.base.entity.advert

import com.google.gson.annotations.SerializedName

/**
 * The ads of one ad place (identifier), as a list of several places returns them.
 */
class AdvertSeriesBean {

    @SerializedName("identifier")
    var identifier: String? = null

    @SerializedName("ads")
    var ads: List<AdvertBean> = emptyList()
}
