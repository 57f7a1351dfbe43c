/*
 * Gson-mapped achievements: a progress string and a list of medals, defaulting to empty.
 */
package com.lorrero.user.bean

import com.lorrero.base.entity.user.MedalBean
import com.google.gson.annotations.SerializedName

class UserAchivementResponse {
    @SerializedName("achievement_progress")
    var achievement_progress: String = ""

    @SerializedName("achievements")
    var achievements: MutableList<MedalBean> = ArrayList()
}
