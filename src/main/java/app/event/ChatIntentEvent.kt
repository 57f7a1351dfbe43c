/*
 * Event holding an untyped, nullable intent value in a private constructor property.
 */
package app.event

class ChatIntentEvent(private val intentInfo: Any?) : BaseEvent()
