/*
 * Hosts MentionListFragment in a single fragment container layout and sets the top bar title to
 * the fixed mentions label.
 */
package com.lorrero.lorrero.ui.fourthTab.mention

import android.os.Bundle
import com.lorrero.base.ui.BaseActivity
import com.lorrero.ucrop.R
import com.chenenyu.router.annotation.Route

@Route("mentions")
class MentionListActivity :BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        showFragment(R.id.fragment_container, getFragmentWithTag(MentionListFragment::class.java, null) as MentionListFragment,null)
        setTopBarTitle("提到了我")
    }
}
