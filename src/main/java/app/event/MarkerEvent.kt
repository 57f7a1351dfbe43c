/*
 * Payload-free event; only the inherited creation time is stored.
 */
package app.event

class MarkerEvent : BaseEvent()
