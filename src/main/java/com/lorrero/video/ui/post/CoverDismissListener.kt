/*
 * When the cover editor closes with a chosen cover path, copies it onto the draft's first media
 * bean and redraws the cover; an empty or null path leaves everything unchanged.
 */
package com.lorrero.video.ui.post

import android.content.DialogInterface
import com.lorrero.base.db.bean.SavePostMediaBean

class CoverDismissListener(
    private val dialog: EditVideoCoverFragment,
    private val item: PostPgcVideoActivity
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        val path = this.dialog.videoCoverPath
        if (path.isNullOrEmpty()) {
            return
        }
        val bean =
            item.mSaveFeedParam.getSavePostMediaBeanList()?.get(0) as SavePostMediaBean
        bean.setVideoCoverPath(path)
        this.item.showVideoCover(bean)
    }
}
