/*
 * Hosts PostSportEventFragment and adds a bold white post button at the right of the top bar.
 * Tapping the button starts the fragment's postSportEvent flow. Activity results are forwarded to
 * the fragment so it receives the cropped cover image.
 */
package com.lorrero.sportevent.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.DensityUtils
import com.lorrero.feed.R as FeedR
import com.lorrero.sportevent.R
import com.chenenyu.router.annotation.Route
import com.keven.ripple.ripple.RippleCreator

@Route("post_sport_event_page")
class PostSportEventActivity :BaseActivity() {
    /**
     * Kept so the top-bar click and onActivityResult can reach the fragment.
     */
    var postSportEventFragment:PostSportEventFragment? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The fragment's cover handling depends on this forwarding. Without it, a picked cover
        // would never reach the header view.
        postSportEventFragment?.onActivityResult(requestCode,resultCode,data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // The cast throws if getFragmentWithTag returns anything other than a
        // PostSportEventFragment.
        val fragment = getFragmentWithTag(
            PostSportEventFragment::class.java,
            null
        ) as PostSportEventFragment
        postSportEventFragment = fragment
        showFragment(R.id.fragment_container, fragment, null)
        setTopBarTitle(getString(R.string.post_sport_event_title))
        val topView= baseHostHelper.getTopBarLayout()
        // If the top bar layout is null, the page gets no post button at all.
        topView?.let {
            val postTextView = TextView(this)
            postTextView.text = getString(R.string.post_feed)
            postTextView.setTextSize(16f)
            postTextView.setTextColor(Color.WHITE)
            postTextView.setPadding(
                DensityUtils.dp2px(11f).toInt(), DensityUtils.dp2px(4f).toInt(),
                DensityUtils.dp2px(11f).toInt(), DensityUtils.dp2px(4f).toInt()
            )
            postTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            val ripple = RippleCreator.Builder(this)
                .normalColor(FeedR.color.color_4A90E2)
                .pressedColor(FeedR.color.color_4D000000)
                .selectedColor(FeedR.color.black_item_select)
                .cornerRadius(16)
                .build()
            ripple.into(postTextView)
            it.addView(postTextView)
            // layoutParams exists only after addView, because the parent assigns default params.
            // The cast holds only when the top bar is a RelativeLayout; otherwise it throws
            // ClassCastException.
            val params = postTextView.layoutParams as RelativeLayout.LayoutParams
            params.width = RelativeLayout.LayoutParams.WRAP_CONTENT
            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
            // The right margin comes from a dimension resource and the left margin is a fixed
            // 10dp.
            params.rightMargin = resources.getDimension(FeedR.dimen.base_padding).toInt()
            params.leftMargin = DensityUtils.dp2px(10f).toInt()
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
            postTextView.layoutParams = params
            // Every check and the upload happen in the fragment. This button only triggers them.
            postTextView.setOnClickListener {
                postSportEventFragment?.postSportEvent()
            }
        }



    }
}
