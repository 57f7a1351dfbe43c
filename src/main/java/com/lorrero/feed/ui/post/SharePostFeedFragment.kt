/*
 * Bottom-sheet dialog that shows a preview image for a feed and offers three share targets plus a
 * close button. The caller must set feedBean before the view is created, or the sheet dismisses
 * itself at once. A single click listener dispatches by view id to ShareTool builders. The field
 * is cleared in onDestroy.
 */
package com.lorrero.feed.ui.post

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.ui.BaseBottomSheetDialogFragment
import com.lorrero.base.util.share.ShareTool
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.feed.R

class SharePostFeedFragment : BaseBottomSheetDialogFragment() {

    /**
     * Set by the caller before the sheet is shown; it is read when the view is created and on
     * every share click.
     */
    var feedBean: FeedBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.share_post_feed_layout, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the feed reference once the fragment is destroyed.
        feedBean = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (feedBean == null) {
            dismiss()
            return
        }
        val listener = onClickListener@ View.OnClickListener { v ->
            when (v.id) {
                R.id.image_close_share -> dismissAllowingStateLoss()
                // Each share click builds a fresh ShareTool request from the current feedBean and
                // the host activity.
                R.id.linearlayout_share_to_wc -> ShareTool.shareFeed(feedBean).build(activity).onWechatFriendClkick()
                R.id.linearlayout_share_to_moment -> ShareTool.shareFeed(feedBean).build(activity).onWechatMoment()
                R.id.linearlayout_share_to_weibo -> ShareTool.shareFeed(feedBean).build(activity).onSinaWeiboClick()
            }
        }

        // Discuss-type feeds show a fixed bundled image, and every other type loads the feed's
        // cover image URL.
        if (feedBean != null && feedBean!!.type == FeedType.DISCUSS_TYPE.tag) {
            view.findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_share_pic)
                .setActualImageResource(R.drawable.pic_post_discuss_suc)
        } else {
            view.findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_share_pic)
                .setImageWebp(feedBean?.coverImageUrlString)
        }

        view.findViewById<ImageView>(R.id.image_close_share).setOnClickListener(listener)
        view.findViewById<LinearLayout>(R.id.linearlayout_share_to_moment).setOnClickListener(listener)
        view.findViewById<LinearLayout>(R.id.linearlayout_share_to_wc).setOnClickListener(listener)
        view.findViewById<LinearLayout>(R.id.linearlayout_share_to_weibo).setOnClickListener(listener)
    }

    /**
     * Reports MATCH_PARENT to the base class as the sheet's height.
     */
    override fun getFragmentHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
