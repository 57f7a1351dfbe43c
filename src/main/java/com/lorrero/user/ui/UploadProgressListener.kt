/*
 * Scales upload progress onto a CircleProgressDialog: a value of 0.25 becomes 2500 out of the
 * maximum of 10000 that CrimeUserActivity sets.
 */
package com.lorrero.user.ui

import com.lorrero.base.util.upyun.LorreroUploadUtil
import com.lorrero.base.widget.circleProgress.CircleProgressDialog

class UploadProgressListener(
        private val dialog: CircleProgressDialog
) : LorreroUploadUtil.MultiProgressListener {
    override fun onMultiProgressPrecent(progressPrecent: Double) {
        dialog.setProgress((progressPrecent * 10000).toInt())
    }
}
