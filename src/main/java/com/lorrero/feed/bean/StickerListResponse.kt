/*
 * Gson bean holding a sticker count and the stickers array as a mutable list of StickerBean.
 */
package com.lorrero.feed.bean

import com.lorrero.base.entity.feed.StickerBean
import com.google.gson.annotations.SerializedName

class StickerListResponse {
    @SerializedName("count")
    var count = 0

    @SerializedName("stickers")
    var stickers:MutableList<StickerBean> = mutableListOf()


}
