/*
 * Payload-free event; only the BaseEvent creation time is kept.
 */
package app.event

class TriggerEvent : BaseEvent()
