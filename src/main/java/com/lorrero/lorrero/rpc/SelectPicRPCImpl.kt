/*
 * Implements SelectPicRPC by handing each call to a new PictureSelectorHelp instance, so no picker
 * state is kept between calls. Selection starts from an activity or fragment, and the chosen files
 * are later read back from the request code and result intent.
 */
package com.lorrero.lorrero.rpc

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.lorrero.base.rpc.SelectPicRPC
import com.lorrero.picture.lib.config.PictureMimeType
import com.lorrero.picture.lib.entity.LocalMedia
import com.lorrero.picture.lib.help.PictureSelectorHelp
import java.io.File

class SelectPicRPCImpl:SelectPicRPC {
    override fun selectSinglePic(activity: Activity?, fragment: Fragment?) {
        PictureSelectorHelp().selectSinglePic(activity, fragment)
    }

    override fun getMultiOriginaPicFile(requestCode: Int?, intent: Intent?): MutableList<File> {
        return PictureSelectorHelp().getMultiOriginalPicFile(requestCode, intent)
    }

    override fun selectMultiPic(activity: Activity?, fragment: Fragment?, maxCount: Int, selectPicList: List<File>) {
        // Files already chosen are wrapped as LocalMedia with their absolute path, a zero second
        // argument and an image mime type derived from that path before they are passed to the
        // picker.
        val pictures = mutableListOf<LocalMedia>()
        for (file in selectPicList) {
            pictures.add(
                LocalMedia(file.absolutePath,0,
                    PictureMimeType.ofImage(),PictureMimeType.createImageType(file.absolutePath)
                )
            )
        }
        PictureSelectorHelp().selectMultiPic(activity, fragment, maxCount, pictures)
    }

    override fun getSingOriginaPicFile(requestCode: Int?, intent: Intent?): File? {
        return PictureSelectorHelp().getSingleOriginaPicFile(requestCode, intent)
    }
}
