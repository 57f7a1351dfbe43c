/*
 * Relays channel and tribe choices from the tag container straight into the draft entity it was
 * built with, so they are stored without waiting for the activity to collect its views.
 */
package com.lorrero.video.ui.post

import com.lorrero.base.db.bean.SaveFeedEntity
import com.lorrero.base.entity.tag.ChannelBean
import com.lorrero.feed.ui.post.SelectTribeOrChannelTagViewContainer

class TagSelectionListener constructor(private val saveFeedParam: SaveFeedEntity) : SelectTribeOrChannelTagViewContainer.SelectionListener{
    override fun onChannelTagSelected(channelBean: ChannelBean?, position: Int, tagName: String) {
        saveFeedParam.setChannelTagName(tagName)
        saveFeedParam.channelBean=channelBean
    }

    override fun onTribeSelected(tribeId: Int, tribeName: String) {
        saveFeedParam.setTribeId(tribeId)
        saveFeedParam.setTribeName(tribeName)
    }

}
