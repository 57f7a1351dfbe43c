/*
 * Event wrapping one non-null MagazineCoverBean, timestamped by BaseEvent.
 */
package app.event

import com.lorrero.base.entity.feed.MagazineCoverBean

class MagazineCoverEvent(val magazineCover: MagazineCoverBean) : BaseEvent()
