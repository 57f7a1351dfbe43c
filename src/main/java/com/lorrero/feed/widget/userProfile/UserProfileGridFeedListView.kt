/*
 * Shows a user's profile feed grid under a header that names the current feed type and the feed
 * count. Tapping the selector opens a ChooseFeedTypeDialog with five types and registers this view
 * as its listener. A choice comes back through onFeedTypeChosed, which calls setFeedType and then
 * rewrites the header label. On first use, setFeedType fetches a UserProfileGridListFragment from
 * the host BaseActivity and shows it, then passes it targetUserId and the type. The fragment's
 * scroll listener hides the header once item 0 is no longer completely visible.
 */
package com.lorrero.feed.widget.userProfile

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.StringUtils
import com.lorrero.feed.R
import com.lorrero.feed.ui.feed.list.userProfile.UserProfileGridListFragment

import app.context.AppContextHolder

class UserProfileGridFeedListView : FrameLayout, ChooseFeedTypeDialog.OnFeedTypeChoseListener {

    lateinit var feedTypeTextView: TextView
    lateinit var feedCountTextView: TextView
    lateinit var feedTypeContainer: RelativeLayout

    var userProfileGridListFragment: UserProfileGridListFragment ?= null

    private var targetUserId: Int = 0

    /**
     * The id is stored before the reset so that setFeedType passes the new id to the fragment
     * along with ALL_TYPE.
     */
    fun setTargetUserId(targetUserId: Int) {
        this.targetUserId = targetUserId
        // Changing the user resets the filter to ALL_TYPE. The header label is rewritten to match.
        onFeedTypeChosed(FeedType.ALL_TYPE)
    }

    /**
     * All four constructors reach this method, which binds the lateinit views; the layout is
     * attached directly into this FrameLayout.
     */
    fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.fragment_user_profile_grid_feed_list_layout, this, true)
        feedTypeTextView = this.findViewById(R.id.textview_feed_type)
        feedCountTextView = this.findViewById(R.id.textview_feedcount)
        feedTypeContainer = this.findViewById(R.id.relativelayout_feed_type_container)


        // Nothing opens when the context is not a BaseActivity. The dialog is rebuilt on each tap,
        // and because ALL_TYPE is added first, it becomes the dialog's default row when no type is
        // known.
        this.findViewById<View>(R.id.linearlayout_feed_select).setOnClickListener{
            if (context is BaseActivity) {
                val type = userProfileGridListFragment?.feedType
                val chooseTypeDialog = ChooseFeedTypeDialog()
                chooseTypeDialog.addFeedTypeItem(resources.getString(R.string.total_feed), FeedType.ALL_TYPE)
                chooseTypeDialog.addFeedTypeItem(resources.getString(R.string.suipai_feed), FeedType.TAG_PIC_TYPE)
                chooseTypeDialog.addFeedTypeItem(resources.getString(R.string.article_feed), FeedType.ARTICLE_TYPE)
                chooseTypeDialog.addFeedTypeItem(resources.getString(R.string.tuning_case_feed), FeedType.TUNING_CASE_TYPE)
                chooseTypeDialog.addFeedTypeItem(resources.getString(R.string.video_feed), FeedType.PGC_VIDEO_TYPE)
                chooseTypeDialog.onFeedTypeChoseListener = this
                chooseTypeDialog.show(context.supportFragmentManager, "")
                // Passes the fragment's current type so the matching row is highlighted; before
                // the fragment exists, this value is null.
                chooseTypeDialog.setCurrentFeedType(type)
            }
        }
    }

    override fun onFeedTypeChosed(feedType: FeedType) {
        setFeedType(feedType)

        // The else branch leaves the label unchanged for any other FeedType, although setFeedType
        // has already been applied.
        when(feedType) {
            FeedType.ALL_TYPE -> {
                feedTypeTextView.text = AppContextHolder.getContext()
                    .resources.getString(R.string.total_feed)
            }
            FeedType.TAG_PIC_TYPE -> {
                feedTypeTextView.text = AppContextHolder.getContext()
                    .resources.getString(R.string.suipai_feed)
            }
            FeedType.ARTICLE_TYPE -> {
                feedTypeTextView.text = AppContextHolder.getContext()
                    .resources.getString(R.string.article_feed)
            }
            FeedType.TUNING_CASE_TYPE -> {
                feedTypeTextView.text = AppContextHolder.getContext()
                    .resources.getString(R.string.tuning_case_feed)
            }
            FeedType.PGC_VIDEO_TYPE -> {
                feedTypeTextView.text = AppContextHolder.getContext()
                    .resources.getString(R.string.video_feed)
            }
            else -> {
            }
        }
    }

    fun setFeedCount(count: Int) {
        feedCountTextView.text = context.resources.getString(R.string.feed_count, StringUtils.numString(count))
    }

    fun setFeedType(feedType: FeedType) {
        // Outside a BaseActivity this returns at once, but onFeedTypeChosed still updates the
        // label.
        if (context !is BaseActivity) return

        // This setup runs only once: the fragment is fetched by class with an empty tag, shown in
        // framelayout_container, and given a back reference and a scroll listener. The cast throws
        // if the lookup yields null or another type.
        if (userProfileGridListFragment == null) {
            userProfileGridListFragment = (context as BaseActivity).getFragmentWithTag(UserProfileGridListFragment::class.java, "") as UserProfileGridListFragment
            (context as BaseActivity).showFragment(R.id.framelayout_container, userProfileGridListFragment, "")

            userProfileGridListFragment?.userProfileGridFeedListView = this
            userProfileGridListFragment?.onScrollListener = object : RecyclerView.OnScrollListener() {
                // A reused buffer that receives the first completely visible position for each
                // span.
                var itemPosition = IntArray(2)

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
                    layoutManager.findFirstCompletelyVisibleItemPositions(itemPosition)

                    // Only span 0 is checked: the header shows while item 0 is completely visible
                    // and hides for any other value, including when no item is completely visible.
                    if (itemPosition[0] == 0) {
                        feedTypeContainer.visibility = View.VISIBLE
                    } else {
                        feedTypeContainer.visibility = View.GONE
                    }
                }
            }
        }

        // Both values are reassigned on every call, so the fragment always receives the latest
        // user id together with the type.
        userProfileGridListFragment?.targetUid = targetUserId
        userProfileGridListFragment?.feedType = feedType
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

}
