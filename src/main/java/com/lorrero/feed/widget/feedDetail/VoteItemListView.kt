/*
 * Shows a poll as a card, with one row per option and a vote button, rebuilt by setVote from a
 * VoteBean and the currentFeed the caller sets. While the poll is open and no vote is stored,
 * tapping a row records a local choice in userVotedOption and restyles every row, and tapping the
 * button sends that choice through VotePresenter. On success the counts in currentVoteBean are
 * raised, a VoteEvent is posted on the bus, setVote redraws the rows as result bars, and a comment
 * dialog opens. Row views are cached in voteItemList and reused across redraws, and the presenter
 * is detached when a lifecycle-owning context is destroyed.
 */
package com.lorrero.feed.widget.feedDetail

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.callback.VoteView
import app.context.AppContextHolder
import app.event.VoteEvent
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.feed.VoteBean
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.util.DensityUtils
import com.lorrero.feed.R
import com.lorrero.feed.presenter.vote.VotePresenter
import com.keven.ripple.ripple.RippleCreator

/**
 * Serves as the click listener for both the vote button and every open option row; onClick tells
 * them apart by view id.
 */
class VoteItemListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr), View.OnClickListener {

    lateinit var linearLayout: LinearLayout
    lateinit var layoutInflater: LayoutInflater

    /**
     * Filled once in init from the app context; the voted set styles the chosen option and the
     * otherVoted set styles the rest.
     */
    var unSelectedTextColor: Int = 0
    var selectedTextColor: Int = 0
    var votedStrokeColor: Int = 0
    var votedProgressBgColor: Int = 0
    var votedBgColor: Int = 0
    var otherVotedStrokeColor: Int = 0
    var otherVotedProgressBgColor: Int = 0
    var otherVotedBgColor: Int = 0

    /**
     * Ten dp converted to px, used as the top, left and right margin of each row and as all four
     * margins of the button.
     */
    var marginTop = DensityUtils.dp2px(10f).toInt()

    /**
     * Cache of inflated rows, kept across setVote calls so that detached rows can be reused by
     * getVoteItem; close empties it.
     */
    var voteItemList = mutableListOf<View>()

    lateinit var voteBtn: TextView

    /**
     * Nullable so that close can drop it; calls made through ?. do nothing afterwards.
     */
    var votePresenter: VotePresenter? = null

    init {
        init(context)
    }

