/*
 * Routed as "like_user_list", it rebuilds a LikeBean from the "like_json" string extra and hands
 * it to a LikeUserListFragment shown in the fragment container.
 */
package com.lorrero.lorrero.ui.fourthTab.like

import android.os.Bundle
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.JsonUtil
import com.lorrero.lorrero.bean.LikeListResponse
import com.lorrero.ucrop.R
import com.chenenyu.router.annotation.Route

@Route("like_user_list")
class LikeUserListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setTopBarTitle(getString(R.string.title_activity_like_user_list))
        val likeBean = JsonUtil.jsonStr2Instance(
            intent.getStringExtra("like_json"),
            LikeListResponse.LikeBean::class.java)

        val fragment = getFragmentWithTag(LikeUserListFragment::class.java, "") as LikeUserListFragment
        // Must be assigned before the fragment loads a page, since loadPageData dereferences
        // likeBean with !!.
        fragment.likeBean = likeBean
        showFragment(R.id.fragment_container, fragment, "")
    }

}
