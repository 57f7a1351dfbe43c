/*
 * Event with no payload beyond the creation time inherited from BaseEvent.
 */
package app.event

class DismissEvent : BaseEvent()
