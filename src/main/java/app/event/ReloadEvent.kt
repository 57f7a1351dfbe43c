/*
 * Event with no payload beyond its inherited creation timestamp.
 */
package app.event

class ReloadEvent : BaseEvent()
