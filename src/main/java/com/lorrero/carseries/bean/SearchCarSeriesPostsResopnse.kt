/*
 * Parses a search response in two levels. The outer convert reads car_series_posts as a string and
 * gives it to jsonObjStringToInstance to build the nested CarSeriesPostsBean. The nested class
 * reads its total and builds its FeedBean list one element at a time.
 */
package com.lorrero.carseries.bean

import com.lorrero.base.entity.CustomConvertBean
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.util.JsonUtil
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class SearchCarSeriesPostsResopnse : CustomConvertBean<SearchCarSeriesPostsResopnse>() {


    @SerializedName("car_series_posts")
    var car_series_posts: CarSeriesPostsBean = CarSeriesPostsBean()

    override fun convertJsonObjectToThis(jsonObject: JsonObject?): SearchCarSeriesPostsResopnse? {
        // The nested object is fetched as a string and then turned into an instance, rather than
        // being read in place as a JsonObject.
        val str = JsonUtil.getStringValue(jsonObject, "car_series_posts")
        car_series_posts = jsonObjStringToInstance(str,CarSeriesPostsBean::class.java) as CarSeriesPostsBean
        return this
    }

    /**
     * Its convert fills a new local list and assigns it to data only after the loop, so data
     * changes in a single step.
     */
    class CarSeriesPostsBean : CustomConvertBean<CarSeriesPostsBean>() {

        @SerializedName("total")
        var total: Int = 0
        @SerializedName("data")
        var data: MutableList<FeedBean> = mutableListOf()

        override fun convertJsonObjectToThis(jsonObject: JsonObject?): CarSeriesPostsBean {
            total = JsonUtil.getIntValue(jsonObject, "total")
            val jsonArray = JsonUtil.getJsonArray(jsonObject, "data")
            val list = mutableListOf< FeedBean>()
            for (i in 0 until  jsonArray!!.size()) {
                // Gson's asJsonObject accepts only object elements and throws on any other kind of
                // element.
                val jsonObject = jsonArray!!.get(i).asJsonObject
                val bean: FeedBean = jsonObjStringToInstance(jsonObject.toString(),FeedBean::class.java)as FeedBean
                list.add(bean)
            }
            data = list
            return this
        }


    }
}
