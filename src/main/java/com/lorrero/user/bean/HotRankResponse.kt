/*
 * Builds the user rank list from the "ranklist" array of a JSON object by converting each element
 * to a User with the base class helper. convertJsonObjectToThis fills this instance and returns
 * it.
 */
package com.lorrero.user.bean

import com.lorrero.base.entity.CustomConvertBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.util.JsonUtil
import com.google.gson.JsonObject

class HotRankResponse : CustomConvertBean<HotRankResponse>() {
    var ranklist: List<User> = ArrayList()
    override fun convertJsonObjectToThis(jsonObject: JsonObject): HotRankResponse {
        val jsonArray = JsonUtil.getJsonArray(jsonObject, "ranklist")
        val userList = ArrayList<User>()
        // A missing array leaves ranklist as an empty list, not null.
        jsonArray?.let {
            for (i in 0 until jsonArray.size()) {
                // Each element must be a JSON object, because Gson's asJsonObject throws on any
                // other element type.
                val obj = jsonArray[i].asJsonObject.toString()
                val user = jsonObjStringToInstance(obj, User::class.java)
                userList.add(user)
            }
        }
        ranklist = userList
        return this
    }
}
