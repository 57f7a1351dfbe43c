/*
 * Shows a horizontally paged list of nearby sport events, which SportEventPresenter loads around
 * mLat/mLng once lazyLoad runs. The load callback either shows the empty-state layout or fills the
 * adapter, and in both cases re-anchors the two buttons' bottom constraint above whichever one is
 * visible. When a scroll settles on a card, the host's SportEventListener is told which event is
 * selected, unless the scroll came from scrollToSportEvent. The shared isAutoScroll flag separates
 * those two cases, and any touch clears it. lazyLoad must run before initPresenter, retry or
 * scrollToSportEvent, because it creates the adapter and the layout manager.
 */
package com.lorrero.sportevent.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sportevent.EventCategoryDialog
import app.sportevent.SportEventCallback
import com.lorrero.base.db.bean.SaveFeedEntity
import com.lorrero.base.entity.sportEvent.SportEventBean
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DateUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.utils.AnimationUtil
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.RoundAngleLinearLayout
import com.lorrero.base.widget.pageRecyclerview.alignLeft.PageRecyclerView
import com.lorrero.base.widget.recyclerview.HorizonSpaceItemDecoration
import com.lorrero.base.widget.sportEvent.SportEventIconView
import com.lorrero.feed.utils.PostFeedHelper
import com.lorrero.sportevent.R
import com.lorrero.sportevent.presenter.SportEventPresenter
import com.keven.ripple.ripple.RippleCreator
import session.UserSession

class NearEventFragment : BaseLazyFragment(), OnSlowClickListener {

    /**
     * These coordinates are passed unchanged to every load request, both the first one from
     * initPresenter and later ones from retry. If they were not set before lazyLoad, the default
     * 0.0 is used.
     */
    var mLat: Double = 0.0
    var mLng: Double = 0.0

    var sportEventPresenter: SportEventPresenter? = null

    /**
     * Created only in lazyLoad, so touching it earlier (from the load callback or
     * scrollToSportEvent) throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: CommonRVAdapterV2
    var layoutManager: LinearLayoutManager? = null

    /**
     * Receives the loaded list and every selection change. It is nulled in onDestroy so the host
     * is not held after the fragment dies.
     */
    var onSportEventListener: SportEventListener? = null
    /**
     * Is true while a scroll started by scrollToSportEvent is running, so the scroll listener does
     * not report that event a second time. The touch listener set in lazyLoad resets it as soon as
     * the user touches the list.
     */
    var isAutoScroll = false

    interface SportEventListener {
        /**
         * 获取到附近活动列表
         */
        fun onSportEventsLoaded(events: List<SportEventBean>)

        fun onSportEventSelected(sportEvent: SportEventBean)
    }

    /**
     * The smooth scroll happens only once lazyLoad has attached a layout manager; view!! still
     * throws if the view is already destroyed.
     */
    override fun doubleClickScrollToTop() {
        if (view!!.findViewById<PageRecyclerView>(R.id.recyclerview_near_event)?.layoutManager != null) {
            view!!.findViewById<PageRecyclerView>(R.id.recyclerview_near_event)?.smoothScrollToPosition(0)
        }
    }

    override fun setContentView(): Int {
        return R.layout.fragment_near_event
    }

