/*
 * Event carrying a nullable channel together with a tag's integer id and its name.
 */
package app.event

import com.lorrero.base.entity.tag.ChannelBean

class ChannelTagEvent(val channel: ChannelBean?, val tagId: Int, val tagName: String) : BaseEvent()
