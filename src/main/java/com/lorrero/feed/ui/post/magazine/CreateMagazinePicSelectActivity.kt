package com.lorrero.feed.ui.post.magazine

import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.util.JsonUtil
import com.lorrero.picture.lib.PictureSelectorActivityV2
import com.lorrero.picture.lib.PictureSelectorFragment
import com.lorrero.picture.lib.entity.LocalMedia

/**
 * Picks the background photo of a magazine cover (the picker settings come from
 * PictureSelectorHelp.getMagazineCoverImageModel, which PostFeedHelper.gotoCreateMagazine calls
 * first); the picked photo goes on to the cover maker ("create_magazine").
 */
class CreateMagazinePicSelectActivity : PictureSelectorActivityV2<PictureSelectorFragment>() {

    override fun onResult(result: List<LocalMedia>?) {
        val media = result?.firstOrNull()
        if (media != null) {
            LorreroRouter().build("create_magazine")
                .with("magazine_bg_local_media", JsonUtil.instance2JsonStr(media))
                .go(this)
        }
        closeActivity()
    }
}
