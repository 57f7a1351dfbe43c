/*
 * Event wrapping one non-null StickerCategory, timestamped by BaseEvent.
 */
package app.event

import com.lorrero.base.entity.feed.StickerCategory

class StickerCategoryEvent(val stickerCategory: StickerCategory) : BaseEvent()
