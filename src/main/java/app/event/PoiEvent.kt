/*
 * Event carrying a FeedPoiModel that may be null, unlike PoiPickEvent.
 */
package app.event

import com.lorrero.base.entity.location.FeedPoiModel

class PoiEvent(val poi: FeedPoiModel?) : BaseEvent()
