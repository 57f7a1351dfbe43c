/*
 * Shows a bold title above a horizontal, swipeable row of topic cards, all built in code inside a
 * RelativeLayout. Every constructor runs init, which adds the title and a FeedRootRecyclerView and
 * wires in a CommonRVAdapterV2 that renders each TopicBean with DiscoverRecCarVH. setRecCarList
 * swaps the adapter's data. Each card shows a cover, the topic title and the titles of up to two
 * forum posts. A tap on a post title opens that post's feed detail, and a tap anywhere else on the
 * card routes to the topic detail page.
 */
package com.lorrero.lorrero.widget.discover

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.topic.ForumPost
import com.lorrero.base.entity.topic.TopicBean
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.widget.FeedRootRecyclerView
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.recyclerview.HorizonSpaceItemDecoration
import com.lorrero.lorrero.R as AppR
import com.lorrero.ucrop.R
import com.keven.ripple.ripple.RippleCreator

class DiscoverRecCarTopicView : RelativeLayout {

    /**
     * Both lateinit fields are assigned only in init, so setRecCarList works only after a
     * constructor has finished.
     */
    lateinit var titleView: TextView
    lateinit var adapter: CommonRVAdapterV2

    /**
     * This four-argument super constructor exists only from API 21, so this overload is limited to
     * those versions.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * These overloads delegate to the three-argument constructor with defStyleAttr 0, so init runs
     * exactly once per instance.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)

    fun init(context: Context) {

        titleView = TextView(context)
        titleView.setTextColor(resources.getColor(R.color.color_333333))
        titleView.textSize = 16f
        titleView.typeface = Typeface.DEFAULT_BOLD
        titleView.text = "热议车型"
        addView(titleView)
        // addView gave the title RelativeLayout's default wrap-content LayoutParams, which is why
        // the cast holds; reassigning the params applies the 20dp left margin.
        val layoutParamsTitle: ViewGroup.LayoutParams = titleView.layoutParams
        val layoutParamsTitleLayout: LayoutParams = layoutParamsTitle as LayoutParams
        layoutParamsTitleLayout.leftMargin = DensityUtils.dp2px(20f).toInt()
        titleView.layoutParams = layoutParamsTitleLayout


        // No RelativeLayout rule places the list below the title; the 32dp top margin alone
        // offsets it under the title.
        val discoverProductRecycelView: RecyclerView = FeedRootRecyclerView(context)
        addView(discoverProductRecycelView)
        val layoutParamsFeeds: ViewGroup.LayoutParams = discoverProductRecycelView.layoutParams
        val layoutParamsFeedsLayout: LayoutParams = layoutParamsFeeds as LayoutParams
        layoutParamsFeedsLayout.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParamsFeedsLayout.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParamsFeedsLayout.topMargin = DensityUtils.dp2px(32f).toInt()
        discoverProductRecycelView.layoutParams = layoutParamsFeedsLayout

        discoverProductRecycelView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Both spacing arguments are 8dp converted to pixels.
        discoverProductRecycelView.addItemDecoration(HorizonSpaceItemDecoration(DensityUtils.dp2px(8f).toInt(), DensityUtils.dp2px(8f).toInt()))
        // The adapter has one item type, TopicBean mapped to DiscoverRecCarVH, and no footer row.
        adapter = CommonRVAdapterV2.newBuilder(context)
            .addItemType(TopicBean::class.java, object : CommonRVAdapterV2.ViewHolderCreator() {
                override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*>? {
                    return DiscoverRecCarVH(parent, layoutInflater)
                }

            }).setShowFootView(false).build()
        discoverProductRecycelView.adapter = adapter

    }

    /**
     * The list is copied into an array because resetData takes one, and the adapter shows these
     * items in place of the previous ones.
     */
    fun setRecCarList(advertList: List<TopicBean>) {
        adapter.resetData(advertList.toTypedArray())
    }


