package com.lorrero.picture.lib

import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.picture.lib.config.PictureMimeType
import com.lorrero.picture.lib.entity.LocalMediaFolder
import io.reactivex.functions.Function

/**
 * Removes image folders whose first image has no readable width or height.
 */
class UnreadableImageFolderFilter internal constructor() :
    Function<MutableList<LocalMediaFolder>, MutableList<LocalMediaFolder>> {
    override fun apply(t: MutableList<LocalMediaFolder>): MutableList<LocalMediaFolder> {
        // An explicit iterator lets folders be removed while looping without a
        // ConcurrentModificationException.
        val it = t.iterator()
        while (it.hasNext()) {
            val localMediaFolder = it.next()
            val imagePath = localMediaFolder.firstImagePath
            // Folders whose first item is not an image are always kept.
            if (PictureMimeType.isImage(imagePath)) {
                val imageInfo: ImageUtilsV2.ImageInfo = ImageUtilsV2.getImageInfo(imagePath)
                if (imageInfo.height == 0 || imageInfo.width == 0) {
                    it.remove()
                }
            }
        }
        // The same list is changed in place and returned.
        return t
    }
}
