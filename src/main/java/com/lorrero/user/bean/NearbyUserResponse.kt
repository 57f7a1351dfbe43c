/*
 * Reads locateType and the "friends" user array from a JSON object into this instance, converting
 * each friend through the base class helper.
 */
package com.lorrero.user.bean

import com.lorrero.base.entity.CustomConvertBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.util.JsonUtil
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class NearbyUserResponse : CustomConvertBean<NearbyUserResponse>() {

    @SerializedName("locateType")
    var locateType: Int = 0

    @SerializedName("friends")
    var friends = mutableListOf<User>()

    override fun convertJsonObjectToThis(jsonObject: JsonObject): NearbyUserResponse {
        // The int is read through JsonUtil, so what a missing key yields depends on that helper.
        locateType = JsonUtil.getIntValue(jsonObject, "locateType")
        val jsonArray = JsonUtil.getJsonArray(jsonObject, "friends")
        val userList = ArrayList<User>()
        // A missing "friends" array leaves an empty list. Each element must be a JSON object or
        // asJsonObject throws.
        jsonArray?.let {
            for (i in 0 until jsonArray.size()) {
                val obj = jsonArray[i].asJsonObject.toString()
                val user = jsonObjStringToInstance(obj, User::class.java)
                userList.add(user)
            }
        }
        // This replaces the list object instead of adding to it, so any earlier reference to
        // friends keeps its old contents.
        friends = userList
        return this
    }
}
