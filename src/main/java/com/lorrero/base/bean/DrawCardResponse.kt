package com.lorrero.base.bean

import com.google.gson.annotations.SerializedName

/**
 * The online config block "card_setting": the draw-card entry on the home page (home_top) and the
 * lottery-card icon of the profile page (profile).
 */
class DrawCardResponse {

    @SerializedName("home_top")
    var home_top: HomeTopBean? = null

    @SerializedName("profile")
    var profile: HomeTopBean? = null

    /**
     * An entry's icon and the address its tap opens.
     */
    class HomeTopBean {
        @SerializedName("icon")
        var icon: String? = null

        @SerializedName("action")
        var action: String? = null
    }
}
