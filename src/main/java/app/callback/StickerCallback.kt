/*
 * Receiver for sticker category loads and per-category sticker list loads; every hook carries
 * avtarId, and the list hooks also carry categoryId, identifying which request a reply belongs to.
 */
package app.callback

import com.lorrero.base.entity.feed.StickerBean
import com.lorrero.base.entity.feed.StickerCategory

open class StickerCallback {
    open fun onLoadStickerCategoriesSuc(data: MutableList<StickerCategory>, avtarId: Int){}

    open fun onLoadStickerCategoriesFail(e: Throwable, avtarId: Int){}

    open fun onLoadCategoryStickerListSuc(data: MutableList<StickerBean>, avtarId: Int, categoryId: Int){}

    open fun onLoadCategoryStickerListFail(e: Throwable, avtarId: Int, categoryId: Int){}
}
