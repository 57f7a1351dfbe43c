package com.lorrero.feed.bean

import com.google.gson.annotations.SerializedName

/**
 * Reply of forumPost/getAllLevelCategories: the requested category with its sub-categories.
 */
class KolCategoryListResponse {
    @SerializedName("category")
    var category: Category = Category()
}
