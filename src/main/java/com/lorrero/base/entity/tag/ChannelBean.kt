/*
 * Gson-mapped channel with an id, a name and a mutable tag list that starts empty.
 */
package com.lorrero.base.entity.tag

import com.lorrero.base.module.db.Object2JsonConverter
import com.google.gson.annotations.SerializedName

class ChannelBean {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("tags")
    var tags: MutableList<TagBean> = mutableListOf()

    @SerializedName("name")
    var name: String = ""

    /**
     * Adds no members and only fixes the converter's type to ChannelBean.
     */
    class ChannelStringConverter : Object2JsonConverter<ChannelBean>()

}
