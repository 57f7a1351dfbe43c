/*
 * Event carrying a HomeChannelBean that may be null, which is also the default when omitted.
 */
package app.event

import com.lorrero.base.entity.tag.HomeChannelBean

class ChannelEvent(val channel: HomeChannelBean? = null) : BaseEvent()
