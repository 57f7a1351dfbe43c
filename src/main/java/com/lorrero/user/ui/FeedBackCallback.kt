/*
 * Reacts to the complaint result for CrimeUserActivity. Both outcomes close the activity's middle
 * view and show a toast; only success finishes the activity, so the user can retry after a
 * failure.
 */
package com.lorrero.user.ui

import com.blankj.utilcode.util.ToastUtils
import com.lorrero.user.R
import com.lorrero.user.view.UserView

class FeedBackCallback(
        private val activity: CrimeUserActivity)  : UserView() {


    override fun crimeUserFail() {
        super.crimeUserFail()
        activity.dismissMiddleView()
        ToastUtils.showLong(R.string.feed_back_fail_try_again)
    }

    override fun crimeUserSuc() {
        super.crimeUserSuc()
        activity.dismissMiddleView()
        ToastUtils.showLong(R.string.thx_for_feed_back)
        activity.finish()
    }
}
