/*
 * Event with no payload; it carries only its BaseEvent creation time.
 */
package app.event

class ClearEvent : BaseEvent()
