/*
 * Gson-mapped featured tag settings: a channel id and an all_lvl flag that defaults to false, plus
 * a converter subclass.
 */
package com.lorrero.base.entity.tag

import com.lorrero.base.module.db.Object2JsonConverter
import com.google.gson.annotations.SerializedName

class FeaturedTag {
    @SerializedName("channel_id")
    var channel_id: Int = 0

    @SerializedName("all_lvl")
    var all_lvl: Boolean = false

    class FeaturedTagConverter : Object2JsonConverter<FeaturedTag>()
}
