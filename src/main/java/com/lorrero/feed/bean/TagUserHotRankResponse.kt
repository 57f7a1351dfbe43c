/*
 * Builds the ranklist of User objects from a response's ranklist array, converting each element's
 * JSON text through jsonObjStringToInstance. Results collect in a local list and are assigned only
 * at the end.
 */
package com.lorrero.feed.bean

import com.lorrero.base.entity.CustomConvertBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.util.JsonUtil
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class TagUserHotRankResponse : CustomConvertBean<TagUserHotRankResponse>() {
    @SerializedName("ranklist")
    var ranklist: List<User> = mutableListOf()

    override fun convertJsonObjectToThis(jsonObject: JsonObject?): TagUserHotRankResponse {
        val jsonArray = JsonUtil.getJsonArray(jsonObject, "ranklist")
        val usersList = mutableListOf<User>()
        // Each element must be a JSON object, since asJsonObject throws on arrays and primitives;
        // the local jsonObject shadows the method parameter.
        if (jsonArray!=null){
            for (i in 0 until jsonArray.size()) {
                val jsonObject = jsonArray.get(i)
                val ranklist = jsonObjStringToInstance(jsonObject.asJsonObject.toString(), User::class.java)
                usersList.add(ranklist)
            }
        }
        // ranklist is assigned once after the loop, so an empty array gives an empty list and
        // repeated conversion never mixes old and new users.
        ranklist = usersList
        return this
    }
}
