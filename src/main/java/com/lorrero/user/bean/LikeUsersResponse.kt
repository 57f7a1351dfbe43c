/*
 * Builds the users list from the JSON "users" array one element at a time through the base class
 * helper, and returns this same instance.
 */
package com.lorrero.user.bean

import com.lorrero.base.entity.CustomConvertBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.util.JsonUtil
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class LikeUsersResponse : CustomConvertBean<LikeUsersResponse>() {
    @SerializedName("users")
    var users: List<User> = ArrayList()

    override fun convertJsonObjectToThis(jsonObject: JsonObject): LikeUsersResponse {
        // The array is read by hand here, and the SerializedName on users only matters to code
        // that maps this class with Gson directly.
        val jsonArray = JsonUtil.getJsonArray(jsonObject, "users")
        val userList = ArrayList<User>()
        // When "users" is absent the result is an empty list. A non-object element makes
        // asJsonObject throw.
        jsonArray?.let {
            for (i in 0 until jsonArray.size()) {
                val obj = jsonArray[i].asJsonObject.toString()
                val user = jsonObjStringToInstance(obj, User::class.java)
                userList.add(user)
            }
        }
        users = userList
        return this
    }
}
