/*
 * Gson-mapped service category holding an id, shop count, sort value, status, title, icon and time
 * strings. Because the class has a no-arg constructor, fields missing from the JSON keep their
 * defaults.
 */
package com.lorrero.base.entity.store.offline

import com.google.gson.annotations.SerializedName

class ServiceCategory {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("shopCount")
    var shopCount: Int = 0

    @SerializedName("sort")
    var sort: Int = 0

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("title")
    var title: String = ""

    @SerializedName("icon")
    var icon: String = ""

    @SerializedName("startTime")
    var startTime: String = ""

    @SerializedName("created_at")
    var created_at: String = ""
}
