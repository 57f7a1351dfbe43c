/*
 * Empty default callbacks for two sticker loads, the category list and the stickers in one
 * category; both outcomes of each pass start, and the per-category pair also passes categoryId.
 */
package com.lorrero.feed.view

import com.lorrero.base.entity.feed.StickerBean
import com.lorrero.base.entity.feed.StickerCategory

open class StickerView {
    open fun onLoadStickerCategoriesSuc(data: List<StickerCategory>, start: Int) {
        //no-op
    }

    open fun onLoadCategoryStickerListSuc(data: List<StickerBean>, categoryId: Int, start: Int) {
        //no-op
    }

    open fun onLoadStickerCategoriesFail(e: Throwable, start: Int) {
        //no-op
    }

    open fun onLoadCategoryStickerListFail(e: Throwable, categoryId: Int, start: Int) {
        //no-op
    }

}
