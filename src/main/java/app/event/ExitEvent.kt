/*
 * Payload-free event; instances differ only by their BaseEvent creation time.
 */
package app.event

class ExitEvent : BaseEvent()