    /**
     * Builds the presenter with a callback, then shows the loading view and requests events. An
     * error switches to the retry view. An empty result shows the empty-state layout, while a
     * non-empty result replaces the adapter data and notifies the listener; the listener is not
     * called for an empty list.
     */
    fun initPresenter() {
        sportEventPresenter = SportEventPresenter(object : SportEventCallback() {
            override fun onError(e: Throwable) {
                super.onError(e)
                showRetryView()
            }

            override fun onEventsLoaded(data: List<SportEventBean>) {
                super.onEventsLoaded(data)
                // The page view may already be gone when a late result arrives.
                if (view == null) return
                dismissMiddleView()
                if (data.isEmpty()) {
                    AnimationUtil.fadeIn(view!!.findViewById<RelativeLayout>(R.id.relativelayout_no_event))
                    AnimationUtil.fadeOut(view!!.findViewById<PageRecyclerView>(R.id.recyclerview_near_event))
                    val layoutParams = view!!.findViewById<RelativeLayout>(R.id.btn_go_to_post_sport_event)
                        .layoutParams as ConstraintLayout.LayoutParams
                    // Changing bottomToTop moves the button above the empty-state layout.
                    // Reassigning layoutParams is what makes the view lay out again with the new
                    // constraint.
                    layoutParams.bottomToTop = R.id.relativelayout_no_event
                    view!!.findViewById<RelativeLayout>(R.id.btn_go_to_post_sport_event)
                        .layoutParams = layoutParams
                    val introBtnLayoutParams = view!!.findViewById<LinearLayout>(R.id.linearlayout_event_intro_btn)
                        .layoutParams as ConstraintLayout.LayoutParams
                    introBtnLayoutParams.bottomToTop = R.id.relativelayout_no_event
                    view!!.findViewById<LinearLayout>(R.id.linearlayout_event_intro_btn)
                        .layoutParams = introBtnLayoutParams
                } else {
                    AnimationUtil.fadeOut(view!!.findViewById<RelativeLayout>(R.id.relativelayout_no_event))
                    AnimationUtil.fadeIn(view!!.findViewById<PageRecyclerView>(R.id.recyclerview_near_event))
                    val layoutParams = view!!.findViewById<RelativeLayout>(R.id.btn_go_to_post_sport_event)
                        .layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.bottomToTop = R.id.recyclerview_near_event
                    view!!.findViewById<RelativeLayout>(R.id.btn_go_to_post_sport_event)
                        .layoutParams = layoutParams

                    val introBtnLayoutParams = view!!.findViewById<LinearLayout>(R.id.linearlayout_event_intro_btn)
                        .layoutParams as ConstraintLayout.LayoutParams
                    introBtnLayoutParams.bottomToTop = R.id.recyclerview_near_event
                    view!!.findViewById<LinearLayout>(R.id.linearlayout_event_intro_btn)
                        .layoutParams = introBtnLayoutParams

                    // Each bean is wrapped so the adapter picks the SportEventInMapVH registered
                    // for SportEventInMapItem in lazyLoad; it also formats the time text once per
                    // event.
                    val eventItems: MutableList<SportEventInMapVH.SportEventInMapItem> = ArrayList()
                    for (sportEvent in data) {
                        eventItems.add(SportEventInMapVH.SportEventInMapItem(sportEvent))
                    }
                    adapter.resetData(eventItems.toTypedArray())

                    onSportEventListener?.onSportEventsLoaded(data)
                }

                // The intro button becomes visible after the first successful result, whether the
                // list is empty or not.
                view!!.findViewById<LinearLayout>(R.id.linearlayout_event_intro_btn).visibility = View.VISIBLE

            }

        })

        showLoading()
        // Sends the same arguments that retry sends, so a retry repeats exactly this request.
        sportEventPresenter?.loadNearEvents(mLat, mLng, 20)
    }

    /**
     * The adapter and layoutManager are set up before initPresenter is called at the end, because
     * the load callback writes into the adapter.
     */
    override fun lazyLoad() {
        adapter = CommonRVAdapterV2.newBuilder(activity!!)
                .addItemType(SportEventInMapVH.SportEventInMapItem::class.java, object : CommonRVAdapterV2.ViewHolderCreator() {
                    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                        return SportEventInMapVH(parent, layoutInflater)
                    }
                })
                .setShowFootView(false)
                .build()
        view!!.findViewById<PageRecyclerView>(R.id.recyclerview_near_event).isPage(true)
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        view!!.findViewById<PageRecyclerView>(R.id.recyclerview_near_event).layoutManager = layoutManager

