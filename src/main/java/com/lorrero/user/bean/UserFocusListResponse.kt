/*
 * Reads the tag follow count, the total and the "followers" user array from a JSON object into
 * this instance. Each follower is converted through the base class helper, and the filled instance
 * is returned.
 */
package com.lorrero.user.bean

import com.lorrero.base.entity.CustomConvertBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.util.JsonUtil
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class UserFocusListResponse :
    CustomConvertBean<UserFocusListResponse>() {
    
    @SerializedName("follow_tags_count")
    var followTagsCount: Int = 0

    @SerializedName("total")
    var total: Int = 0

    @SerializedName("followers")
    var followers: List<User> = ArrayList()

    override fun convertJsonObjectToThis(jsonObject: JsonObject): UserFocusListResponse {
        // Both counts are taken straight from the JSON through JsonUtil and are never recomputed
        // from the list.
        followTagsCount = JsonUtil.getIntValue(jsonObject, "follow_tags_count")
        total = JsonUtil.getIntValue(jsonObject, "total")
        val jsonArray = JsonUtil.getJsonArray(jsonObject, "followers")
        val list: MutableList<User>? = ArrayList<User>()
        // When "followers" is absent, followers becomes an empty list. Each element must be a JSON
        // object, because asJsonObject throws on anything else.
        if (jsonArray != null) {
            for (i in 0 until jsonArray.size()) {
                val jsonObj = jsonArray[i].asJsonObject.toString()
                val like =
                    jsonObjStringToInstance<User>(
                        jsonObj,
                        User::class.java
                    )
                list?.add(like)
            }
        }
        // This replaces the list object, so any earlier reference to followers keeps its old
        // contents.
        followers = list ?: ArrayList()

        return this
    }
}
