/*
 * Router target for topicDetail that hosts a TopicDetailFragment for the topic id passed as the id
 * parameter, under a transparent status bar and without the shared top bar.
 */
package com.lorrero.feed.ui.topic

import android.os.Bundle
import android.view.ViewGroup
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.AppUtils
import com.lorrero.base.widget.TopBar
import com.lorrero.feed.R
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route

@Route("topicDetail")
class TopicDetailActivity : BaseActivity() {
    override fun getStatuBarColor(): Int {
        return R.color.color_transparent
    }

    @InjectParam(key = "id")
    var id: Int? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setStatusBarTextLight(this, false)
        // Params must be injected before id is checked; a missing id or 0 closes the activity
        // before any layout is set.
        Router.injectParams(this)
        if (id == null || id == 0) {
            finish()
            return
        }
        setContentView(R.layout.activity_fragment_container)
        val topBar = findViewById<TopBar>(R.id.top_bar)
        (topBar.parent as ViewGroup).removeView(topBar)
        val topicDetailFragment = getFragmentWithTag(TopicDetailFragment::class.java, "") as TopicDetailFragment
        // topicId is set before showFragment so the fragment already has it when it is attached.
        topicDetailFragment.topicId = id
        showFragment(R.id.fragment_container, topicDetailFragment, "")
    }

    override fun isNeedLoadStatusBar(): Boolean {
        return true
    }
}
