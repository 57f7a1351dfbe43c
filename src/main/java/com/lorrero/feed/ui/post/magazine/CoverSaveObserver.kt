/*
 * Handles the result of saving a magazine cover on the main thread. Both paths first hide the
 * activity's middle view. On success the saved file is wrapped as an image media item and shown in
 * a ShareMagazineCoverDialog, and on error a failure toast is shown.
 */
package com.lorrero.feed.ui.post.magazine

import com.blankj.utilcode.util.ToastUtils
import com.lorrero.feed.ui.post.filter.FilterPicHelper
import com.lorrero.picture.lib.config.PictureMimeType
import com.lorrero.picture.lib.entity.LocalMedia
import java.io.File
import observer.ResultObserver

class CoverSaveObserver(
    private val activity: CreateMagazineActivity
) : ResultObserver<File>() {

    override fun onError(e: Throwable) {
        super.onError(e)
        activity.dismissMiddleView()
        ToastUtils.showLong("封面图保存失败")
    }

    override fun onNext(t: File) {
        // The mime type is derived from the saved file's path.
        val localMedia = LocalMedia(t.absolutePath,0,
            PictureMimeType.ofImage(),PictureMimeType.createImageType(t.absolutePath))
        val filterMediaBean = FilterPicHelper.FilterMediaBean(localMedia)
        activity.dismissMiddleView()
        ToastUtils.showLong("封面图保存成功")
        val shareMagazineCoverDialog = ShareMagazineCoverDialog()
        shareMagazineCoverDialog.setPostFilterMediaBean(filterMediaBean)
        shareMagazineCoverDialog.show(activity.supportFragmentManager,"")
    }

}
