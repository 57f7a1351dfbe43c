/*
 * Gson target for one place, shared by search results, reverse-lookup pois and the address
 * reference slots.
 */
package com.lorrero.map.bean

import com.google.gson.annotations.SerializedName

/**
 * 搜索中对应的位置数据
 */
class Poi {

    // 名称
    @SerializedName("title")
    var title: String = ""

    @SerializedName("location")
    var location: Location? = null

    // 地址
    @SerializedName("address")
    var address: String = ""

    // 分类
    @SerializedName("category")
    var category: String = ""

    // 编号
    @SerializedName("id")
    var id: String = ""

    // 行政区划信息
    @SerializedName("ad_info")
    var adInfo: AdInfo? = null

    // 扩展类型
    @SerializedName("type")
    var type: Int = 0


    /**
     * Underscore-prefixed key. When it is absent, distance stays 0.0, which cannot be told apart
     * from a real zero, and dirDesc below stays empty.
     */
    @SerializedName("_distance")
    var distance:Double = 0.0

    @SerializedName("_dir_desc")
    var dirDesc:String = ""
    // 电话
    @SerializedName("tel")
    var tel = ""
}
