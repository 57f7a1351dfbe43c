/*
 * Event carrying a single read-only isToPost flag as its only payload.
 */
package com.lorrero.base.event

class UpdataArticleDraftListEvent(val isToPost: Boolean): BaseLiveDataEvent() {
}
