/*
 * Holds the post_id value of a Gson-parsed response, defaulting to 0 when the field is absent.
 */
package com.lorrero.feed.bean

import com.google.gson.annotations.SerializedName

class AddNewArticleDraftResponse {
    @SerializedName("post_id")
    var postId = 0
}
