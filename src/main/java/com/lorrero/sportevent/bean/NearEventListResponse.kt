/*
 * Gson target for a reply whose sport_events array maps to SportEventBean items, empty by default.
 */
package com.lorrero.sportevent.bean

import com.lorrero.base.entity.sportEvent.SportEventBean
import com.google.gson.annotations.SerializedName

class NearEventListResponse {
    @SerializedName("sport_events")
    var sport_events: List<SportEventBean> = ArrayList()
}
