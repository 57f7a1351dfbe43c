/*
 * Inflates the discussion editor's bottom bar, wraps its tribe or channel selection area in a
 * SelectTribeOrChannelTagViewContainer, and gives the add-image button a ripple press effect.
 * Callers must add itemView to a parent and set click listeners themselves.
 */
package com.lorrero.feed.ui.post.discuss

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.context.AppContextHolder
import com.lorrero.base.widget.RoundAngleLinearLayout
import com.lorrero.feed.R
import com.lorrero.feed.ui.post.SelectTribeOrChannelTagViewContainer
import com.keven.ripple.ripple.RippleCreator

class DiscussBottomViewContainer(parent: ViewGroup, layoutInflater: LayoutInflater) {
    /**
     * Inflated against parent with attachToRoot false, so it gets that parent's layout params but
     * is not added; PostDiscussFragment adds it later.
     */
    val itemView: View =
        layoutInflater.inflate(
            R.layout.post_dicuss_bottom_view_layout,
            parent,
            false
        )
    val tribeContainer: SelectTribeOrChannelTagViewContainer =
        SelectTribeOrChannelTagViewContainer(itemView.findViewById<RoundAngleLinearLayout>(R.id.linearlayout_select_tribe_container))

    init {
        // Built from the application-wide context held by AppContextHolder rather than from an
        // activity.
        RippleCreator.Builder(AppContextHolder.getContext())
            .setNormalColor(R.color.color_10FFFFFF)
            .setPressedColor(R.color.color_4D000000)
            .setRippleColor(R.color.black_item_select)
            .build()
            .applyTo(itemView.findViewById<ImageView>(R.id.add_image_item))
    }

}
