/*
 * Reads the total count and the "fans" user array from a JSON object into this instance,
 * converting each fan through the base class helper, and returns it.
 */
package com.lorrero.user.bean

import com.lorrero.base.entity.CustomConvertBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.util.JsonUtil
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class UserFansListResponse :
    CustomConvertBean<UserFansListResponse>() {

    @SerializedName("total")
    var total: Int = 0

    @SerializedName("fans")
    var fans: List<User> = ArrayList()

    override fun convertJsonObjectToThis(jsonObject: JsonObject): UserFansListResponse {
        // total comes from the response as is and is not derived from the list, so it can differ
        // from fans.size.
        total = JsonUtil.getIntValue(jsonObject, "total")
        val jsonArray = JsonUtil.getJsonArray(jsonObject, "fans")
        val list: MutableList<User>? = ArrayList<User>()
        // A missing "fans" array leaves an empty list. Each element must be a JSON object or
        // asJsonObject throws.
        if (jsonArray != null) {
            for (i in 0 until jsonArray.size()) {
                val jsonObj = jsonArray[i].asJsonObject.toString()
                val like = jsonObjStringToInstance<User>(
                    jsonObj,
                    User::class.java
                )
                list?.add(like)
            }
        }
        // The list is created just above, so fans receives that list. The empty fallback is a
        // second default.
        fans = list ?: ArrayList()

        return this
    }

}
