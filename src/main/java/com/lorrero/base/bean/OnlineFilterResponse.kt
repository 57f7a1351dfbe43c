package com.lorrero.base.bean

import com.google.gson.annotations.SerializedName
import com.lorrero.base.entity.feed.ImageFilterBean

/**
 * The online config block of picture filters.
 */
class OnlineFilterResponse {

    @SerializedName("filters")
    var filters: List<ImageFilterBean> = emptyList()
}
