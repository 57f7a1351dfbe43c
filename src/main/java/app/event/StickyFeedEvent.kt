/*
 * Event carrying feed, tribe and tag ids plus a sticky flag; tribeId is private.
 */
package app.event

class StickyFeedEvent(val feedId: Int, private val tribeId: Int, val tagId: Int, val isSticky: Boolean) : BaseEvent()
