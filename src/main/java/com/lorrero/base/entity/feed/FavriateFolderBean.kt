/*
 * Gson-mapped favorites folder, with each property bound to its JSON key; keys missing from the
 * JSON leave the 0 or empty-string defaults.
 */
package com.lorrero.base.entity.feed

import com.google.gson.annotations.SerializedName

class FavriateFolderBean {
    @SerializedName("count")
    var count: Int = 0 //收藏夹内容数量

    @SerializedName("id")
    var id: Int = 0 //收藏夹Id

    @SerializedName("status")
    var status: Int = 0 //状态

    @SerializedName("userId")
    var userId: Int = 0 //用户ID

    @SerializedName("cover")
    var cover: String = "" //收藏夹封面

    @SerializedName("name")
    var name: String = "" //收藏夹名称
}
