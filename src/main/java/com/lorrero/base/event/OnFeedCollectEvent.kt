/*
 * Carries one read-only FeedBean reference, fixed when the event is constructed.
 */
package com.lorrero.base.event

import com.lorrero.base.entity.feed.FeedBean

class OnFeedCollectEvent(val feed: FeedBean) : BaseLiveDataEvent() {
}
