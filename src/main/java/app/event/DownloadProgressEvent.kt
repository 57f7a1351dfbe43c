/*
 * Event reporting download progress as bytes read so far against the total content length.
 */
package app.event

class DownloadProgressEvent(val contentLength: Long, val bytesReaded: Long) : BaseEvent()
