/*
 * Event carrying a feed and comment text, either of which may be null.
 */
package app.event

import com.lorrero.base.entity.feed.FeedBean

class FeedCommentEvent(val feed: FeedBean?, val comment: String?) : BaseEvent()
