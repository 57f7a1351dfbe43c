/*
 * Represents a request to join a tribe. It fills itself by hand from a Gson JsonObject, reading
 * each scalar through JsonUtil and parsing the nested user separately.
 */
package com.lorrero.base.entity.tribe

import com.lorrero.base.entity.CustomConvertBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.util.JsonUtil
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class ApplyJoinTribeBean : CustomConvertBean<ApplyJoinTribeBean>() {

    @SerializedName("id")
    var id:Int = 0

    @SerializedName("msg")
    var msg:String = ""

    @SerializedName("status")
    var status:Int = 0

    @SerializedName("tribeId")
    var tribeId:Int = 0

    @SerializedName("updated_at")
    var updatedAt:String = ""

    @SerializedName("userId")
    var userId:Int = 0

    @SerializedName("user")
    var user: User? = null



    /**
     * Overwrites every field of this instance and returns the same object, so the call can be
     * chained after construction. Each value is read under the exact key passed here.
     */
    override fun convertJsonObjectToThis(jsonObject: JsonObject?): ApplyJoinTribeBean {
        id = JsonUtil.getIntValue(jsonObject,"id")
        msg = JsonUtil.getStringValue(jsonObject,"msg")
        status = JsonUtil.getIntValue(jsonObject,"status")
        tribeId = JsonUtil.getIntValue(jsonObject,"tribeId")
        updatedAt = JsonUtil.getStringValue(jsonObject,"updatedAt")
        userId = JsonUtil.getIntValue(jsonObject,"userId")


        // Turns the nested user object back into a JSON string and hands it to
        // jsonObjStringToInstance to build the User.
        var objStr = JsonUtil.getJsonObject(jsonObject,"user").toString()
        user = jsonObjStringToInstance(objStr, User::class.java)
        return this
    }
}
