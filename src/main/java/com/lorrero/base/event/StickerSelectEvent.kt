/*
 * Event carrying one StickerBean in a mutable, non-null property.
 */
package com.lorrero.base.event

import com.lorrero.base.entity.feed.StickerBean

class StickerSelectEvent(var stickerBean: StickerBean): BaseLiveDataEvent() {
}
