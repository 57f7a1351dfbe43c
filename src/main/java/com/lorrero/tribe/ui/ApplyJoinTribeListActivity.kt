/*
 * Screen routed as "tribeApplyers" that takes a tribe id through router injection and hosts an
 * ApplyJoinTribeListFragment for it in a fragment container; it closes at once when no id arrives.
 */
package com.lorrero.tribe.ui

import android.os.Bundle

import com.lorrero.base.ui.BaseActivity
import com.lorrero.tribe.R
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route

@Route(value = ["tribeApplyers"])
class ApplyJoinTribeListActivity : BaseActivity() {
    @InjectParam(key = "tribe_id")
    var tribeId : Int = 0

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        Router.injectParams(this);
        // Zero is the field default, so it means the extra was absent or injection failed.
        if(tribeId == 0) {
            finish()
            return
        }
        setTopBarTitle(getString(R.string.apply_join_list_title))
        val fragment  = getFragmentWithTag(ApplyJoinTribeListFragment::class.java, "") as ApplyJoinTribeListFragment
        fragment.tribeId = tribeId
        showFragment(R.id.fragment_container, fragment, "")
    }
}
