/*
 * Lists the video quality names from a string array as rows, each with a selector image, and marks
 * the row whose name equals the quality stored in UserManager. Tapping a selector image walks all
 * rows, selects only the one whose tag matches, and saves that name back through UserManager.
 */
package com.lorrero.user.ui.setting

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.user.R
import com.chenenyu.router.annotation.Route
import app.user.UserManager

@Route("video_quality_in_network")
class VideoQualitySettingActivity : BaseActivity(),OnSlowClickListener{
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vidoe_quality_setting_layout)
        val videoQualityNameArray = resources.getStringArray(R.array.video_quality_name)
        // Reversed in place, so rows appear in the opposite order to the array resource.
        videoQualityNameArray.reverse()
        val videoQualityInNetwork = UserManager.getInstance().videoQualityInNetwork
        val selectVideoQuality = videoQualityInNetwork.trim()
        for ((index,videoQualityName) in videoQualityNameArray.withIndex()) {
            // Inflated against the container without attaching, so the container's layout params
            // apply, then added explicitly.
            val itemView = layoutInflater.inflate(R.layout.item_video_quality_in_network_layout, findViewById<LinearLayout>(R.id.linearlayout_item_container), false)
            findViewById<LinearLayout>(R.id.linearlayout_item_container).addView(itemView)
            val videoQualityNameTextView = itemView.findViewById<TextView>(R.id.textview_video_quality_name)
            videoQualityNameTextView.text = videoQualityName.trim()
            val videoQualitySelectorImageView = itemView.findViewById<ImageView>(R.id.imageview_video_quality_selector)
            // Names are compared trimmed on both sides; if the stored value matches no name, no
            // row starts selected.
            videoQualitySelectorImageView.isSelected =  selectVideoQuality.trim() == videoQualityName.trim()
            // The trimmed name is the tag that onSlowClick matches against, and the value it
            // saves.
            videoQualitySelectorImageView.tag = videoQualityName.trim()
            videoQualitySelectorImageView.setOnClickListener(this)
            // Only the last row hides its bottom divider.
            if (index == videoQualityNameArray.size - 1) {
                itemView.findViewById<View>(R.id.view_bottom_line).visibility = View.GONE
            }

        }


    }

    override fun onSlowClick(v: View?) {
        val tag = v?.tag ?: return
        if (tag is String) {
            val childCount = findViewById<LinearLayout>(R.id.linearlayout_item_container).childCount
            for (index in 0 until childCount) {
                val childView = findViewById<LinearLayout>(R.id.linearlayout_item_container).getChildAt(index)
                val videoQualitySelectorImageView = childView?.findViewById<ImageView>(R.id.imageview_video_quality_selector)
                val videoQualityTag = videoQualitySelectorImageView?.tag

                if (videoQualitySelectorImageView != null && videoQualityTag!= null && videoQualityTag is String) {
                    // Every row is reset here, so exactly the rows whose tag equals the tapped one
                    // stay selected; duplicate names in the array would be selected together.
                    videoQualitySelectorImageView.isSelected = videoQualityTag == tag
                    if ( videoQualityTag == tag ) {
                        UserManager.getInstance().setVideoQualityInNetwork(tag)
                    }
                }
            }
        }
    }


}
