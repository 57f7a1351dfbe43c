/*
 * Reads a count and a User list from a JsonObject through the CustomConvertBean hook, and allows
 * the users array to be absent.
 */
package com.lorrero.carseries.bean

import com.lorrero.base.entity.CustomConvertBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.util.JsonUtil
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class SeriesFirends : CustomConvertBean<SeriesFirends?>() {

    @SerializedName("count")
    var count = 0

    @SerializedName("users")
    var users: List<User> = mutableListOf()

    override fun convertJsonObjectToThis(jsonObject: JsonObject?): SeriesFirends {
        count = JsonUtil.getIntValue(jsonObject, "count")
        val jsonArray = JsonUtil.getJsonArray(jsonObject, "users")
        val userList = mutableListOf<User>()
        // When the users array is missing, users ends up as an empty list rather than keeping its
        // previous contents.
        if (jsonArray != null) {
            for (aJsonArray in jsonArray) {
                // Each element is taken as a JSON object, turned into a string and given to
                // jsonObjStringToInstance to build one User.
                userList.add(jsonObjStringToInstance(aJsonArray.asJsonObject.toString(), User::class.java))
            }
        }
        this.users = userList
        return this
    }
}
