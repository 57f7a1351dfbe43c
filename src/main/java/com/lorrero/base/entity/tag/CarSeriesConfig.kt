package com.lorrero.base.entity.tag

import com.lorrero.base.module.db.Object2JsonConverter
import com.google.gson.annotations.SerializedName

/**
 * The car-series block of a home channel: the title shown above it (icon, name) and the address
 * its series list is loaded from (apiUrl).
 */
class CarSeriesConfig {
    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("apiUrl")
    var apiUrl: String? = null

    /**
     * Adds no members; it only fixes the converter's type to CarSeriesConfig.
     */
    class CarSeriesConfigConverter : Object2JsonConverter<CarSeriesConfig>()
}
