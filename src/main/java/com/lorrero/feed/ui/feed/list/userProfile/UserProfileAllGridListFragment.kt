/*
 * Fragment whose deferred first load hands the target user id from its arguments to the grid list
 * view in its layout.
 */
package com.lorrero.feed.ui.feed.list.userProfile

import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.feed.R
import com.lorrero.feed.widget.userProfile.UserProfileGridFeedListView

class UserProfileAllGridListFragment : BaseLazyFragment() {


    override fun lazyLoad() {
        // A missing argument bundle yields user id 0.
        val targetUserId = arguments?.getInt("fragment_target_uid") ?: 0
        val mView = view!!.findViewById<UserProfileGridFeedListView>(R.id.userprofilegridfeedlistview)
        mView.setTargetUserId(targetUserId)
    }


    override fun setContentView(): Int {
        return R.layout.fragment_user_profile_all_feed_list_layout
    }

}
