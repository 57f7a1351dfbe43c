package com.lorrero.base.bean

import com.google.gson.annotations.SerializedName

class ShowAdSetting{

    @SerializedName("launch_opt")
    var launch_opt = emptyList<Int>()

    @SerializedName("feed_list_opt")
    var feed_list_opt = emptyList<Int>()//2 bc 1 lorrero

    @SerializedName("feed_detail_opt")
    var feed_detail_opt = emptyList<Int>()


    companion object {
        //3 代表 1 + 2，同时显示 lorrero 的和 B&C 的
        const val LAUNCH_LORRERO = 1 shl 0
        // Each placement uses the same two bits: 1 for lorrero and 2 for B&C.
        const val LAUNCH_BC = 1 shl 1
        const val FEED_LIST_LORRERO = 1 shl 0
        const val FEED_LIST_BC = 1 shl 1
        const val FEED_DETAIL_LORRERO = 1 shl 0
        const val FEED_DETAIL_BC = 1 shl 1
    }

    /**
     * Each list entry is a bit mask, and the result is true if any entry has the bit. An empty
     * list gives false. E.g. [3] shows both, and [1] shows only lorrero.
     */
    fun showFeedListBC() = this.feed_list_opt.fold(false, operation = { acc, e -> acc or (e and ShowAdSetting.FEED_LIST_BC == ShowAdSetting.FEED_LIST_BC) })
    fun showFeedListLorrero() = this.feed_list_opt.fold(false, operation = { acc, e -> acc or (e and ShowAdSetting.FEED_LIST_LORRERO == ShowAdSetting.FEED_LIST_LORRERO) })

    fun showLaunchBC() = this.launch_opt.fold(false, operation = { acc, e -> acc or (e and ShowAdSetting.LAUNCH_BC == ShowAdSetting.LAUNCH_BC) })
    fun showLaunchLorrero() = this.launch_opt.fold(false, operation = { acc, e -> acc or (e and ShowAdSetting.LAUNCH_LORRERO == ShowAdSetting.LAUNCH_LORRERO) })

}
