/*
 * Gson-mapped holder of a name and two image strings from keys image_example and image_watermark.
 */
package com.lorrero.base.entity.feed

import com.google.gson.annotations.SerializedName

class MagazineCoverBean {
    @SerializedName("name")
    var name: String= ""

    @SerializedName("image_example")
    var imageExample: String = ""

    @SerializedName("image_watermark")
    var imageWatermark: String = ""
}
