/*
 * Carries two Long byte counts, contentLength and bytesReaded; no ratio is computed here.
 */
package com.lorrero.base.event

class DownLoadApkProgressEvent(
    var contentLength: Long,
    var bytesReaded: Long
) : BaseLiveDataEvent() {
}