    fun init(context: Context) {
        layoutInflater = LayoutInflater.from(context)
        linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        this.addView(linearLayout)
        // Inflated once with linearLayout as the parent for its layout params but not attached;
        // setVote appends it after the rows on each call.
        voteBtn = layoutInflater.inflate(R.layout.item_feed_detail_vote_btn_layout, linearLayout, false) as TextView
        // The addView call above gave linearLayout default params, so they can be edited in place
        // here.
        linearLayout.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        linearLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        otherVotedBgColor = AppContextHolder.getContext().resources.getColor(R.color.color_FAFAFA)
        otherVotedProgressBgColor = AppContextHolder.getContext().resources.getColor(R.color.color_F0F0F0)
        otherVotedStrokeColor = AppContextHolder.getContext().resources.getColor(R.color.color_F0F0F0)
        votedBgColor = AppContextHolder.getContext().resources.getColor(R.color.color_F7FAFD)
        votedProgressBgColor = AppContextHolder.getContext().resources.getColor(R.color.color_EBF2FA)
        votedStrokeColor = AppContextHolder.getContext().resources.getColor(R.color.color_4A90E2)
        selectedTextColor = AppContextHolder.getContext().resources.getColor(R.color.color_4A90E2)
        unSelectedTextColor = AppContextHolder.getContext().resources.getColor(R.color.color_333333)

        votePresenter = VotePresenter(object : VoteView() {
            override fun onForumPostVoteSuc(votedOption: VoteBean.VotedOption) {
                super.onForumPostVoteSuc(votedOption)
                ToastUtils.showLong(R.string.vote_suc)
                // A result that arrives before any setVote has no bean to update, so only the
                // toast is shown.
                if (currentVoteBean == null) return
                currentVoteBean?.votedOption = votedOption
                // For example, with 4 votes on the matching option and a totalVotes of 10, the
                // counts become 5 and 11.
                currentVoteBean?.options!!.forEach {
                    if (it.id == votedOption.forumPostVoteOptionId) {
                        it.votes = it.votes + 1
                        currentVoteBean?.totalVotes?.let {
                            currentVoteBean ?: return@forEach
                            currentVoteBean?.totalVotes = it + 1
                        }
                    }
                }
                // Listeners receive the feed id (0 when no feed is set), the confirmed option and
                // the new total.
                LiveDataBus.getInstance().getTypedChannel("forum_post_vote", VoteEvent::class.java).postValue(VoteEvent(currentFeed?.id
                        ?: 0, votedOption, currentVoteBean?.totalVotes ?: 0))
                // The redraw now takes the results branch, because the bean's votedOption is set,
                // and it disables the button.
                setVote(currentVoteBean!!)
                currentFeed?.let {
                    commentVoteFeed(context, it)
                }
            }

            override fun onForumPostVoteFail(e: Throwable, votedOption: VoteBean.VotedOption) {
                super.onForumPostVoteFail(e, votedOption)
                ToastUtils.showLong(R.string.vote_fail)
            }
        })

        // Without a lifecycle-owner context, close runs only when the owner of this view calls it.
        if (context is LifecycleOwner) {
            (context as LifecycleOwner).lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun destory(lifecycleOwner: LifecycleOwner) {
                    close()
                }

            })
        }
    }

    /**
     * Once the presenter is nulled, later button taps send nothing, and the emptied cache makes
     * the next setVote inflate fresh rows.
     */
    fun close() {
        votePresenter?.onDetch()
        votePresenter = null
        voteItemList.clear()
    }

    var userVotedOption: VoteBean.VotedOption? = null
    var currentVoteBean: VoteBean? = null
    var currentFeed: FeedBean? = null

    /**
     * Removing all views detaches every cached row, which frees it for getVoteItem to hand back.
     */
    fun setVote(voteBean: VoteBean) {
        this.currentVoteBean = voteBean
        linearLayout.removeAllViews()
        // endTime is in seconds
        var isVoteTimeEnd = System.currentTimeMillis() / 1000 > voteBean.endTime
        // Seeds the local choice from the server value; a null here is what keeps the rows
        // selectable.
        userVotedOption = voteBean.votedOption
        // Each row is fetched and then added before the next fetch, so getVoteItem never returns
        // the same row twice in one pass.
        voteBean.options.forEach {
            var view = getVoteItem()
            initVoteItem(view, it, isVoteTimeEnd, voteBean.totalVotes)
        }
        linearLayout.addView(voteBtn)
        (voteBtn.layoutParams as LinearLayout.LayoutParams).topMargin = marginTop
        (voteBtn.layoutParams as LinearLayout.LayoutParams).leftMargin = marginTop
        (voteBtn.layoutParams as LinearLayout.LayoutParams).rightMargin = marginTop
        (voteBtn.layoutParams as LinearLayout.LayoutParams).bottomMargin = marginTop
        // The button is active only while the poll is open and the bean has no voted option id
        // (null or 0).
        if (!isVoteTimeEnd && (voteBean.votedOption?.forumPostVoteOptionId == null || voteBean.votedOption?.forumPostVoteOptionId
                        ?: 0 == 0)) {
            voteBtn.setText(AppContextHolder.getContext().getString(R.string.please_vote_and_view))
            voteBtn.setOnClickListener(this)

            RippleCreator.Builder(context)
                    .solidColor(R.color.color_4A90E2)
                    .cornerRadius(28)
                    .strokeColor(R.color.color_4D000000)
                    .rippleColor(R.color.black_item_select)
                    .build()
                    .into(voteBtn)
            voteBtn.setTextColor(AppContextHolder.getContext().resources.getColor(R.color.color_FFFFFF))
        } else {
            // A poll that has timed out replaces the voted label with the time-out text.
            voteBtn.setText(AppContextHolder.getContext().getString(R.string.car_voted))
            if (isVoteTimeEnd) {
                voteBtn.setText(AppContextHolder.getContext().getString(R.string.vote_time_out))
            }
            voteBtn.setOnClickListener(null)
            voteBtn.background = AppContextHolder.getContext().resources.getDrawable(R.drawable.feed_detail_vote_btn_item_bg)

            voteBtn.setTextColor(AppContextHolder.getContext().resources.getColor(R.color.color_D8D8D8))
        }
        // A long press opens the comment dialog in every state, as long as a feed is set.
        voteBtn.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                currentFeed?.let {
                    commentVoteFeed(context, it)
                }
                return true
            }
        })
    }

    private fun commentVoteFeed(context: Context, feed: FeedBean) {
        VoteCommentDialog(context).apply {
            setFeed(feed)
        }.show()
    }

    /**
     * Returns the first cached row that has no parent, or else inflates and caches a new one. For
     * example, after a 3-option bean, a 4-option bean reuses the three rows and inflates one more.
     */
    fun getVoteItem(): View {
        for (voteItem in voteItemList) {
            if (voteItem.parent == null) {
                return voteItem
            }
        }
        var inflate = layoutInflater.inflate(R.layout.item_feed_detail_vote_layout, linearLayout, false)
        voteItemList.add(inflate)
        return inflate
    }

    /**
     * Shows results once the poll has ended or any choice exists, including a local choice made by
     * tapping a row; otherwise the row stays selectable.
     */
    fun initVoteItem(view: View, option: VoteBean.Option, isVoteTimeEnd: Boolean, total: Int) {
        var voted = userVotedOption != null
        linearLayout.addView(view)
        (view.layoutParams as LinearLayout.LayoutParams).topMargin = marginTop
        (view.layoutParams as LinearLayout.LayoutParams).leftMargin = marginTop
        (view.layoutParams as LinearLayout.LayoutParams).rightMargin = marginTop
        view.findViewById<TextView>(R.id.textview_vote_car_name).text = option.name
        view.findViewById<TextView>(R.id.textview_vote_car_name).setTextColor(unSelectedTextColor)

        if (isVoteTimeEnd || voted) {
            var background = view.findViewById<RelativeLayout>(R.id.linearlayout_vote_container).background
            if (background is GradientDrawable) {
                // The chosen option gets the voted fill, stroke and text colour, and each other
                // row gets the muted fill and stroke.
                if (option.id == userVotedOption?.forumPostVoteOptionId) {
                    background.setColor(votedBgColor)
                    background.setStroke(1, votedStrokeColor)
                    view.findViewById<TextView>(R.id.textview_vote_car_name).setTextColor(selectedTextColor)
                } else {
                    background.setColor(otherVotedBgColor)
                    background.setStroke(1, otherVotedStrokeColor)
                }
            }
            var background1 = view.findViewById<View>(R.id.view_vote_precent_bg).background
            if (background1 is GradientDrawable) {
                if (option.id == userVotedOption?.forumPostVoteOptionId) {
                    background1.setColor(votedProgressBgColor)
                } else {
                    background1.setColor(otherVotedProgressBgColor)
                }
            }
            (view.findViewById<View>(R.id.view_vote_precent_bg).layoutParams as LinearLayout.LayoutParams).weight = option.votes.toFloat()
            (view.findViewById<View>(R.id.view_vote_precent_bg2).layoutParams as LinearLayout.LayoutParams).weight = (total - option.votes).toFloat()
            // The bar weights are the option's votes against the rest of the total, so 3 of 8
            // votes fills 3/8 of the width.
            view.findViewById<LinearLayout>(R.id.linearlayout_vote_precent_container).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.textview_vote_count).text = context.resources.getString(R.string.vote_people_count, option.votes)
            // Guards the division; otherwise 3 of 8 votes prints 37.50%, with two decimals in the
            // default locale.
            if (total == 0) {
                view.findViewById<TextView>(R.id.textview_vote_precent).text = "0.00%"
            } else {
                view.findViewById<TextView>(R.id.textview_vote_precent).text = "${String.format("%.2f", (option.votes / total.toFloat()) * 100)}%"
            }
            // Result rows drop their click listener, so reused rows stop reacting.
            view.setOnClickListener(null)
        } else {
            // The tag carries the option so that onClick and updateSelectedItem can read it back.
            view.tag = option
            view.setOnClickListener(this)
            updateSelectedItem(view)
        }
    }

    /**
     * Acts only on views whose id is linearlayout_vote_container, which skips other children. It
     * gives the chosen row the voted colours and the others muted colours, and hides the result
     * bar; the text colour stays as initVoteItem set it.
     */
    private fun updateSelectedItem(view: View?) {
        if (view?.id == R.id.linearlayout_vote_container) {
            var background = view.findViewById<RelativeLayout>(R.id.linearlayout_vote_container)?.background
            if (background is GradientDrawable) {
                var option = view.tag as VoteBean.Option
                if (option.id == userVotedOption?.forumPostVoteOptionId) {
                    background.setColor(votedBgColor)
                    background.setStroke(1, votedStrokeColor)
                } else {
                    background.setColor(otherVotedBgColor)
                    background.setStroke(1, otherVotedStrokeColor)
                }
            }
            (view.findViewById<View>(R.id.view_vote_precent_bg).layoutParams as LinearLayout.LayoutParams).weight = 0f
            (view.findViewById<View>(R.id.view_vote_precent_bg2).layoutParams as LinearLayout.LayoutParams).weight = 1f
            view.findViewById<LinearLayout>(R.id.linearlayout_vote_precent_container).visibility = View.GONE
        }
    }

    /**
     * A button tap needs a feed with a nonzero id and a chosen option, while a row tap only
     * changes the local choice and submits nothing.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.textview_vote_btn) {
            var feedId = currentFeed?.id ?: 0
            if (feedId == 0) return
            if (userVotedOption == null) {
                ToastUtils.showLong(R.string.please_choose_a_vote)
                return
            }
            votePresenter?.submitVote(feedId, userVotedOption!!)
        } else if (v?.id == R.id.linearlayout_vote_container) {

            // Row taps before any bean is set are ignored, because the choice needs the vote id.
            currentVoteBean ?: return

            // Holds the tapped row's option, read back from its tag.
            var feedId = v.tag as VoteBean.Option

            userVotedOption = VoteBean.VotedOption().apply {
                forumPostVoteId = currentVoteBean!!.id
                forumPostVoteOptionId = feedId.id
            }
            updateVoteItem()
        }
    }

    /**
     * Restyles every child in order; the id check in updateSelectedItem leaves any non-row child
     * untouched.
     */
    fun updateVoteItem() {
        for (i in 0 until linearLayout.childCount) {
            updateSelectedItem(linearLayout.getChildAt(i))
        }
    }
}
