/*
 * Payload-free event; it holds only the BaseEvent creation time.
 */
package app.event

class RefreshEvent : BaseEvent()
