/*
 * Gathers four blocks for a car series, the "article", "post", "seriesFirend" and "videos"
 * objects, and parses each from its key into its own type. Every field is lateinit, so all of them
 * become readable only once convertJsonObjectToThis has finished.
 */
package com.lorrero.carseries.bean

import com.lorrero.base.entity.CustomConvertBean
import com.lorrero.base.util.JsonUtil
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class CarSeriesRelevantResponse : CustomConvertBean<CarSeriesRelevantResponse>() {

    @SerializedName("article")
    lateinit var articles: Articles

    @SerializedName("post")
    lateinit var post: Post

    @SerializedName("seriesFirend")
    lateinit var seriesFirends: SeriesFirends

    @SerializedName("videos")
    lateinit var videos: Videos


    override fun convertJsonObjectToThis(jsonObject: JsonObject): CarSeriesRelevantResponse {
        // Each as cast throws ClassCastException if the parsed result is not of the target type.
        post = jsonObjStringToInstance<Post>(
            JsonUtil.getJsonObject(
                jsonObject,
                "post")
                .toString(), Post::class.java) as Post


        // Videos alone is parsed with JsonUtil.jsonStr2Instance instead of jsonObjStringToInstance
        // and is assigned without a cast.
        videos = JsonUtil.jsonStr2Instance<Videos>(
            JsonUtil.getJsonObject(jsonObject, "videos").toString(),
            Videos::class.java)

        articles = jsonObjStringToInstance<Articles>(
            JsonUtil.getJsonObject(jsonObject,
                "article").toString(), Articles::class.java) as Articles

        seriesFirends = jsonObjStringToInstance<SeriesFirends>(
            JsonUtil.getJsonObject(jsonObject,
                "seriesFirend").toString(), SeriesFirends::class.java) as SeriesFirends

        return this
    }


}
