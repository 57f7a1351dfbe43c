/*
 * Parses a response whose car_series_posts object wraps a total and a list of FeedBean entries,
 * using the hand-written CustomConvertBean hook. The outer convert method extracts the nested
 * object and passes its text to jsonObjStringToInstance for CarSeriesPosts. CarSeriesPosts has its
 * own convert method that fills total and rebuilds data with one FeedBean per array element.
 */
package com.lorrero.feed.bean

import com.lorrero.base.entity.CustomConvertBean
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.util.JsonUtil
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class CarSerieGaiZhuangFeedListResponse : CustomConvertBean<CarSerieGaiZhuangFeedListResponse>() {
    @SerializedName("car_series_posts")
    var car_series_posts: CarSeriesPosts? = null

    override fun convertJsonObjectToThis(jsonObject: JsonObject?): CarSerieGaiZhuangFeedListResponse {

        // A missing or JSON-null car_series_posts leaves the field unchanged, which is null on a
        // fresh instance; asJsonObject throws if the value is an array or primitive.
        val car_series_postsJson = jsonObject?.get("car_series_posts")?.takeIf { !it.isJsonNull }?.asJsonObject
        if (car_series_postsJson != null){
            car_series_posts = jsonObjStringToInstance(car_series_postsJson?.toString(), CarSeriesPosts::class.java)
        }
        return this
    }

    class CarSeriesPosts : CustomConvertBean<CarSeriesPosts>(){
        @SerializedName("total")
        var total = 0
        @SerializedName("data")
        var data:MutableList<FeedBean> = mutableListOf()

        override fun convertJsonObjectToThis(jsonObject: JsonObject?): CarSeriesPosts {
            total = JsonUtil.getIntValue(jsonObject,"total")
            val dataJsonArr = JsonUtil.getJsonArray(jsonObject,"data")
            // The list is replaced rather than appended to, so converting the same instance twice
            // does not duplicate entries.
            data = mutableListOf()
            dataJsonArr.forEach {
                data.add(jsonObjStringToInstance(it.toString(),FeedBean::class.java))
            }

            return this
        }

    }

}
