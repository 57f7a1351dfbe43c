/*
 * A routed container screen that shows the medal list for the user id passed as "targetUserId". It
 * places a MedalListFragment into the layout's fragment container.
 */
package com.lorrero.user.ui.medal

import android.os.Bundle

import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.AppUtils
import com.lorrero.user.R
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route

@Route("achievement")
class MedalListActivity : BaseActivity() {

    @InjectParam(key = "targetUserId")
    var uid: Int = 0

    override fun getStatuBarColor() = R.color.color_transparent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.injectParams(this)
        // Router.injectParams must run first. A missing or zero id leaves uid at 0, which closes
        // the screen before any layout is set.
        if (uid == 0) {
            finish()
            return
        }
        setContentView(R.layout.activity_empty_fragment_container)
        AppUtils.setStatusBarTextLight(this, false)
        showFragment(
            R.id.fragment_container,
            (getFragmentWithTag(MedalListFragment::class.java, "") as MedalListFragment)
                    .apply {
                        // The id is copied onto the fragment before showFragment, so the fragment
                        // has it when it is shown.
                        uid = this@MedalListActivity.uid
                    }, "")
    }

    override fun isNeedLoadStatusBar() = true
}
