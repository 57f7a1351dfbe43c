/*
 * Shows the tags a given user follows: route parameters are injected, the user id is handed to a
 * UserFollowTagListFragment placed in the shared fragment container, and the top bar title is
 * built from the user name.
 */
package com.lorrero.feed.ui.tag

import android.os.Bundle
import com.lorrero.base.ui.BaseActivity
import com.lorrero.feed.R
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route

@Route("user_follow_tag")
class UserFollowTagListActivity : BaseActivity() {

    @field:InjectParam(key = "user_id_param")
    var targetId: Int = 0

    @field:InjectParam(key = "user_name_param")
    var userName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before targetId and userName are read, because until then they keep their
        // defaults of 0 and "".
        Router.injectParams(this)
        setContentView(R.layout.activity_fragment_container)
        val fragment = getFragmentWithTag(UserFollowTagListFragment::class.java, "") as UserFollowTagListFragment
        fragment.targetUserId = targetId
        showFragment(R.id.fragment_container, fragment, "")
        if (userName.isNullOrEmpty()) {
            setTopBarTitle(getString(R.string.follow_tag_list_title))
        } else {
            setTopBarTitle(userName + " " + getString(R.string.follow_tag_list_title))
        }
    }
}