        view!!.findViewById<PageRecyclerView>(R.id.recyclerview_near_event).addItemDecoration(
            HorizonSpaceItemDecoration(
                DensityUtils.dp2px(6f).toInt(),
                DensityUtils.dp2px(6f).toInt()
            )
        )
        // Returning false leaves the touch to the RecyclerView, so scrolling still works; the
        // listener only clears isAutoScroll so that the next settle counts as the user's choice.
        view!!.findViewById<PageRecyclerView>(R.id.recyclerview_near_event)
            .setOnTouchListener { _, _ ->
                isAutoScroll = false
                false
            }
        view!!.findViewById<PageRecyclerView>(R.id.recyclerview_near_event)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Remembers the previous scroll state so a selection is reported once per
                // transition into idle (state 0). For example, dragging (1), then settling (2),
                // then idle (0) reports once, and a repeated idle call is ignored.
                private var lastState = 0

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == 0) {
                        if (newState != lastState) {
                            if (!isAutoScroll) {
                                // -1 means no card is fully visible, so nothing is reported. The
                                // upper bound check also guards against a position left over after
                                // resetData has shrunk the list.
                                val visiblePosition = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: -1
                                if (visiblePosition >= 0 && visiblePosition <= adapter.dataCount - 1) {
                                    if (onSportEventListener != null) {
                                        onSportEventListener?.onSportEventSelected(
                                            (adapter.data[visiblePosition] as SportEventInMapVH.SportEventInMapItem).sportEvent
                                        )
                                    }
                                }
                            }
                        }
                    }
                    lastState = newState
                }
            })
        view!!.findViewById<LinearLayout>(R.id.linearlayout_event_intro_btn).setOnClickListener(this)
        view!!.findViewById<RoundAngleLinearLayout>(R.id.add_icon_layout).setOnClickListener(this)
        view!!.findViewById<PageRecyclerView>(R.id.recyclerview_near_event).adapter = adapter
        // The tip is only shown to logged-in users: it fades in 2 s after this call and fades out
        // 5 s after it, so it stays visible for about 3 s.
        if (UserSession.getUserManager().isLoggedIn) {
            // 延迟显示提示，之后再隐藏；页面视图已销毁时跳过
            view!!.findViewById<LinearLayout>(R.id.linearlayout_create_sport_event_tips).postDelayed({
                view?.findViewById<LinearLayout>(R.id.linearlayout_create_sport_event_tips)?.let {
                    AnimationUtil.fadeIn(it)
                }
            }, 2000)
            view!!.findViewById<LinearLayout>(R.id.linearlayout_create_sport_event_tips).postDelayed({
                view?.findViewById<LinearLayout>(R.id.linearlayout_create_sport_event_tips)?.let {
                    AnimationUtil.fadeOut(it)
                }
            }, 5000)
        }

        UserSession.getUserManager().onNearEventPageLoaded()

        initPresenter()
    }

    /**
     * Dropping the listener here means late load results or scroll events no longer reach the
     * host.
     */
    override fun onDestroy() {
        super.onDestroy()
        onSportEventListener = null
    }

    /**
     * Dispatches clicks by view id: the intro button opens the category dialog, and the add icon
     * opens the post page with a new empty SaveFeedEntity.
     */
    override fun onSlowClick(view: View?) {
        when (view?.id) {
            R.id.linearlayout_event_intro_btn    -> {
                val categoryDialog = EventCategoryDialog(activity!!)
                categoryDialog.show()
            }
            R.id.add_icon_layout -> {
                PostFeedHelper().gotoPostSportEventPage(SaveFeedEntity(), activity!!)

            }
        }
    }


    /**
     * One card of the horizontal list. Its size is derived from the screen width in init, and
     * tapping it opens the event's forum post.
     */
    class SportEventInMapVH(parent: ViewGroup, layoutInflater: LayoutInflater) :
        CommonViewHolder<SportEventInMapVH.SportEventInMapItem>(
            layoutInflater.inflate(
                R.layout.item_sport_event_in_near,
                parent, false
            )
        ), OnSlowClickListener {

        /**
         * timeText is computed once when the item is built. startTime is multiplied by 1000 before
         * formatting, so it is treated as seconds.
         */
        class SportEventInMapItem(val sportEvent: SportEventBean) {
            val timeText: String


            init {
                timeText = DateUtils.format_MMddHHmm(sportEvent.startTime * 1000)
            }
        }

        private var cardWidth = 0


        init {
            val paddingValue = DensityUtils.dp2px(16f).toInt()
            val containerLayout = itemView.findViewById<RelativeLayout>(R.id.relativelayout_container)
            containerLayout.setPadding(
                paddingValue,
                paddingValue,
                paddingValue,
                paddingValue
            )
            val layoutParams = containerLayout.layoutParams as LinearLayout.LayoutParams
            // Sizes are scaled from the screen width, multiplying before dividing so integer
            // division truncates only once. On a 1080 px screen, the card width is 1080*624/750 =
            // 898, the height is 898*342/710 = 432, and the cover below becomes 898*200/710 = 252
            // by 432*282/342 = 356.
            cardWidth = ScreenUtils.getScreenWidth(parent.context) * 624 / 750
            layoutParams.width = cardWidth
            layoutParams.height = cardWidth * 342 / 710
            containerLayout.layoutParams = layoutParams //设置容器尺寸

            val coverLayoutParams =
                itemView.findViewById<View>(R.id.loadurisimpledraweeview_sport_event_cover).layoutParams
            coverLayoutParams.width = layoutParams.width * 200 / 710
            coverLayoutParams.height = layoutParams.height * 282 / 342
            itemView.findViewById<View>(R.id.loadurisimpledraweeview_sport_event_cover).layoutParams =
                coverLayoutParams
            itemView.findViewById<SportEventIconView>(R.id.sporteventiconview_in_feed_list)
                .setBackGroundColorId(R.color.color_FAFAFA)


            // Gives the container a white background with a 10 radius, a shadow colour and a
            // pressed colour.
            RippleCreator.Builder(parent.context)
                .setBackgroundColorId(R.color.color_FFFFFF)
                .setShadowColorId(R.color.color_4D000000)
                .setPressedColorId(R.color.black_item_select)
                .setRadius(10)
                .build()
                .applyTo(containerLayout)
        }

        /**
         * The click listener and every field are set again on each bind, so a recycled holder
         * shows only the new event. A null addressInfo falls back to an empty string rather than
         * keeping the previous row's location.
         */
        override fun bindView(t: SportEventInMapItem) {
            super.bindView(t)
            itemView.setOnClickListener(this)
            itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_sport_event_cover)
                .setImageSize640Webp(t.sportEvent.coverImage)
            itemView.findViewById<TextView>(R.id.textview_sport_event_title).text = t.sportEvent.title
            itemView.findViewById<TextView>(R.id.textview_sport_event_time).text = t.timeText
            itemView.findViewById<TextView>(R.id.textview_sport_event_location).text =
                t.sportEvent.addressInfo?.getShowAddressName() ?: ""
            itemView.findViewById<SportEventIconView>(R.id.sporteventiconview_in_feed_list).setSportEvent(t.sportEvent)
        }

        /**
         * Opens the feed detail for the forumPostId of the event bound to this holder.
         */
        override fun onSlowClick(view: View?) {
            UserSession.getFeedRPC()
                .gotoFeedDetail(`object`.sportEvent.forumPostId, null, itemView.context)
        }


    }

    /**
     * Finds the event's adapter position by linear search; if the id appears more than once, the
     * last match wins. Entries that are not SportEventInMapItem still advance the index.
     * isAutoScroll is set first so the settle that follows is not reported again.
     */
    fun scrollToSportEvent(sportEventBean: SportEventBean) {
        isAutoScroll = true
        view!!.findViewById<PageRecyclerView>(R.id.recyclerview_near_event).isPage(true)
        var position = -1
        var index = 0
        for (item in adapter.data) {
            if (item is SportEventInMapVH.SportEventInMapItem)
                if (item.sportEvent.id == sportEventBean.id) {
                    position = index
                }
            index++
        }
        val visiblePosition = layoutManager!!.findFirstCompletelyVisibleItemPosition()
        if (position >= 0 && position < adapter.dataCount) {
            if (position != visiblePosition) {
                // Passes 2 when the target lies after the first fully visible card and 1
                // otherwise. For example, with card 0 visible and the target at 3, it passes 2 and
                // then smooth-scrolls to 3.
                view!!.findViewById<PageRecyclerView>(R.id.recyclerview_near_event).alignLeftLinearSnapHelper.setShowPage(
                    if (position > visiblePosition) 2 else 1)
                view!!.findViewById<PageRecyclerView>(R.id.recyclerview_near_event)
                    .smoothScrollToPosition(position)
            }
        }
        // Reported even when the event was not found or is already visible, so the host always
        // gets the requested event.
        onSportEventListener?.onSportEventSelected(sportEventBean)
    }

    /**
     * Repeats the first request with the current coordinates. Before lazyLoad has created the
     * presenter, this does nothing.
     */
    override fun retry() {
        super.retry()
        sportEventPresenter?.loadNearEvents(mLat, mLng, 20)
    }

}
