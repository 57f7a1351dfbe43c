/*
 * Event with no fields of its own beyond BaseEvent's creation time.
 */
package app.event

class NotifyEvent : BaseEvent()
