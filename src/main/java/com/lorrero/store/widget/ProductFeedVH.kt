/*
 * Binds a feed entry to a fixed-size card showing the cover image, share title and author
 * nickname, and a tap opens the feed detail. The container is sized once in the constructor to a
 * 2:1 box derived from the screen width. Each bind reloads the cover through Glide and attaches
 * the click listener again.
 */
package com.lorrero.store.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.utils.upYun.UpYunHelper
import com.lorrero.store.R

class ProductFeedVH(parent:ViewGroup, layoutInflater: LayoutInflater)
    : CommonViewHolder<FeedBean>(layoutInflater.inflate(R.layout.item_product_feed_layout,parent,false)), View.OnClickListener {
    var itemWidth = 0
    var itemHeight = 0
    init {
        // Width is 48/75 of the screen and height is half of that, using integer math: 1080 px
        // gives 51840/75 = 691, then 691/2 = 345.
        itemWidth = ScreenUtils.getScreenWidth(parent.context)*48/75;
        itemHeight = itemWidth/2;
        itemView.findViewById<LinearLayout>(R.id.linearlayout_product_feed_container).run {
            layoutParams.apply {
                width = itemWidth
                height = itemHeight
            }.run {
                layoutParams = this
            }
        }
    }

    override fun onClick(v: View?) {
        getObject().gotoFeedDetail(v?.context)
    }

    override fun bindView(feed: FeedBean) {
        super.bindView(feed)
        val glide = Glide.with(itemView.findViewById(R.id.imageview_feed_cover) as ImageView)
        // UpYunHelper turns the cover address into its WIDTH320 variant before Glide loads it into
        // the cover view.
        glide.load(UpYunHelper.getVersionUrl(feed!!.getCoverImageUrlString(), UpYunHelper.WIDTH320))
            .into(itemView.findViewById<ImageView>(R.id.imageview_feed_cover))

        itemView.findViewById<TextView>(R.id.textview_feed_title).run {
            text = feed.shareTitle
        }

        itemView.findViewById<TextView>(R.id.textview_feed_author_name).run {
            text = feed.user.nickname
        }
        itemView.setOnClickListener(this)

    }
}
