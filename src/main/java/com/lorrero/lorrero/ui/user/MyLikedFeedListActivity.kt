/*
 * Hosts MyLikedFeedListFragment in a single container under the "my_liked_feed_list" route, with
 * the liked feed list string as the title.
 */
package com.lorrero.lorrero.ui.user

import android.os.Bundle
import com.lorrero.base.ui.BaseActivity
import com.lorrero.ucrop.R
import com.chenenyu.router.annotation.Route

/**
 * Title: MyLikedFeedList
 * <p>
 * Description:我的点赞文章列表
 * </p>
 */
@Route("my_liked_feed_list")
class MyLikedFeedListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setTopBarTitle(getString(R.string.my_liked_feed_list))
        // The fragment is looked up by class with an empty tag and shown in fragment_container.
        showFragment(R.id.fragment_container,getFragmentWithTag(MyLikedFeedListFragment::class.java, ""),"")
    }
}
