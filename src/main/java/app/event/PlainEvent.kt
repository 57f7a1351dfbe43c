/*
 * Payload-free event carrying just the BaseEvent creation timestamp.
 */
package app.event

class PlainEvent : BaseEvent()
