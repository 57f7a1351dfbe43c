/*
 * Hosts the tribe list screen by placing a TribeListFragmentV2 in the shared fragment container
 * under the tribe title. When the base host helper supplies a top bar layout, it also adds a
 * rounded, bold label at the bar's right edge whose click opens a fixed rule page through the
 * router's "web" route.
 */
package com.lorrero.tribe.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.tribe.R
import com.chenenyu.router.annotation.Route

@Route("tribes")
class TribeListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setTopBarTitle(getString(R.string.tribe_name))
        val tribeListFragment = getFragmentWithTag(
            TribeListFragmentV2::class.java,
            ""
        )
        showFragment(R.id.fragment_container, tribeListFragment, "")
        // The label is added only when a top bar layout is returned; without one the screen shows
        // just the fragment.
        val relativeLayout = baseHostHelper.getTopBarLayout()
        if (relativeLayout != null) {
            val howToCreateTribeTextView = RoundTextView(this)
            howToCreateTribeTextView.textSize = 13f
            howToCreateTribeTextView.setTextColor(resources.getColor(R.color.color_4A90E2))
            howToCreateTribeTextView.text = "如何新建"
            howToCreateTribeTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            howToCreateTribeTextView.setPadding(
                DensityUtils.dp2px(7f).toInt(),
                DensityUtils.dp2px(3f).toInt(),
                DensityUtils.dp2px(7f).toInt(),
                DensityUtils.dp2px(3f).toInt()
            )
            howToCreateTribeTextView.setRadius(DensityUtils.dp2px(16f))
            howToCreateTribeTextView.setBackgroundColorId(R.color.color_F7FAFD)
            // The click builds a new router request each time and passes the page address under
            // the "url" key, starting from this activity.
            howToCreateTribeTextView.setOnClickListener(object : OnSlowClickListener {
                override fun onSlowClick(v: View?) {
                    LorreroRouter().build("web")
                        .with("url", "https://app.example/tribeApplyRule.html")
                        .go(this@TribeListActivity)
                }
            })
            // addView must come first: the RelativeLayout parent creates the view's layout params,
            // and the cast below relies on that.
            relativeLayout.addView(howToCreateTribeTextView)
            val lp = howToCreateTribeTextView.layoutParams as RelativeLayout.LayoutParams
            // -1 is RelativeLayout.TRUE, so these rules pin the label to the right edge and centre
            // it vertically in the bar.
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1)
            lp.addRule(RelativeLayout.CENTER_VERTICAL, -1)
            lp.rightMargin = resources.getDimension(R.dimen.base_padding).toInt()
            // Assigning the params back makes the view lay out again with the new rules and
            // margin.
            howToCreateTribeTextView.layoutParams = lp
        }
    }
}
