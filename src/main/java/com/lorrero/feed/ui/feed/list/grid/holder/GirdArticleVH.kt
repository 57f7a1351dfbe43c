/*
 * Binds an article feed into a waterfall grid cell: a cover image, a title of up to three lines,
 * and an offline shop name when the feed has one. A nested ImageVideoFeedVH is built on the same
 * itemView and bound with the item's suipai object, so both holders write into one view tree. Work
 * that is the same for every article (the bottom gradient and the type label) is done once in init
 * rather than on each bind.
 */
package com.lorrero.feed.ui.feed.list.grid.holder

import com.lorrero.base.entity.feed.FeedBean
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lorrero.base.entity.store.offline.OffLineShop
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.feed.R
import com.lorrero.feed.ui.profile.holder.ProfileSuipaiHolder

class GirdArticleVH(view: View)  : GridBaseVH<GirdArticleVH.ArticleItemBean>(view) {

    private var imageVideo: ImageVideoFeedVH

    /**
     * Inflates LAYOUT_ID without attaching it to the parent; the primary constructor then runs
     * init on the inflated view.
     */
    public constructor(parent: ViewGroup ,layoutInflater: LayoutInflater) : this(layoutInflater.inflate(LAYOUT_ID, parent, false))


    companion object {

        val LAYOUT_ID = R.layout.item_gird_feed_sytle_two_layout;

    }

    init {
        imageVideo = ImageVideoFeedVH(itemView)
        // The gradient runs bottom to top from the dark color through five transparent stops, so
        // only the lowest part of the cover is darkened.
        ImageUtilsV2.setGradientBg(itemView.findViewById<ImageView>(R.id.imageview_pic_bottom_cover), intArrayOf(itemView.resources.getColor(R.color.color_202224),
                itemView.resources.getColor(R.color.color_transparent),
                itemView.resources.getColor(R.color.color_transparent),
                itemView.resources.getColor(R.color.color_transparent),
                itemView.resources.getColor(R.color.color_transparent),
                itemView.resources.getColor(R.color.color_transparent)), GradientDrawable.Orientation.BOTTOM_TOP)
        itemView.findViewById<RoundTextView>(R.id.imageview_feed_type).text = itemView.context.getString(R.string.article_feed)

    }

    override fun bindView(t: ArticleItemBean) {
        super.bindView(t)

        // The nested holder is bound with the suipai item, not the FeedBean, before this holder
        // sets the title and cover.
        imageVideo.bindView(t.suipai)

        itemView.findViewById<TextView>(R.id.textview_feed_title).maxLines = 3
        itemView.findViewById<TextView>(R.id.textview_feed_title).text = t.feedBean.title

        //图片 优化
        itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_cover).setImageSize320Webp(t.feedBean.article_thumbnail)

            val shop: OffLineShop? = t.feedBean.shop

            // The shop container is shown or hidden on every bind, so a row reused for a feed
            // without a shop does not keep the previous shop name.
            if (shop == null) {
                itemView.findViewById<LinearLayout>(R.id.feed_shop_container).visibility = View.GONE
            } else {
                itemView.findViewById<LinearLayout>(R.id.feed_shop_container).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.textview_shop_name).text = shop.name

            }


    }



    class ArticleItemBean(feedBean: FeedBean, val suipai: ProfileSuipaiHolder.ProfileSuipaiItem) : FeedItem(feedBean)
}
