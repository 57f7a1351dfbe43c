/*
 * Shows the hot rank rule screen, which only inflates activity_hot_rank_rule in onCreate.
 */
package com.lorrero.feed.ui.tag

import android.os.Bundle

import com.lorrero.base.ui.BaseActivity
import com.lorrero.feed.R

class HotRankRuleActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hot_rank_rule)
    }
}
