package com.lorrero.feed.ui.post.filter.util

import android.content.Context
import com.lorrero.feed.ui.post.filter.FilterPicHelper

/**
 * Gathers the filter strip's items and draws each sample picture through its filter.
 */
object ThumbnailsManager {
    private val thumbs = mutableListOf<ThumbnailItem>()

    @JvmStatic
    fun addThumb(item: ThumbnailItem) {
        thumbs.add(item)
    }

    @JvmStatic
    fun clearThumbs() {
        thumbs.clear()
    }

    /**
     * The items added since the last clearThumbs, each sample picture now through its filter.
     */
    @JvmStatic
    fun processThumbs(context: Context): MutableList<ThumbnailItem> {
        val processed = mutableListOf<ThumbnailItem>()
        for (item in thumbs) {
            val image = item.image
            if (image != null && item.filter != null) {
                item.image = FilterPicHelper.applyLookupTable(image, item.filter)
            }
            processed.add(item)
        }
        return processed
    }
}
