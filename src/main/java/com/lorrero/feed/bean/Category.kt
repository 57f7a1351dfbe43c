/*
 * Gson bean for a category with id, sort order, name, titles and a nested SubCategory list;
 * parentId is typed Any?, so Gson stores whatever generic JSON value it finds.
 */
package com.lorrero.feed.bean

import com.google.gson.annotations.SerializedName

class Category {
    @SerializedName("id")
    var id = 0

    @SerializedName("parentId")
    var parentId: Any? = null

    @SerializedName("sort")
    var sort = 0

    @SerializedName("name")
    var name = ""

    @SerializedName("subCategories")
    var subCategories: List<SubCategory> = mutableListOf()

    @SerializedName("subTitle")
    var subTitle = ""

    @SerializedName("title")
    var title = ""
}
