/*
 * Shows a feed's tribe or topic tag as a row with a tinted logo and name; tapping the row opens
 * that tribe's or tag's detail page. TagItemBean works out the logo, name and click handler once,
 * when it is constructed from the feed. bindView only copies those values into the views. A feed
 * with neither a tribe nor a topic tag leaves the name empty, and the row collapses to zero
 * height.
 */
package com.lorrero.feed.ui.feed.list.holder

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.context.AppContextHolder
import app.feedtype.FeedType2
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.holder.BaseHolderItem
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.widget.RoundAngleLinearLayout
import com.lorrero.feed.R

class TribeOrChannelTagVH(view: View) : FeedLinearItemBaseVH<TribeOrChannelTagVH.TagItemBean>(view) {

    override fun bindView(baseItemBean: TagItemBean) {
        super.bindView(baseItemBean)

        // Rows with no name are hidden by height instead of visibility. The height is reset to
        // WRAP_CONTENT on rebind, so a recycled view shows again.
        itemView.layoutParams?.let {
            it.height = if (baseItemBean.tagName.isNullOrEmpty()) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
            itemView.layoutParams = it
        }

        itemView.findViewById<ImageView>(R.id.tribe_or_channel_tag_logo)
            .setImageDrawable(baseItemBean.logo)
        itemView.findViewById<TextView>(R.id.tribe_or_channel_tag_name)
            .text = baseItemBean.tagName
        itemView.findViewById<RoundAngleLinearLayout>(R.id.linearlayout_tribe_name_container)
            .setOnClickListener(baseItemBean.clickListener)
    }

    /**
     * All values are final after init because their setters are private. isDarkMode only selects
     * the logo tint.
     */
    class TagItemBean(feed: FeedBean, isDarkMode: Boolean) : BaseHolderItem<FeedBean, FeedType2>(feed, null) {
        var tagName: String = ""
            private set
        var logo: Drawable? = null
            private set
        var clickListener: View.OnClickListener? = null
            private set

        init{
            val resources = AppContextHolder.getContext().resources
            val tribe = feed.getTribe()
            val color =  if(isDarkMode){
                ColorStateList.valueOf(resources.getColor(R.color.color_FFFFFF))
            }else{
                ColorStateList.valueOf(resources.getColor(R.color.color_7f91a5))
            }

            when {
                tribe != null -> {
                    logo = ImageUtilsV2.tintDrawable(resources.getDrawable(R.drawable.icon_post_feed_tribe), color)
                    tagName = tribe.getTribe_name()
                    // The tribe id is captured now, so the listener uses the value from
                    // construction time.
                    val id = tribe.getId()
                    clickListener = View.OnClickListener {
                        LorreroRouter().build("tribeDetail")
                            .with("id", id)
                            .go(it.context)
                    }
                }
                feed.isTopicTagFeed() -> {
                    logo = ImageUtilsV2.tintDrawable(resources.getDrawable(R.drawable.icon_channel_tag_logo), color)
                    tagName = feed.getTopicTagName()
                    clickListener = View.OnClickListener {
                        LorreroRouter().build("tagDetail")
                            .with("name", tagName)
                            .go(it.context)
                    }
                }
            }
        }
    }

    companion object {
        private val LAYOUT_ID = R.layout.item_feed_tribe_name
    }

    /**
     * Inflates without attaching to the parent, leaving attachment to the list.
     */
    constructor(parent: ViewGroup, layoutInflater: LayoutInflater) : this(
        layoutInflater.inflate(
            LAYOUT_ID, parent, false
        )
    )
}
