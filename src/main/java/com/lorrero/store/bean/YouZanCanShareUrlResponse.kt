/*
 * Gson model for a list of groups, each with a name, group_id and order, all held as strings.
 */
package com.lorrero.store.bean

import com.google.gson.annotations.SerializedName

class YouZanCanShareUrlResponse {

    @SerializedName("groups")
    var groups: List<GroupsBean> = ArrayList()

    /**
     * Missing keys leave empty strings rather than null.
     */
    class GroupsBean {
        @SerializedName("name")
        var name: String = ""
        @SerializedName("group_id")
        var group_id: String = ""
        @SerializedName("order")
        var order: String = ""
    }
}
