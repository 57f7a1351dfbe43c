/*
 * Shows a related user with a strip of post thumbnails. The constructor sizes every child of the
 * image container as a square cover, enables gender drawing and listens for row taps. bindView
 * fills the user fields, then blanks every cover and refills the first ones from forumPosts.
 * onClick tells covers from the row by their tag: a FeedBean opens that post, and anything else is
 * forwarded to the avatar click.
 */
package com.lorrero.lorrero.ui.user.relation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.widget.FocusBtnView
import com.lorrero.base.widget.UserNameTextView
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.lorrero.R as AppR
import com.lorrero.feed.widget.FeedCoverView

class RelaFriendHolder(parent: ViewGroup, layoutInflater: LayoutInflater) : CommonViewHolder<User>(layoutInflater.inflate(2131493425, parent, false)), View.OnClickListener {

    /**
     * The side in pixels is 172/750 of the screen width with integer division; a 1080-wide screen
     * gives 1080*172/750 = 247.
     */
    private var coverSize = 0
    init {
        coverSize = ScreenUtils.getScreenWidth(parent.context) * 172 / 750
        val count = itemView.findViewById<LinearLayout>(AppR.id.linearlayout_feed_image_container).childCount
        itemView.findViewById<UserNameTextView>(AppR.id.usernametextview_user_name).drawGender(true)
        for (index in 0 until count) {
            // Every child of the container is cast to FeedCoverView, so any other child type
            // throws ClassCastException.
            val feedCver = itemView.findViewById<LinearLayout>(AppR.id.linearlayout_feed_image_container).getChildAt(index) as FeedCoverView
            val cover = feedCver.layoutParams
            cover.width = coverSize
            cover.height = coverSize
            feedCver.layoutParams = cover
        }
        itemView.setOnClickListener(this)
    }

    override fun bindView(t: User) {
        super.bindView(t)
        itemView.findViewById<UserSimpleDraweeView>(AppR.id.usersimpledraweeview_user_avator).user = t
        itemView.findViewById<UserNameTextView>(AppR.id.usernametextview_user_name).setUser(t)
        var carName = t.carName
        // The garage's car name is used only when carName is null or empty; if the garage or its
        // car is null, the value stays as it was.
        if (carName.isNullOrEmpty()){
            if (t.garage?.car!=null){
                carName = t.garage.car.name
            }
        }
        itemView.findViewById<TextView>(AppR.id.textview_user_car_name).text = carName
        itemView.findViewById<FocusBtnView>(AppR.id.focusbtnview_user).setUser(t)


        // Holders are reused, so this reset stops covers from an earlier user from showing for a
        // user with fewer posts. A blanked cover keeps any click listener from before, but with a
        // null tag its tap falls through to the avatar.
        val count = itemView.findViewById<LinearLayout>(AppR.id.linearlayout_feed_image_container).childCount
        for (index in 0 until count) {
            val feedCver = itemView.findViewById<LinearLayout>(AppR.id.linearlayout_feed_image_container).getChildAt(index) as FeedCoverView
            feedCver.loadUriSimpleDraweeView.setImageWebp("")
            feedCver.tag = null
        }

        //订阅post内容
        val feedSize = t.forumPosts.size
        // The count is the smaller of posts and covers: 5 posts with 3 covers fills 3, and 1 post
        // fills 1 and leaves 2 blank.
        val showCount = if (feedSize>count) count else feedSize
        for (index in 0 until showCount){
            val feed = t.forumPosts[index]
            val feedCver = itemView.findViewById<LinearLayout>(AppR.id.linearlayout_feed_image_container).getChildAt(index) as FeedCoverView
            feedCver.setFeed(feed)
            feedCver.tag = feed
            feedCver.setOnClickListener(this)
        }

    }

    override fun onClick(v: View?) {
        val tag = v?.tag
        if (tag is FeedBean){
            // Only a non-null view can carry a FeedBean tag, so v!! holds in this branch.
            tag.gotoFeedDetail(v!!.context)
        }else {
            itemView.findViewById<UserSimpleDraweeView>(AppR.id.usersimpledraweeview_user_avator).callOnClick()
        }
    }
}
