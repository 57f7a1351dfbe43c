package com.lorrero.base.entity.version

import com.google.gson.annotations.SerializedName

/**
 * The message published beside an update package: the package's MD5 (hex).
 */
class UpdataApkMsgBean {
    @SerializedName("md5")
    var md5: String? = null
}
