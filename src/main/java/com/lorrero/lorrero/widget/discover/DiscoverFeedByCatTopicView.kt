/*
 * Builds a horizontal strip of feed cards under a header row: a bold title at the top left, a
 * tappable "see more" view pinned to the right that routes to "kolallcategries", and a
 * RecyclerView below them. Every constructor ends in init, so the views and the adapter exist
 * before any caller can reach setFeedByCatList. Callers push data through setFeedByCatList, which
 * trims the list and hands it to the adapter. The adapter creates a DiscoverFeedByCatVH for each
 * FeedBean, and each holder sizes its card from the screen width and opens the feed detail on tap.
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

import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonRVAdapterV2.ViewHolderCreator
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.widget.FeedRootRecyclerView
import com.lorrero.base.widget.FocusBtnView
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.base.widget.recyclerview.HorizonSpaceItemDecoration
import com.lorrero.ucrop.R
import com.keven.ripple.ripple.RippleCreator

class DiscoverFeedByCatTopicView : RelativeLayout {

    lateinit var adapter: CommonRVAdapterV2

    /**
     * Needs API 21; the two- and one-argument constructors chain into the three-argument one, so
     * each instance runs init exactly once.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)

    fun init(context: Context) {

        //title
        titleView = TextView(context)
        titleView.setTextColor(resources.getColor(R.color.color_333333))
        titleView.textSize = 16F
        titleView.typeface = Typeface.DEFAULT_BOLD
        titleView.text = "玩家分享"
        // addView without params gives the child default RelativeLayout.LayoutParams, which is why
        // the cast on the next line holds; margins can only be edited after the view is added.
        this.addView(titleView)
        val titleParams = titleView.layoutParams as LayoutParams
        titleParams.leftMargin = DensityUtils.dp2px(20f).toInt()
        titleView.layoutParams = titleParams

        //see_more_layout
        val seemoreInflate = LayoutInflater.from(context).inflate(R.layout.see_more_layout, this, false)
        val textseemore = seemoreInflate.findViewById<TextView>(R.id.textview_see_more)
        textseemore.setTextColor(resources.getColor(R.color.color_999999))
        textseemore.text = "最近热门"
        textseemore.textSize = 13F
        this.addView(seemoreInflate)
        val seemoreParams = seemoreInflate.layoutParams as LayoutParams
        seemoreParams.topMargin = DensityUtils.dp2px(4f).toInt()
        seemoreParams.rightMargin = DensityUtils.dp2px(20f).toInt()
        // -1 is RelativeLayout.TRUE, which pins the view to the right edge; the title has no rule
        // and stays at the top left.
        seemoreParams.addRule(ALIGN_PARENT_RIGHT, -1)
        seemoreInflate.layoutParams = seemoreParams
        // Each tap builds a fresh router request and starts it with the view's context.
        seemoreInflate.setOnClickListener {
            val rotuerBuilder = LorreroRouter().build("kolallcategries")
            rotuerBuilder.go(context)
        }

        //recycleview
        val recyclerView = FeedRootRecyclerView(context)
        this.addView(recyclerView)
        val recyclerParams = recyclerView.layoutParams as LayoutParams
        recyclerParams.width = LayoutParams.MATCH_PARENT
        recyclerParams.height = LayoutParams.WRAP_CONTENT
        // No layout rule places the list below the header row, so this 32dp top margin alone keeps
        // the list from overlapping the title and the see-more view.
        recyclerParams.topMargin = DensityUtils.dp2px(32f).toInt()
        recyclerView.layoutParams = recyclerParams
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.setLayoutManager(linearLayoutManager)
        recyclerView.addItemDecoration(
            HorizonSpaceItemDecoration(
                DensityUtils.dp2px(8f).toInt(),
                DensityUtils.dp2px(8f).toInt()
            )
        )
        // Registers a single item type: every FeedBean row gets a DiscoverFeedByCatVH, and no
        // footer view is added.
        adapter = CommonRVAdapterV2.newBuilder(context)
            .addItemType(FeedBean::class.java, object : ViewHolderCreator() {
                override fun createVH(
                    parent: ViewGroup,
                    layoutInflater: LayoutInflater
                ): CommonViewHolder<*> {
                    return DiscoverFeedByCatVH(parent, layoutInflater)
                }

            })
            .setShowFootView(false)
            .build()
        recyclerView.setAdapter(adapter)
    }

    /**
     * Shows at most nine cards: a list of 12 yields items 0 to 8, and an empty list clears the
     * adapter. subList is only a view, but toTypedArray copies the elements into a new array.
     */
    fun setFeedByCatList(feedList: List<FeedBean>) {
        if (feedList.size > 9) {
            adapter.resetData(feedList.subList(0, 9).toTypedArray())
        } else
            adapter.resetData(feedList.toTypedArray())
    }

    /**
     * Assigned at the start of init; it is public and lateinit, so outside code can restyle the
     * title after construction.
     */
    lateinit var titleView: TextView

    class DiscoverFeedByCatVH(parent: ViewGroup, layoutInflater: LayoutInflater) :
        CommonViewHolder<FeedBean>(
            layoutInflater.inflate(
                R.layout.item_discover_feed_by_cat_layout,
                parent,
                false
            )
        ), View.OnClickListener {
        /**
         * Ripple styling and the click listener are applied once when the holder is created, not
         * on each bind, so recycled holders keep them.
         */
        init {
            RippleCreator.Builder(parent.context)
                .setBackgroundColor(R.color.color_FFFFFF)
                .setRippleColor(R.color.color_4D000000)
                .setPressedColor(R.color.black_item_select)
                .setRadius(6)
                .build().applyTo(itemView)
            itemView.setOnClickListener(this)
        }

        /**
         * Opens the detail of `object`, the bean held by the base holder. A null view passes a
         * null context through.
         */
        override fun onClick(view: View?) {
            `object`.gotoFeedDetail(view?.context)
        }

        override fun bindView(t: FeedBean) {
            super.bindView(t)
            // Each card is 55/75 of the screen width, so on a 1080px screen it is 1080 * 55 / 75 =
            // 792px wide and the next card shows at the edge. If the item has no layout params,
            // the width is left unchanged.
            val params = itemView.layoutParams
            params?.apply {
                width = ScreenUtils.getScreenWidth(itemView.context) * 55 / 75
                // Assigning the params back makes the new width take effect on the next layout.
                itemView.layoutParams = params
            }

            // Each bind looks up the views again and fills them from t and t.user.
            itemView.findViewById<FocusBtnView>(com.lorrero.lorrero.R.id.focusbtnview_feed_by_cat).setUser(t.user)
            itemView.findViewById<TextView>(com.lorrero.lorrero.R.id.textview_user_car).setText(t.user.carName)
            itemView.findViewById<TextView>(com.lorrero.lorrero.R.id.textview_user_name).setText(t.user.nickname)
            itemView.findViewById<UserSimpleDraweeView>(com.lorrero.lorrero.R.id.usersimpledraweeview_feed_by_car_avator)
                .setUser(t.user)
            itemView.findViewById<LoadUriSimpleDraweeView>(com.lorrero.lorrero.R.id.loadurisimpledraweeview_feed_by_cat_cover)
                .setImageSize640Webp(t.coverImageUrlString)
            itemView.findViewById<TextView>(com.lorrero.lorrero.R.id.textview_feed_by_cat_decs).setText(t.shareTitle)
        }
    }
}
