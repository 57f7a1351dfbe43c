/*
 * Gson bean for a list of channel groups; each group carries a name, an sKey, an icon and an
 * actionURL, all as strings that default to empty.
 */
package com.lorrero.feed.bean

import com.google.gson.annotations.SerializedName

class HomeChannelGroupResponse {

    @SerializedName("groups")
    var groups: MutableList<HomeChannelGroupBean> = mutableListOf()

    class HomeChannelGroupBean {
        @SerializedName("name")
        var name = ""

        @SerializedName("sKey")
        var sKey = ""

        @SerializedName("icon")
        var icon = ""

        @SerializedName("actionURL")
        var actionURL = ""
    }

}
