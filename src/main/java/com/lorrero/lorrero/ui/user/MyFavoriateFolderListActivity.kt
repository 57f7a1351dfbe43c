/*
 * Reachable through the router path my_favorite_folder_list, this screen sets a fragment-container
 * layout and the bookmark title. It then fetches MyFavoriateFolderListFragment by tag and shows it
 * in fragment_container, passing showFragment the same tag.
 */
package com.lorrero.lorrero.ui.user

import android.os.Bundle
import com.lorrero.base.ui.BaseActivity
import com.lorrero.ucrop.R
import com.chenenyu.router.annotation.Route

@Route("my_favorite_folder_list")
class MyFavoriateFolderListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)

        setTopBarTitle(getString(R.string.account_bookmark))

        val tag = ""
        val myFavoriateFolderListFragment = getFragmentWithTag(MyFavoriateFolderListFragment::class.java, tag)
        showFragment(R.id.fragment_container, myFavoriateFolderListFragment, tag)
    }
}
