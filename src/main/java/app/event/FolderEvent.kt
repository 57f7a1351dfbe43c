/*
 * Event carrying a single integer folder id, timestamped by BaseEvent.
 */
package app.event

class FolderEvent(val folderId: Int) : BaseEvent()
