/*
 * Event carrying one address string; BaseEvent stamps its creation time when it is built.
 */
package app.event

class AddressEvent(val address: String) : BaseEvent()
