/*
 * Opens a ranking screen for one tag. It parses a TagBean from the "tag_json" intent extra, passes
 * its id to a UserHotRankInTagFragment in the fragment container, and titles the top bar with the
 * tag name.
 */
package com.lorrero.feed.ui.tag

import android.os.Bundle
import com.lorrero.base.entity.tag.TagBean
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.JsonUtil
import com.lorrero.feed.R
import com.chenenyu.router.annotation.Route

@Route("user_hot_rank_in_tag")
class UserHotRankInTagActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        val tagJson: String = intent.getStringExtra("tag_json") ?: ""
        val tagBean = JsonUtil.jsonStr2Instance(tagJson, TagBean::class.java)
        // A missing extra becomes an empty string, and if parsing yields null the screen closes
        // before any fragment is shown.
        if (tagBean == null) {
            finish()
            return
        }
        val fragment = getFragmentWithTag(UserHotRankInTagFragment::class.java, "") as UserHotRankInTagFragment
        fragment.tagId = tagBean.id
        showFragment(R.id.fragment_container, fragment, "")
        setTopBarTitle(tagBean.name)
    }

}
