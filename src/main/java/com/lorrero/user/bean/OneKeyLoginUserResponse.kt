/*
 * Maps the whole top-level JSON object onto a User, so the user's fields sit beside "isNewUser" in
 * the same object, and then reads that flag. The instance is filled and returned.
 */
package com.lorrero.user.bean

import com.lorrero.base.entity.CustomConvertBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.util.JsonUtil
import com.google.gson.JsonObject

class OneKeyLoginUserResponse : CustomConvertBean<OneKeyLoginUserResponse>(){
    var user: User? = null
    var isNewUser: Boolean = false

    override fun convertJsonObjectToThis(jsonObject: JsonObject): OneKeyLoginUserResponse {
        user = JsonUtil.jsonObj2Instance(jsonObject,User::class.java)
        isNewUser = JsonUtil.getBooleanValue(jsonObject,"isNewUser")
        return this
    }
}