    /**
     * One holder per card, and it is also the click listener for the card and both post-title
     * views; onClick tells them apart by view id.
     */
    class DiscoverRecCarVH(parent: ViewGroup, layoutInflater: LayoutInflater) : CommonViewHolder<TopicBean>(layoutInflater.inflate(R.layout.item_discover_rec_car_topic, parent, false)), View.OnClickListener {

        init {
            // Gives the card a pressed-state ripple with a corner radius of 6.
            RippleCreator.Builder(parent.context).setNormalColor(R.color.color_FFFFFF).setPressedColor(R.color.color_4D000000).setRippleColor(R.color.black_item_select).setCornerRadius(6).build().applyTo(itemView)
            itemView.setOnClickListener(this)

        }

        override fun bindView(t: TopicBean) {
            super.bindView(t)
            val params = itemView.layoutParams
            params?.let {
                // Multiplying before dividing keeps integer precision, so a 1080px-wide screen
                // gives 1080 * 44 / 75 = 633px. Holders whose params are still null keep their
                // size.
                params.width = ScreenUtils.getScreenWidth(itemView.context) * 44 / 75
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                itemView.layoutParams = params
            }
            (itemView.findViewById<LoadUriSimpleDraweeView>(AppR.id.loadurisimpledraweeview_discover_rec_car_pic))
                .setImageSize640Webp(t.cover)
            // Holders are recycled, so both post lines are reset to hidden with no listener before
            // binding. Otherwise they would keep the previous topic's text and clicks. INVISIBLE
            // still reserves their space.
            itemView.findViewById<TextView>(AppR.id.textview_rec_car_first_decs).visibility = View.INVISIBLE
            itemView.findViewById<TextView>(AppR.id.textview_rec_car_second_decs).visibility = View.INVISIBLE
            itemView.findViewById<TextView>(AppR.id.textview_rec_car_first_decs).setOnClickListener(null)
            itemView.findViewById<TextView>(AppR.id.textview_rec_car_second_decs).setOnClickListener(null)

            // Only the first two posts are shown. With one post, only the first line becomes
            // visible and clickable, and the second stays hidden with no listener.
            t.forumPosts?.let {
                if (!it.isNullOrEmpty()) {
                    if (t.forumPosts.size > 0) {
                        itemView.findViewById<TextView>(AppR.id.textview_rec_car_first_decs).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(AppR.id.textview_rec_car_first_decs).text = t.forumPosts[0].title
                        itemView.findViewById<TextView>(AppR.id.textview_rec_car_first_decs).setOnClickListener(this)
                    }
                    if (t.forumPosts.size > 1) {
                        itemView.findViewById<TextView>(AppR.id.textview_rec_car_second_decs).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(AppR.id.textview_rec_car_second_decs).text = t.forumPosts[1].title
                        itemView.findViewById<TextView>(AppR.id.textview_rec_car_second_decs).setOnClickListener(this)
                    }
                }
            }
            itemView.findViewById<TextView>(AppR.id.textview_discover_rec_car_title).text = "# ${t.title}"
        }

        /**
         * The post indexes used below are in range, because each post-title listener is set only
         * when the list has that many posts.
         */
        override fun onClick(v: View?) {
            when (v?.id) {
                AppR.id.textview_rec_car_first_decs -> {
                    // Builds a FeedBean holding only the post's id, type and title, then opens its
                    // detail from the clicked view's context.
                    val post: ForumPost = getObject().forumPosts[0]
                    val feedBean = FeedBean()
                    feedBean.id = post.id
                    feedBean.type = post.type
                    feedBean.title = post.title
                    feedBean.gotoFeedDetail(v?.context)
                }
                AppR.id.textview_rec_car_second_decs -> {
                    val post: ForumPost = getObject().forumPosts[1]
                    val feedBean = FeedBean()
                    feedBean.id = post.id
                    feedBean.type = post.type
                    feedBean.title = post.title
                    feedBean.gotoFeedDetail(v?.context)
                }
                else -> {
                    // Any other view id, meaning the card itself, routes to "topicDetail" with the
                    // bound topic's id.
                    LorreroRouter().build("topicDetail")
                        .with("id", getObject().id).go(v?.context)
                }
            }

        }
    }
}
