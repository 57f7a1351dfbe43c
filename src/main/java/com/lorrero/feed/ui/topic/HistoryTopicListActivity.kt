/*
 * Hosts HistoryTopicListFragment in the single fragment container under the route
 * "previousTopics". The top bar title comes from a string resource, and the layout is set before
 * the fragment is shown into it.
 */
package com.lorrero.feed.ui.topic

import android.os.Bundle
import com.lorrero.base.ui.BaseActivity
import com.lorrero.feed.R
import com.chenenyu.router.annotation.Route

@Route("previousTopics")
class HistoryTopicListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setTopBarTitle(getString(R.string.history_tag_topic_title))
        val fragment = getFragmentWithTag(HistoryTopicListFragment::class.java, "")
        showFragment(R.id.fragment_container, fragment, "")
    }
}
