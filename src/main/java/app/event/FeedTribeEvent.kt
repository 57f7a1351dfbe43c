/*
 * Event linking a feed id to a tribe id, both plain integers.
 */
package app.event

class FeedTribeEvent(val feedId: Int, val tribeId: Int) : BaseEvent()
