/*
 * Lets the user place a watermark preview at the bottom left, middle or right of an image
 * container, and saves the choice in the user session as 0, 1 or 2. The radio group's listener
 * detaches the watermark view and builds RelativeLayout params for the checked button. It then
 * stores the index and re-attaches the view with 13dp side and bottom margins. The listener is
 * registered before the stored position is applied with check, so check can reach it when the
 * stored button is not already checked.
 */
package com.lorrero.feed.ui.feed.setting

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.context.AppContextHolder
import session.UserSession
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.FontUtil
import com.lorrero.base.widget.RoundAngleRelativeLayout
import com.lorrero.feed.R

class SettingWaterMarkPositionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_watermark_position_setting)

        setTopBarTitle(getString(R.string.water_mark_position))

        (findViewById<View>(R.id.water_mark_lorrero) as? TextView)?.apply {
            this.typeface =
                FontUtil.getUniversoBlack(AppContextHolder.getContext())
        }

        findViewById<RadioGroup>(R.id.radiogroup_tab).setOnCheckedChangeListener { group, checkedId ->

            val watermark = findViewById<LinearLayout>(R.id.text_water_mark)
            // The view must leave its parent first, because Android's addView throws when the
            // child already has a parent.
            findViewById<RoundAngleRelativeLayout>(R.id.roundanglerelativelayout_image_container).removeView(watermark)
            // lp is set only when checkedId matches one of the three known buttons.
            var lp:RelativeLayout.LayoutParams ? = null
            if (checkedId == R.id.appcompatradiobutton_0) {
                //左下
                lp = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Left plus bottom alignment gives the bottom-left spot, stored as index 0.
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                }
                UserSession.getInstance().setWatermarkPosition(0)
            } else if(checkedId == R.id.appcompatradiobutton_1){
                //中下
                lp = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Horizontal centering plus bottom alignment gives the bottom-middle spot,
                    // stored as 1.
                    addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                }
                UserSession.getInstance().setWatermarkPosition(1)
            } else if(checkedId == R.id.appcompatradiobutton_2){
                //右下
                lp = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
                }
                UserSession.getInstance().setWatermarkPosition(2)
            }
            // 13dp is converted to pixels and truncated to an int, so the gap from the edges stays
            // the same physical size on every screen density.
            val margin = DensityUtils.dp2px(13f).toInt()
            // Left and right margins are both set, so one block serves all three alignments. The
            // top margin stays zero because every option is bottom-aligned.
            lp?.leftMargin = margin
            lp?.rightMargin = margin
            lp?.bottomMargin = margin
            findViewById<RoundAngleRelativeLayout>(R.id.roundanglerelativelayout_image_container)
                .addView(watermark, lp)
        }

        // 0: bottom left, 1: bottom middle, 2: bottom right
        when (UserSession.getInstance().getWatermarkPosition()) {
            // A stored value outside 0 to 2 matches no branch, so no button is checked and the
            // watermark keeps its position from the layout file.
            0 -> {
                findViewById<RadioGroup>(R.id.radiogroup_tab).check(R.id.appcompatradiobutton_0)
            }
            1 -> {
                findViewById<RadioGroup>(R.id.radiogroup_tab).check(R.id.appcompatradiobutton_1)
            }
            2 -> {
                findViewById<RadioGroup>(R.id.radiogroup_tab).check(R.id.appcompatradiobutton_2)
            }
        }
    }
}
