/*
 * Gson bean that wraps the favorites array as a mutable list of FavriateFolderBean, left empty
 * when the field is absent.
 */
package com.lorrero.feed.bean

import com.lorrero.base.entity.feed.FavriateFolderBean
import com.google.gson.annotations.SerializedName

class FavoriateFolderListResponse {
    @SerializedName("favorites")
    var favorites: MutableList<FavriateFolderBean> = mutableListOf()

}
