/*
 * Route callback for a jump that was started after a progress view was shown. On every status it
 * dismisses the BaseActivity's middle view, and on FAILED it also shows a long failure toast.
 */
package com.lorrero.lorrero.widget

import android.content.Context
import android.net.Uri
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.ui.BaseActivity
import com.chenenyu.router.RouteCallback
import com.chenenyu.router.RouteStatus

internal class RouteProgressCallback(private val context: Context?) : RouteCallback {
    override fun callback(routeStatus: RouteStatus?, uri: Uri?, s: String?) {
        if (routeStatus == RouteStatus.FAILED) {
            ToastUtils.showLong("跳转失败")
        }
        // This runs for success and failure alike, so the caller's progress view always closes; a
        // null or non-BaseActivity context skips it.
        if (context is BaseActivity) {
            context.dismissMiddleView()
        }
    }
}
