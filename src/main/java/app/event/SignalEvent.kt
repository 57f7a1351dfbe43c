/*
 * Payload-free event recording only its construction time via BaseEvent.
 */
package app.event

class SignalEvent : BaseEvent()
