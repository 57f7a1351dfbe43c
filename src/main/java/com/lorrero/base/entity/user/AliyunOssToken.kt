/*
 * Holds the temporary storage credentials sent by the server: a security token, an access key pair
 * and an expiration string.
 */
package com.lorrero.base.entity.user

import com.google.gson.annotations.SerializedName

class AliyunOssToken {
    @SerializedName("SecurityToken")
    var SecurityToken = ""

    @SerializedName("AccessKeyId")
    var AccessKeyId = ""

    @SerializedName("AccessKeySecret")
    var AccessKeySecret = ""

    @SerializedName("Expiration")
    var Expiration = ""


}
