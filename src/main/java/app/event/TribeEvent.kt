/*
 * Event carrying a tribe's integer id and its name string.
 */
package app.event

class TribeEvent(val tribeId: Int, val tribeName: String) : BaseEvent()
