/*
 * Event carrying an optional HomeChannelBean that is null when omitted.
 */
package com.lorrero.base.event

import com.lorrero.base.entity.tag.HomeChannelBean

class UpdateMyChannelEvent(val gotoChannel: HomeChannelBean? = null): BaseLiveDataEvent() {
}
