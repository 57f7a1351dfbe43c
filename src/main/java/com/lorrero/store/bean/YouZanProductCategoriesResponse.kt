/*
 * Gson model for a three-level tree: categories contain groups, and each group lists BrandBean
 * items. Every level defaults to empty strings and empty lists when keys are absent.
 */
package com.lorrero.store.bean

import com.google.gson.annotations.SerializedName

class YouZanProductCategoriesResponse {

    @SerializedName("categories")
    var categories: List<CategoriesBean> = ArrayList()

    class CategoriesBean {

        @SerializedName("name")
        var name: String = ""

        @SerializedName("groups")
        var groups: List<GroupsBean> = ArrayList()

        // This GroupsBean belongs to CategoriesBean and differs from the GroupsBean types in other
        // responses: it holds items, not group ids.
        class GroupsBean {

            @SerializedName("name")
            var name: String = ""
            @SerializedName("items")
            var items: List<BrandBean> = ArrayList()
        }

        // Leaf entries of a group, each with a name, an alias and an image string.
        class BrandBean {
            @SerializedName("name")
            var name: String = ""
            @SerializedName("alias")
            var alias: String = ""
            @SerializedName("img")
            var img: String = ""
        }
    }
}
