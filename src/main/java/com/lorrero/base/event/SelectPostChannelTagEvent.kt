/*
 * Event carrying a nullable channel plus the chosen tag's id and name.
 */
package com.lorrero.base.event

import com.lorrero.base.entity.tag.ChannelBean

class SelectPostChannelTagEvent(val channel: ChannelBean?, val tagId: Int, val tagName: String): BaseLiveDataEvent()
