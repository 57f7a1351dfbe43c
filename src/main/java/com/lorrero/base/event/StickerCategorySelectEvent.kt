/*
 * Event carrying one StickerCategory in a mutable, non-null property.
 */
package com.lorrero.base.event

import com.lorrero.base.entity.feed.StickerCategory

class StickerCategorySelectEvent(var stickerCategory: StickerCategory): BaseLiveDataEvent()
