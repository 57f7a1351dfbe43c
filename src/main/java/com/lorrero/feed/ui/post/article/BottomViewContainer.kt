/*
 * Inflates the bottom toolbar of the article editor without attaching it to the parent, wraps its
 * tribe selector row in a SelectTribeOrChannelTagViewContainer, and gives the five add buttons the
 * same ripple styling. Callers read itemView to place the toolbar in their layout and
 * selectTribeViewContainer to drive the selector. No click listeners are set here, so handling
 * taps is left to the caller.
 */
package com.lorrero.feed.ui.post.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.context.AppContextHolder
import com.lorrero.feed.R
import com.lorrero.feed.ui.post.SelectTribeOrChannelTagViewContainer
import com.keven.ripple.ripple.RippleCreator

/**
 * All setup happens at construction; the parent only supplies layout parameters for inflation and
 * is never given the view.
 */
class BottomViewContainer(parent: ViewGroup, layoutInflater: LayoutInflater) {
    var itemView: View
    var selectTribeViewContainer:SelectTribeOrChannelTagViewContainer
    init {
        itemView = layoutInflater.inflate(
            R.layout.post_article_in_client_bottom_view_layout,
            parent,
            false
        );
        var selectTribeView = itemView.findViewById<View>(R.id.linearlayout_select_tribe_container)
        selectTribeViewContainer = SelectTribeOrChannelTagViewContainer(selectTribeView)

        //button
        RippleCreator.Builder(AppContextHolder.getContext()).setNormalColor(R.color.color_10FFFFFF).setPressColor(R.color.color_4D000000).setRippleColor(R.color.black_item_select).build().
            setBindView(itemView.findViewById<ImageView>(R.id.add_tag))
        // Each button gets its own RippleCreator built with the same normal, pressed and ripple
        // colors, so a new button needs the same chain to match the others.
        RippleCreator.Builder(AppContextHolder.getContext()).setNormalColor(R.color.color_10FFFFFF).setPressColor(R.color.color_4D000000).setRippleColor(R.color.black_item_select).build().
        setBindView(itemView.findViewById<ImageView>(R.id.add_text_item))
        RippleCreator.Builder(AppContextHolder.getContext()).setNormalColor(R.color.color_10FFFFFF).setPressColor(R.color.color_4D000000).setRippleColor(R.color.black_item_select).build().
        setBindView(itemView.findViewById<ImageView>(R.id.add_image_item))
        RippleCreator.Builder(AppContextHolder.getContext()).setNormalColor(R.color.color_10FFFFFF).setPressColor(R.color.color_4D000000).setRippleColor(R.color.black_item_select).build().
        setBindView(itemView.findViewById<ImageView>(R.id.add_product))
        RippleCreator.Builder(AppContextHolder.getContext()).setNormalColor(R.color.color_10FFFFFF).setPressColor(R.color.color_4D000000).setRippleColor(R.color.black_item_select).build().
        setBindView(itemView.findViewById<ImageView>(R.id.add_vote))
    }
}
