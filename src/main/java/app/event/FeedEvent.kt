/*
 * Event wrapping one non-null FeedBean, timestamped by BaseEvent at construction.
 */
package app.event

import com.lorrero.base.entity.feed.FeedBean

class FeedEvent(val feed: FeedBean) : BaseEvent()
