package com.lorrero.user.ui.score

import android.graphics.drawable.Animatable
import android.view.View
import com.lorrero.base.utils.AnimationUtil
import com.lorrero.user.R
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo

/**
 * onFailure shows the activity's retry view, and onRelease and onFinalImageSet dismiss its loading view.
 */
class SnapShotImageListener(private val activity: UserSnapShotActivity): BaseControllerListener<ImageInfo>(){
    override fun onFailure(id: String?, throwable: Throwable?) {
        super.onFailure(id, throwable)
        activity.showRetryView()
    }

    override fun onRelease(id: String?) {
        super.onRelease(id)
        activity.dismissMiddleView()
    }

    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
        super.onFinalImageSet(id, imageInfo, animatable)
        activity.dismissMiddleView()

        // The share bar fades in only here, after onFinalImageSet.
        AnimationUtil.fadeIn(activity.findViewById<View>(R.id.horizontalscrollview_share_line))
    }


}
