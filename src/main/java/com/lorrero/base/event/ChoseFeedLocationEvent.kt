/*
 * Carries a FeedPoiModel that may be null, so receivers must handle its absence.
 */
package com.lorrero.base.event

import com.lorrero.base.entity.location.FeedPoiModel

class ChoseFeedLocationEvent(var feedPoiModel: FeedPoiModel?) : BaseLiveDataEvent() {
}
