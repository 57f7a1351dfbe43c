package com.lorrero.feed.ui.post.filter.util

import android.graphics.Bitmap
import com.lorrero.feed.bean.filter.ImageLTUFilterResource

/**
 * One filter of the editor's strip: its name, its lookup table (none for the original picture)
 * and the sample picture drawn through it.
 */
class ThumbnailItem {
    var filterName: String? = null
    var filter: ImageLTUFilterResource? = null
    var image: Bitmap? = null
}
