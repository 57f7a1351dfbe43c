/*
 * Extension helpers that convert between filter media bean lists and plain media lists in either
 * direction.
 */
package com.lorrero.feed.ui.post

import com.lorrero.feed.ui.post.filter.FilterPicHelper
import com.lorrero.picture.lib.entity.LocalMedia

fun MutableList<FilterPicHelper.FilterMediaBean>.toLocalMediaList(): List<LocalMedia> {
    return mutableListOf<LocalMedia>().apply {
        // Beans whose mLocalMedia is null are skipped, so the result can be shorter than the
        // source list.
        this@toLocalMediaList.forEach { it.mLocalMedia?.let { it1 -> add(it1) } }
    }
}

fun MutableList<FilterPicHelper.FilterMediaBean>.resetFilterMediaList(selectMediaList: List<LocalMedia>) {
    clear()
    selectMediaList.forEach {
        add(FilterPicHelper.FilterMediaBean(it))
    }
}
