/*
 * Turns each mention into a list row. MentionItem works out the row's display fields once from a
 * MentionBean when it is built, and bindView copies them into the row's views. bindView first
 * hides the origin picture, the origin title and the play icon. It then shows either the picture
 * (with the play icon for videos) or the title, depending on whether originTitle is empty. A click
 * on the row opens the mention detail for whichever item is bound at that moment.
 */
package com.lorrero.lorrero.ui.fourthTab.mention

import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.context.AppContextHolder
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.entity.mention.MentionBean
import com.lorrero.base.entity.mention.MentionType
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DateUtils
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.lorrero.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class MentionItemVH(view: View) : CommonViewHolder<MentionItemVH.MentionItem>(view) {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    override fun bindView(item: MentionItem) {
        super.bindView(item)
        val mention = item.mention
        itemView.visibility = View.VISIBLE
        itemView.findViewById<UserSimpleDraweeView>(R.id.mention_user_avatar).setUser(mention.user)
        itemView.findViewById<TextView>(R.id.mention_user_name).text = item.displayName
        itemView.findViewById<TextView>(R.id.textview_mention_to).text = mention.message
        itemView.findViewById<TextView>(R.id.textview_time).text = DateUtils.getTimeStringOfDate(Date(mention.createTime))
        // Rows are recycled, so all three origin views are reset to GONE first; otherwise a
        // previous row's picture, title or play icon would stay visible.
        itemView.findViewById<LoadUriSimpleDraweeView>(R.id.sdv_originpic).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.tv_origintitle).visibility = View.GONE
        itemView.findViewById<ImageView>(R.id.imageview_video_play).visibility = View.GONE
        item.let {
            // A null or empty title selects the image branch, which loads originImageUrl even when
            // that is also empty.
            if (item.originTitle.isNullOrEmpty()) {
                //has cover image
                itemView.findViewById<LoadUriSimpleDraweeView>(R.id.sdv_originpic).setImageSize320Webp(item.originImageUrl)
                itemView.findViewById<LoadUriSimpleDraweeView>(R.id.sdv_originpic).visibility = View.VISIBLE
                if (item.isVideo) {
                    itemView.findViewById<ImageView>(R.id.imageview_video_play).visibility = View.VISIBLE
                }
            } else {
                //has title
                itemView.findViewById<TextView>(R.id.tv_origintitle).text = item.originTitle
                itemView.findViewById<TextView>(R.id.tv_origintitle).visibility = View.VISIBLE
            }
        }
    }

    /**
     * All derived fields are set in init and have private setters, so they are fixed for the life
     * of the item.
     */
    class MentionItem(val mention: MentionBean) {
        var displayName: Spanned
            private set
        var originTitle: String? = ""
            private set
        var originImageUrl: String? = ""
            private set
        var isVideo = false
            private set

        init {
            // The nickname appears in dark grey, then two spaces, then a fixed label in light
            // grey; a null user or nickname leaves only the spacing and label.
            displayName = Html.fromHtml("<font color='#333333'>" + (mention.user?.nickname ?: "") + "</font><font>  </font>" + "<font color='#999999'>提到了我</font>")
            // Any other originType leaves originTitle and originImageUrl as "", so bindView takes
            // the image branch with an empty URL.
            when (mention.originType) {
                MentionType.FEED_TYPE.tag -> {
                    val originFeed = mention.originFeed
                    // Comparing to false means only a non-null feed that is explicitly not
                    // original gets the retweet text; a null feed falls to the else branch and
                    // gets "".
                    if (mention.originFeed?.isOriginal == false) {
                        originTitle = AppContextHolder.getContext().resources.getString(R.string.retweet_feed_text)
                    } else {
                        originImageUrl = originFeed?.coverImageUrlString ?: ""
                    }
                    if (originFeed != null) {
                        // isVideo is set for both video feed types even when the feed is a
                        // retweet, but bindView shows the play icon only in the image branch.
                        if (originFeed.type == FeedType.PGC_VIDEO_TYPE.tag || originFeed.type == FeedType.VIDEO_TYPE.tag) {
                            isVideo = true
                        }
                    }
                }
                MentionType.EVENT_COMMENT_TYPE.tag, MentionType.FEED_COMMENT_TYPE.tag -> {
                    val title = mention.originComment?.message
                    val photoSpans = mention.originComment?.pictures ?: ArrayList()
                    // The comment's message takes priority over its pictures, and only the first
                    // picture is used.
                    if (!TextUtils.isEmpty(title)) {
                        originTitle = mention.originComment?.message ?: ""
                    } else if (!photoSpans.isEmpty()) {
                        originImageUrl = photoSpans[0] ?: ""
                    }
                }
            }
        }
    }

    /**
     * The listener is set once per holder and reads the bound object only when clicked, so it
     * follows rebinding; an item must have been bound before a click.
     */
    init {
        itemView.setOnClickListener { view1 ->
            val mention = getObject()?.mention!!
            mention.gotoMentionDetail(view1.context)
        }
    }
}
