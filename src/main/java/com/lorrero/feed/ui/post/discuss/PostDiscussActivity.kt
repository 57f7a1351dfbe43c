/*
 * Hosts the screen for editing a discussion, reachable through the "post_discuss" route. onCreate
 * injects the saved draft id, adds a publish button to the top bar, then creates
 * PostDiscussFragment with that id as an argument and shows it. Publish clicks and activity
 * results are passed on to the fragment through the postDiscussFragment reference set in onCreate.
 */
package com.lorrero.feed.ui.post.discuss

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.DensityUtils
import com.lorrero.feed.R
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.keven.ripple.ripple.RippleCreator

/**
 * description：发讨论的界面
 */
@Route(
    value = ["post_discuss"]
)
class PostDiscussActivity : BaseActivity() {
    /**
     * Draft id filled by Router.injectParams; it stays 0 when the extra is absent, and 0 is then
     * what the fragment receives.
     */
    @InjectParam(key = "post_feed_save_id")
    var postSaveId: Long = 0L
    var postDiscussFragment: PostDiscussFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // Must run before postSaveId is read when building the fragment arguments.
        Router.injectParams(this)
        setTopBarTitle("编辑讨论")
        // The fragment reference is still null here, which is harmless because the click listener
        // only reads it when clicked.
        initTopBar()

        val fragment =
            getFragmentWithTag(PostDiscussFragment::class.java, null) as PostDiscussFragment
        postDiscussFragment = fragment
        putFragmentLongArguments(
            fragment,
            PostDiscussFragment.POST_SAVE_ID,
            postSaveId
        )
      showFragment(R.id.fragment_container, fragment, null)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on so that activities started for the fragment deliver their results to
        // it.
        postDiscussFragment?.onActivityResult(requestCode, resultCode, data)
    }

    private fun initTopBar() {
        //发布按钮
        val titleBarGroup = baseHostHelper.getTopBar() ?: return
        val tvPost = TextView(this)
        tvPost.text = getString(R.string.post_feed)
        tvPost.textSize = 16f
        tvPost.setTextColor(Color.WHITE)
        tvPost.setPadding(
            DensityUtils.dp2px(11f).toInt(),
            DensityUtils.dp2px(4f).toInt(),
            DensityUtils.dp2px(11f).toInt(),
            DensityUtils.dp2px(4f).toInt()
        )
        tvPost.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        RippleCreator.Builder(this@PostDiscussActivity)
            .setNormalColor(R.color.color_4A90E2)
            .setPressedColor(R.color.color_4D000000)
            .setRippleColor(R.color.black_item_select)
            .setCornerRadius(16)
            .build()
            .applyTo(tvPost)
        // Reads postDiscussFragment at click time, so clicks before the fragment is assigned do
        // nothing.
        tvPost.setOnClickListener {
            postDiscussFragment?.postDiscussFeed()
        }
        titleBarGroup.addView(tvPost)

        // The cast assumes the top bar is a RelativeLayout, so addView gave the button
        // RelativeLayout params; any other parent type would throw here.
        val lp = tvPost.layoutParams as RelativeLayout.LayoutParams
        lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT
        lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT
        // Right-aligned and vertically centred in the bar, with base_padding on the right and 10dp
        // on the left.
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
        lp.rightMargin = resources.getDimension(R.dimen.base_padding).toInt()
        lp.leftMargin = DensityUtils.dp2px(10f).toInt()
        lp.addRule(
            RelativeLayout.CENTER_VERTICAL,
            RelativeLayout.TRUE
        )
        tvPost.layoutParams = lp
    }

}
