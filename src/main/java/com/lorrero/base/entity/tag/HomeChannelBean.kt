/*
 * Gson-mapped home channel configuration made of flat strings and a pinned flag. It also holds
 * nested feed, featured-tag, car-series and topic settings, which stay null when the JSON leaves
 * them out.
 */
package com.lorrero.base.entity.tag

import com.google.gson.annotations.SerializedName

class HomeChannelBean {

    @SerializedName("app_ver_min")
    var app_ver_min = ""

    @SerializedName("app_ver_max")
    var app_ver_max = ""

    @SerializedName("banner_ad")
    var banner_ad = ""

    @SerializedName("pinned")
    var pinned = false

    @SerializedName("id_str")
    var id_str = ""

    @SerializedName("name")
    var name = ""

    @SerializedName("jingangqu")
    var jingangqu = ""

    @SerializedName("main_feeds")
    var main_feeds: MainFeed? = null

    @SerializedName("featured_tag")
    var featured_tag: FeaturedTag? = null

    @SerializedName("car_series")
    var car_series: CarSeriesConfig? = null

    @SerializedName("topic_tag_category")
    var topic_tag_category: TopicTagCategory? = null

    var categoryList: MutableList<HomeChannelCategoryBean> = mutableListOf()
}
