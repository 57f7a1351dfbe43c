/*
 * Event carrying one isToPost flag, timestamped by BaseEvent.
 */
package app.event

class PostEvent(val isToPost: Boolean) : BaseEvent()
