/*
 * Event carrying a filter name, which may be null when no filter is given.
 */
package app.event

class FilterEvent(val filterName: String?) : BaseEvent()
