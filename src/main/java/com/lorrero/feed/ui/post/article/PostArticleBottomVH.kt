/*
 * Inflates the bottom toolbar of the article post screen and gives its five add buttons the same
 * ripple, background and border colours: tag, text, image, product and vote. Callers get the root
 * view to attach and the tribe/channel selector wrapper; no click handling is set in this class.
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

class PostArticleBottomVH(parent: ViewGroup, layoutInflater: LayoutInflater) {

    val rootView: View = layoutInflater.inflate(R.layout.post_article_in_client_bottom_view_layout, parent, false)

    /**
     * Built once in init around the tribe selection container in the toolbar layout.
     */
    val tribeContainer: SelectTribeOrChannelTagViewContainer

    init {
        tribeContainer =
                SelectTribeOrChannelTagViewContainer(rootView.findViewById(R.id.linearlayout_select_tribe_container))

        // Each button gets its own RippleCreator built from the application context, so a style
        // change has to be repeated in all five blocks.
        RippleCreator.Builder(AppContextHolder.getContext())
            .rippleColor(R.color.color_10FFFFFF)
            .backgroundColor(R.color.color_4D000000)
            .borderColor(R.color.black_item_select)
            .build()
            .into(rootView.findViewById<ImageView>(R.id.add_tag))

        RippleCreator.Builder(AppContextHolder.getContext())
            .rippleColor(R.color.color_10FFFFFF)
            .backgroundColor(R.color.color_4D000000)
            .borderColor(R.color.black_item_select)
            .build()
            .into(rootView.findViewById<ImageView>(R.id.add_text_item))

        RippleCreator.Builder(AppContextHolder.getContext())
            .rippleColor(R.color.color_10FFFFFF)
            .backgroundColor(R.color.color_4D000000)
            .borderColor(R.color.black_item_select)
            .build()
            .into(rootView.findViewById<ImageView>(R.id.add_image_item))

        RippleCreator.Builder(AppContextHolder.getContext())
            .rippleColor(R.color.color_10FFFFFF)
            .backgroundColor(R.color.color_4D000000)
            .borderColor(R.color.black_item_select)
            .build()
            .into(rootView.findViewById<ImageView>(R.id.add_product))

        RippleCreator.Builder(AppContextHolder.getContext())
            .rippleColor(R.color.color_10FFFFFF)
            .backgroundColor(R.color.color_4D000000)
            .borderColor(R.color.black_item_select)
            .build()
            .into(rootView.findViewById<ImageView>(R.id.add_vote))
    }

}
