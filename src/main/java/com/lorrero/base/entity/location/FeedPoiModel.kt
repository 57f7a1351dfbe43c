/*
 * Holds a picked map location with an optional offline shop, parsed by Gson, and turns it into
 * JSON for posting a feed.
 */
package com.lorrero.base.entity.location

import com.lorrero.base.entity.store.offline.OffLineShop
import com.lorrero.base.module.db.Object2JsonConverter
import com.lorrero.base.util.JsonUtil
import com.google.gson.annotations.SerializedName

class FeedPoiModel {
    @SerializedName("lat")
    var lat: Double = 0.toDouble()
    @SerializedName("lng")
    var lng: Double = 0.toDouble()
    @SerializedName("pid")
    var pid = ""
    @SerializedName("title")
    var title = ""
    @SerializedName("address")
    var address = ""
    @SerializedName("province")
    var province = ""
    @SerializedName("city")
    var city = ""
    @SerializedName("adcode")
    var adcode = ""

    @SerializedName("offLineShop")
    var offLineShop: OffLineShop? = null

    fun getPostFeedLocationJsonStr(): String {
        // Converting to a JsonObject first lets a single key be removed before serializing.
        val jsonObject = JsonUtil.instance2JsonElement(this).asJsonObject
        // The key must match the offLineShop annotation name; dropping it leaves only the location
        // fields in the posted JSON.
        jsonObject.remove(OFF_LINE_SHOP)
        return jsonObject.toString()
    }

    class FeedPoiModelStringConverter : Object2JsonConverter<FeedPoiModel>()

    companion object {
        const val OFF_LINE_SHOP = "offLineShop"
    }

}
