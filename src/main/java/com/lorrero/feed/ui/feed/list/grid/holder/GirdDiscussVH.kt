/*
 * Binds a text-only discussion or vote feed into a grid cell with a label, content text, comment
 * count and a product area. The ripple background, title font and comment-icon lookup happen once
 * in init, and bindView only sets text and visibility.
 */
package com.lorrero.feed.ui.feed.list.grid.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.util.FontUtil
import com.lorrero.feed.R
import com.keven.ripple.ripple.RippleCreator

class GirdDiscussVH(parent: ViewGroup , layoutInflater: LayoutInflater) : GridBaseVH<GirdDiscussVH.DiscussItemBean>(layoutInflater.inflate(R.layout.item_grid_discuss_layout,parent,false)){


    private var smallCommentIcon : ImageView

    init {
        RippleCreator.Builder(itemView.context)
                .normalColor(R.color.color_FFFFFF)
                .cornerRadius(6)
                .shadowColor(R.color.color_4D000000)
                .pressedColor(R.color.black_item_select)
                .build()
                .applyTo(itemView)

        smallCommentIcon = itemView.findViewById(R.id.small_feed_comment_icon)

        itemView.findViewById<TextView>(R.id.textview_discuss_title).typeface = FontUtil.getTradeGothicLTBold(itemView.context)

    }

    override fun bindView(t: DiscussItemBean) {
        super.bindView(t)

        val feedBean = t.feed

        // The label depends only on whether the feed has a vote: a vote gives "VOTE", otherwise
        // "FEED".
        if (feedBean.vote != null){
            itemView.findViewById<TextView>(R.id.textview_discuss_title).text = "VOTE"

        }else{
            itemView.findViewById<TextView>(R.id.textview_discuss_title).text = "FEED"

        }

        itemView.findViewById<TextView>(R.id.textview_discuss_content).text = feedBean.displayContentForWaterfall()

        // A reply_count of 3 shows "3 条评论", while zero or a negative count shows "暂无评论".
        itemView.findViewById<TextView>(R.id.textview_pure_text_feed_comment_count).text =  if (feedBean.reply_count > 0)  "${feedBean.reply_count} 条评论" else "暂无评论"

        val products = feedBean.products

        // The product container is only toggled here, not filled; any non-empty products list,
        // even one item, makes it visible, and an empty list hides it again for a reused row.
        if (products.size > 0){
            itemView.findViewById<LinearLayout>(R.id.discuss_vote_product_container).visibility = View.VISIBLE
        }else{
            itemView.findViewById<LinearLayout>(R.id.discuss_vote_product_container).visibility = View.GONE


        }

    }





    class DiscussItemBean(val feed : FeedBean) : FeedItem(feed) {



    }
}
