/*
 * Grid holder for image and video feed cards bound to ProfileSuipaiItem. It adds author, title,
 * like, subtitle, shop and sticky views on top of the inherited gesture and product handling.
 * bindView runs the base binding, then lets a ProfileSuipaiHolder bind the same item over the same
 * itemView, then fills its own views. A ThumbUpView listener changes the count text as soon as the
 * like is clicked. When the like finishes, the listener copies the final state into the bound
 * FeedBean and redraws through updateLikeState.
 */
package com.lorrero.feed.ui.feed.list.grid.holder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.context.AppContextHolder
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.widget.RoundConstraintLayout
import com.lorrero.base.widget.UserNameTextView
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.base.widget.comment.ThumbUpView
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.feed.R
import com.lorrero.feed.ui.profile.holder.ProfileSuipaiHolder
import session.UserSession

/**
 * Acts as its own click listener so that a tap anywhere in the like container reaches the thumb-up
 * view.
 */
class ImageVideoFeedVH constructor(view: View) : GridBaseVH<ProfileSuipaiHolder.ProfileSuipaiItem>(view),
    View.OnClickListener {

    companion object {
        @LayoutRes
        val layoutId: Int = R.layout.item_grid_video_image_feed_layout
    }

    private var stickyView: RoundTextView? = null
    private var shopContainer: View? = null
    private var shopNameView: TextView? = null

    /**
     * Works on this holder's own itemView and is bound in bindView right after the base binding.
     */
    val suipaiHolder = ProfileSuipaiHolder(this.itemView)

    var contentContainer: RoundConstraintLayout? = null
        private set
    private var likeContainer: LinearLayout? = null
    private var thumbUpView: ThumbUpView<FeedBean>? = null
    var likeCountView: TextView? = null
        private set
    var userNameView: UserNameTextView? = null
        private set
    private var userFaceView: UserSimpleDraweeView? = null
    private var userAvatar: UserSimpleDraweeView? = null
    var subtitleView: RoundTextView? = null
        private set
    var titleView: TextView? = null
        private set


    init {
        contentContainer = itemView.findViewById(R.id.constraint_layout_content_container)
        likeContainer = itemView.findViewById(R.id.linearlayout_like_container)
        thumbUpView = itemView.findViewById(R.id.thumbupview_feed_like)
        likeCountView = itemView.findViewById(R.id.textview_like_count)
        userNameView = itemView.findViewById(R.id.textview_user_name)
        userFaceView = itemView.findViewById(R.id.simpledraweeview_user_face)
        subtitleView = itemView.findViewById(R.id.textview_feed_subtitle)
        stickyView = itemView.findViewById(R.id.textview_sticky_feed)
        shopContainer = itemView.findViewById(R.id.feed_shop_container)
        shopNameView = itemView.findViewById(R.id.textview_shop_name)
        userFaceView?.setDrawIcon(false)
        titleView = itemView.findViewById(R.id.textview_feed_title)
        likeContainer?.setOnClickListener(this)
        // isEquals matches feeds by id, while isSelect reads the currently bound feed rather than
        // the bean passed in.
        thumbUpView?.setOnSetObjectListener(object : ThumbUpView.OnSetObjectListener<FeedBean> {
            override fun isEquals(bean: FeedBean): Boolean {
                return getObject().feedBean.id == bean.id
            }

            override fun isSelect(bean: FeedBean?): Boolean {
                return getObject().feedBean.isAddLike
            }

            override fun onLikeClick(bean: FeedBean) {
                UserSession.getInstance().notifyLikeChanged((bean))
                // Shows the new count before the like finishes, e.g. like_count 4 displays 5 at
                // once; onLikeFinish sets the final value.
                likeCountView?.text = (bean.like_count + 1).toString()
            }

            override fun onCancelLikeClick(bean: FeedBean) {
                UserSession.getInstance().notifyLikeChanged((bean))
                likeCountView?.text = (bean.like_count - 1).toString()
                // Hides the count when it would reach zero, e.g. like_count 1 hides the text.
                likeCountView?.visibility = if (bean.like_count - 1 > 0) View.VISIBLE else View.GONE
            }

            // Copies the finished liked flag and count into the bound bean, so later binds show
            // those values rather than the early ones.
            override fun onLikeFinish(bean: FeedBean) {
                val feedBean = getObject().feedBean
                feedBean.liked = bean.liked
                feedBean.like_count = bean.like_count
                updateLikeState(feedBean)
            }
        })
        likeCountView?.setTextColor(
            AppContextHolder.getContext().resources.getColor(R.color.color_666666)
        )
        titleView?.setTextColor(AppContextHolder.getContext().resources.getColor(R.color.color_333333))
        titleView?.setEllipsize(TextUtils.TruncateAt.END)
        userNameView?.setTextColor(AppContextHolder.getContext().resources.getColor(R.color.color_666666))
    }

    /**
     * Keeps the thumb selection in step with isAddLike, and shows the count only when it is
     * positive, so a card never shows "0".
     */
    private fun updateLikeState(bean: FeedBean) {
        thumbUpView?.isSelected = bean.isAddLike
        if (bean.like_count > 0) {
            likeCountView?.visibility = View.VISIBLE
            likeCountView?.text = bean.like_count.toString()
        } else {
            likeCountView?.visibility = View.GONE
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.linearlayout_like_container -> thumbUpView?.onClick(null)
        }
    }

    override fun bindView(t: ProfileSuipaiHolder.ProfileSuipaiItem) {
        super.bindView(t)
        val feedBean = t.feedBean;
        suipaiHolder.bindView(t)
        userAvatar?.setUser(feedBean.user)

        titleView?.setText(feedBean.displayContentForWaterfall().trim())
        // Article and vote feeds get up to five title lines and all other types three, ellipsized
        // at the end as set in init.
        if (feedBean.type == FeedType.ARTICLE_TYPE.tag || feedBean.type ==
            FeedType.VOTE_TYPE.tag
        ) {
            titleView?.setMaxLines(5)
        } else {
            titleView?.setMaxLines(3)
        }
        val layoutParams = titleView?.layoutParams
        // Setting the same params back makes the view request a new layout after the change to the
        // line limit.
        titleView?.layoutParams = layoutParams
        userNameView?.setUser(feedBean.user)
        thumbUpView?.setObject(feedBean)
        userNameView?.text = feedBean.user.nickname
        userFaceView?.setUser(feedBean.user)
        updateLikeState(feedBean)
        // A vote with at least one vote takes precedence, then a sport event with a positive wish
        // count; otherwise the subtitle stays hidden.
        subtitleView?.visibility = View.GONE
        if ((feedBean.getVote() != null) && (feedBean.getVote().totalVotes > 0)) {
            subtitleView?.visibility = View.VISIBLE
            subtitleView?.text = AppContextHolder.getContext().getString(
                R.string.grid_vote_people_count,
                feedBean.vote.totalVotes
            )
        } else if (feedBean.sport_event != null && feedBean.sport_event.wishCount > 0) {
            subtitleView?.visibility = View.VISIBLE
            subtitleView?.text = itemView.context.getString(
                R.string.wish_sport_event_count_text,
                feedBean.sport_event.wishCount
            )
        } else {
            subtitleView?.visibility = View.GONE
        }
        // Hidden when there is no shop, so a recycled card does not show the previous shop name.
        val shop = t.feedBean.shop
        if (shop == null) {
            shopContainer?.visibility = View.GONE
        } else {
            shopContainer?.visibility = View.VISIBLE
            shopNameView?.text = shop.name
        }

        if (feedBean.isTagSticky) {
            stickyView?.visibility = View.VISIBLE
        } else {
            stickyView?.visibility = View.GONE
        }

        // These two views are looked up again on each bind. Each is shown only when the item's
        // describe or title text is non-empty, and hidden otherwise so old text does not remain.
        if (t.describe.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.textview_tuning_msg).visibility =
                View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.textview_tuning_msg)
                .visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.textview_tuning_msg).text =
                t.describe
        }
        if (t.title.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.textview_car_series_name)
                .visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.textview_car_series_name)
                .visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.textview_car_series_name).text =
                t.title
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the holder's view itself. The parent is
     * passed only so the inflated layout gets matching layout params.
     */
    constructor(parent: ViewGroup, layoutInflater: LayoutInflater) : this(
        layoutInflater.inflate(
            layoutId,
            parent,
            false
        )
    )
}
