/*
 * Holds empty default callbacks for loading home channels, channel categories as a raw Gson
 * JsonObject, car series and channel groups; subclasses override the ones they need. Only the
 * group load has a failure callback.
 */
package com.lorrero.feed.view

import com.lorrero.base.entity.garage.SerieBean
import com.lorrero.base.entity.tag.HomeChannelBean
import com.lorrero.feed.bean.HomeChannelGroupResponse
import com.google.gson.JsonObject

open class HomeChannelView {
    open fun onLoadHomeChannelsSuc(data: List<HomeChannelBean>) {
        //no-op
    }

    open fun onloadHomeChannelCategorySuc(channelCategories: JsonObject){
        //no-op
    }

    open fun onloadHomeChannelCarSeries(channelCarSeries: List<SerieBean>){
        //no-op
    }

    open fun onloadHomeChannelGroupSuc(groupList: List<HomeChannelGroupResponse.HomeChannelGroupBean>){
        //no-op
    }

    open fun onloadHomeChannelGroupFail(e: Throwable){
        //no-op
    }
}
