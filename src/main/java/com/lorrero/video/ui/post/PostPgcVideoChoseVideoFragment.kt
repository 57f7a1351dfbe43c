/*
 * Restyles the shared picture-picker fragment for choosing a video and reports every non-empty
 * selection straight to the host activity. It hides the bottom bar and gives the title bar a white
 * background with no title. The right-hand button becomes a tips link that opens a dialog. Because
 * onChange forwards the selection at once, one tap on an item is enough to move on, with no
 * separate confirm step.
 */
package com.lorrero.video.ui.post

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.context.AppContextHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.widget.CustomDialog
import com.lorrero.picture.lib.PictureSelectorFragment
import com.lorrero.picture.lib.entity.LocalMedia
import com.lorrero.picture.lib.tools.ScreenUtils
import com.lorrero.video.R
import com.keven.ripple.ripple.RippleCreator

class PostPgcVideoChoseVideoFragment : PictureSelectorFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        intiTopBar()
        // With the bottom bar hidden, selections are sent on through onChange instead.
        view.findViewById<View>(R.id.rl_bottom).visibility = View.GONE
    }

    fun intiTopBar() {

        // Each title-bar view may be null, and any missing one is skipped.
        if (picture_right != null) {
            val layoutParams = picture_right!!.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Sets 14dp horizontal and 8dp vertical padding, converted to pixels.
            picture_right!!.setPadding(DensityUtils.dp2px(14F).toInt(), DensityUtils.dp2px(8F).toInt(), DensityUtils.dp2px(14F).toInt(), DensityUtils.dp2px(8F).toInt());
            picture_right!!.setTextColor(resources.getColor(R.color.color_4A90E2))
            picture_right!!.text = "什么视频更容易被推荐?"
            picture_right!!.setOnClickListener {
                createRecVideoTips()
            }
            // Applies a rounded ripple background with corner radius 17 to the restyled button.
            RippleCreator.Builder(AppContextHolder.getContext())
                    .setCornerRadius(17)
                    .setNormalColor(R.color.color_F7FAFD)
                    .setRippleColor(R.color.color_4D000000)
                    .setPressedColor(R.color.black_item_select)
                    .build()
                    .applyTo(picture_right)
        }

        if (rl_picture_title != null) {
            rl_picture_title!!.setBackgroundResource(R.color.color_FFFFFF)
        }

        picture_title?.visibility = View.GONE

        picture_left_back?.setImageResource(R.drawable.icon_top_bar_back)

    }

    fun createRecVideoTips() {
        // Shows nothing if the fragment is no longer attached to an activity.
        activity?.let {
            RecVideoTipsDialog(it).show()
        }
    }


    /**
     * The dialog is the screen width minus base_padding on each side; for example, a 1080px screen
     * with 32px padding gives 1016px. Its height wraps the content.
     */
    class RecVideoTipsDialog(context: Context) : CustomDialog(context, (ScreenUtils.getScreenWidth(context) - context.resources.getDimension(R.dimen.base_padding) * 2).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.dialog_rec_video_tips, R.style.Theme_dialog) {
        init {
            window!!.decorView.apply {
                // The confirm button only closes the dialog.
                findViewById<TextView>(R.id.textview_pgc_tips_conforim_btn).setOnClickListener {
                    dismiss()
                }
            }
        }

    }

    override fun onChange(selectImages: MutableList<LocalMedia>, position: Int) {
        super.onChange(selectImages, position)
        // An empty selection, such as after deselecting, is not forwarded. If picSeletorInter is
        // null, nothing is sent.
        if (selectImages.isNotEmpty()) {
            picSeletorInter?.onResult(selectImages)
        }
    }
}
