/*
 * Receiver for home channels, a channel's car series and channel groups; it has only success
 * hooks, each with an empty body.
 */
package app.callback

import com.lorrero.base.entity.garage.SerieBean
import com.lorrero.base.entity.tag.HomeChannelBean
import com.lorrero.feed.bean.HomeChannelGroupResponse

open class HomeChannelCallback{
    open fun onHomeChannelsLoaded(data: MutableList<HomeChannelBean>){}

    open fun onChannelSeriesLoaded(channelCarSeries: MutableList<SerieBean>){}

    open fun onChannelGroupsLoaded(groupList: MutableList<HomeChannelGroupResponse.HomeChannelGroupBean>){}

}
