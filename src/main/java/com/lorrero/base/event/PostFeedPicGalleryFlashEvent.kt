/*
 * An empty signal event with no fields beyond the inherited createTime.
 */
package com.lorrero.base.event

class PostFeedPicGalleryFlashEvent : BaseLiveDataEvent() {
}
