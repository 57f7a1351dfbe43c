/*
 * Parses a response for one car series and its feed items: the "series" object becomes a
 * SerieBean, and the "data" entry becomes a nested Data that holds a total and FeedBean items.
 * Both outer fields are lateinit, so reading either before convertJsonObjectToThis or Gson has set
 * it throws UninitializedPropertyAccessException.
 */
package com.lorrero.carseries.bean

import com.lorrero.base.entity.CustomConvertBean
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.garage.SerieBean
import com.lorrero.base.util.JsonUtil
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class CarSeriesRecArticleListResponse : CustomConvertBean<CarSeriesRecArticleListResponse>() {
    @SerializedName("data")
    lateinit var data: Data

    @SerializedName("series")
    lateinit var series: SerieBean

    override fun convertJsonObjectToThis(jsonObject: JsonObject): CarSeriesRecArticleListResponse {
        var serie = JsonUtil.jsonObj2Instance(JsonUtil.getJsonObject(jsonObject,
            "series"), SerieBean::class.java)
        series = serie
        // Unlike series, "data" is fetched with getStringValue, and Data is parsed from that text.
        data = jsonObjStringToInstance<Data>(
            JsonUtil.getStringValue(jsonObject,
                "data"), Data::class.java)
        return this
    }

    class Data : CustomConvertBean<Data>() {
        @SerializedName("total")
        var total: Int = 0
        @SerializedName("data")
        var data: MutableList<FeedBean> = mutableListOf()

        override fun convertJsonObjectToThis(jsonObject: JsonObject): Data {
            total = JsonUtil.getIntValue(jsonObject,
                "total")

            var dataJsonArr = JsonUtil.getJsonArray(jsonObject, "data")
            // Resetting the list keeps a repeated conversion from adding to earlier items.
            data = mutableListOf()
            dataJsonArr.forEach { json ->
                var feedBean =
                    jsonObjStringToInstance<FeedBean>(json.toString(), FeedBean::class.java)
                data.add(feedBean)
            }
            return this
        }
    }

}
