/*
 * Holds one sticker category mapped from JSON by Gson, with each field bound to the key in its
 * annotation and starting at zero or an empty string.
 */
package com.lorrero.base.entity.feed

import com.google.gson.annotations.SerializedName

class StickerCategory {
    @SerializedName("id")
    var id = 0

    @SerializedName("sort")
    var sort = 0

    @SerializedName("status")
    var status = 0

    @SerializedName("created_at")
    var createdAt = ""

    @SerializedName("description")
    var description: String = ""

    @SerializedName("image")
    var image: String = ""

    @SerializedName("name")
    var name: String = ""
}
