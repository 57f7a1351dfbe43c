package com.lorrero.feed.ui.post.filter

import com.lorrero.base.db.bean.SavePostMediaBean

/**
 * Keeps input order, gives every item the same saveId, and returns an empty list for empty input.
 */
fun List<FilterPicHelper.FilterMediaBean>.convert2SaveMediaList(saveId: Long): List<SavePostMediaBean> {
    val list = mutableListOf<SavePostMediaBean>()
    this.forEach {
        list.add(it.convert2SaveMediaBean(saveId))
    }
    return list
}
