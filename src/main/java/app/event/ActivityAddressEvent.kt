/*
 * Event carrying a single activity address string, timestamped at construction by BaseEvent.
 */
package app.event

class ActivityAddressEvent(val activityAddress: String) : BaseEvent()
