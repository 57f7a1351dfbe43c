/*
 * Carries one non-null FeedPoiModel, unlike ChoseFeedLocationEvent, whose model may be null.
 */
package com.lorrero.base.event

import com.lorrero.base.entity.location.FeedPoiModel

class ClickSearchLocationEvent(var feedPoiModel: FeedPoiModel) : BaseLiveDataEvent() {
}
