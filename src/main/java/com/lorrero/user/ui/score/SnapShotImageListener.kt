package com.lorrero.user.ui.score

import android.graphics.drawable.Animatable
import android.view.View
import com.lorrero.base.utils.AnimationUtil
import com.lorrero.user.R
import e6.c_2
import e7.f_2

/**
 * b shows the activity's retry view, and c and d dismiss its loading view.
 */
class SnapShotImageListener(private val activity: UserSnapShotActivity): c_2<f_2>(){
    override fun b(id: String?, throwable: Throwable?) {
        super.b(id, throwable)
        activity.showRetryView()
    }

    override fun c(id: String?) {
        super.c(id)
        activity.dismissMiddleView()
    }

    override fun d(id: String?, imageInfo: f_2?, animatable: Animatable?) {
        super.d(id, imageInfo, animatable)
        activity.dismissMiddleView()

        // The share bar fades in only here, after d.
        AnimationUtil.fadeIn(activity.findViewById<View>(R.id.horizontalscrollview_share_line))
    }


}
