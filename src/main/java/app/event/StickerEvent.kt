/*
 * Event wrapping one non-null StickerBean, timestamped by BaseEvent.
 */
package app.event

import com.lorrero.base.entity.feed.StickerBean

class StickerEvent(val sticker: StickerBean) : BaseEvent()
