/*
 * Carries a FeedBean and a comment string; both are read-only and both may be null.
 */
package com.lorrero.base.event

import com.lorrero.base.entity.feed.FeedBean

class SaveFeedListCommentEvent(val feed : FeedBean ?,val comment : String ?) : BaseLiveDataEvent() {
}
