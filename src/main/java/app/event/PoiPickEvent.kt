/*
 * Event carrying a non-null FeedPoiModel, whereas PoiEvent allows null.
 */
package app.event

import com.lorrero.base.entity.location.FeedPoiModel

class PoiPickEvent(val poi: FeedPoiModel) : BaseEvent()
