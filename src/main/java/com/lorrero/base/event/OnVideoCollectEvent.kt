/*
 * A read-only pair of a videoId and an isCollect flag, both set at construction.
 */
package com.lorrero.base.event

class OnVideoCollectEvent(
    val videoId: Int,
    val isCollect: Boolean
) : BaseLiveDataEvent() {
}
