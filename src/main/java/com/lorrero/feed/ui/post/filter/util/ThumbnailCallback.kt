package com.lorrero.feed.ui.post.filter.util

/**
 * Told which filter of the editor's strip was tapped.
 */
interface ThumbnailCallback {
    fun onThumbnailClick(item: ThumbnailItem?)
}
