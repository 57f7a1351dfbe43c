/*
 * Event telling whether the sport event with the given id is wished for.
 */
package app.event

class SportWishEvent(val sportEventId: Int, val isWish: Boolean) : BaseEvent()
