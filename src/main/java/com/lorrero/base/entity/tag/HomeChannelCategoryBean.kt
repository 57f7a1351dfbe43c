/*
 * Gson-mapped home channel category entry with an id, action URL, name and icon.
 */
package com.lorrero.base.entity.tag

import com.lorrero.base.module.db.ObjectList2JsonConverter
import com.google.gson.annotations.SerializedName

class HomeChannelCategoryBean {

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("actionURL")
    var actionURL: String = ""


    @SerializedName("name")
    var name = ""

    @SerializedName("icon")
    var icon = ""

    /**
     * Binds the list variant, ObjectList2JsonConverter, to this type instead of the single-object
     * converter.
     */
    class HomeChannelCategoryConverter : ObjectList2JsonConverter<HomeChannelCategoryBean>()

}
