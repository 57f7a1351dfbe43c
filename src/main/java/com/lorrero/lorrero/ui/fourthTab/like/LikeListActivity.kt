package com.lorrero.lorrero.ui.fourthTab.like

import android.os.Bundle
import com.chenenyu.router.annotation.Route
import com.lorrero.base.ui.BaseActivity
import com.lorrero.ucrop.R

/**
 * Opened through the "likes" route (the likes row of the Messages tab). It shows LikeListFragment
 * in the generic fragment container layout.
 */
@Route("likes")
class LikeListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        showFragment(R.id.fragment_container, getFragmentWithTag(LikeListFragment::class.java, null) as LikeListFragment, null)
        setTopBarTitle("收到的赞")
    }
}
