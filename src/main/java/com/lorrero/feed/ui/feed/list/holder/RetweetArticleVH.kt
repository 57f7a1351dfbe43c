/*
 * Renders a reshared article in the feed as a fixed-ratio card with a cover image, a title and an
 * author line, and opens the article's feed detail on tap. Sizing and ripple styling are done once
 * in init when the holder is created, so bindView only fills in the text and the image.
 */
package com.lorrero.feed.ui.feed.list.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.feedtype.FeedType2
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.ui.holder.BaseHolderItem
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.feed.R
import com.keven.ripple.ripple.RippleCreator

class RetweetArticleVH(parent: ViewGroup,  layoutInflater: LayoutInflater) : FeedLinearItemBaseVH<RetweetArticleVH.RetweetArticleItem>(layoutInflater.inflate(R.layout.item_retweet_feed_article, parent, false))
        , View.OnClickListener {
    override fun onClick(v: View) {
        getObject()!!.objectBean!!.gotoFeedDetail(itemView.context)
    }

    class RetweetArticleItem protected constructor() : BaseHolderItem<FeedBean?, FeedType2?>(null, null) {}

    /**
     * The card is as wide as the screen minus 10dp on each side. Its height and the cover size
     * follow by integer division: a 1000px-wide card gets height 1000*236/710 = 332, and the cover
     * gets width 1000*252/710 = 354 and height 332*180/236 = 253. The cast requires the
     * container's parent in the layout to be a LinearLayout.
     */
    init {
        val relativelayoutArticleContainer = itemView.findViewById<RelativeLayout>(R.id.relativelayout_article_container)
        val layoutParams = relativelayoutArticleContainer.layoutParams as LinearLayout.LayoutParams
        val padding = 10f
        layoutParams.width = ScreenUtils.getScreenWidth(parent.context) - DensityUtils.dp2px(padding).toInt() * 2
        layoutParams.leftMargin = DensityUtils.dp2px(padding).toInt()
        layoutParams.rightMargin = DensityUtils.dp2px(padding).toInt()
        // keep the 710x236 design ratio
        val height = layoutParams.width * 236 / 710
        layoutParams.height = height
        relativelayoutArticleContainer.layoutParams = layoutParams
        val imageLayoutParams = itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_article_cover).layoutParams
        imageLayoutParams.width = layoutParams.width * 252 / 710
        imageLayoutParams.height = height * 180 / 236
        itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_article_cover).layoutParams = imageLayoutParams
        RippleCreator.Builder(parent.context)
                .backgroundColor(R.color.color_FFFFFF)
                .maskColor(R.color.color_4D000000)
                .pressedColor(R.color.black_item_select)
                .radius(10)
                .strokeWidth(1)
                .strokeColor(R.color.color_f0f0f0)
                .build()
                .into(relativelayoutArticleContainer)
    }

    override fun bindView(feedItemBean: RetweetArticleItem) {
        super.bindView(feedItemBean)
        // The click listener is set again on every bind. The article and its user are both forced
        // with !!, so a missing article or author throws.
        itemView.setOnClickListener(this)
        val article = feedItemBean.objectBean
        val coverUrl = article!!.article_thumbnail
        val articleTitle = article.title
        val articleAuthor = article.user!!.nickname
        itemView.findViewById<TextView>(R.id.textview_article_title).text = articleTitle
        itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_article_cover).setImageSize640Webp(coverUrl)
        // The author line joins the localized video_feed string, the literal " | by. " and the
        // nickname.
        itemView.findViewById<TextView>(R.id.textview_article_author).text = itemView.resources.getString(R.string.video_feed) + " | by. " + articleAuthor
    }
}
