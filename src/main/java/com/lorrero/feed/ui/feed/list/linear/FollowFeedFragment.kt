/*
 * Shows the feed of posts from followed tribes and tags, with a horizontal strip of followed
 * tribes and tags above the list and a one-time overlay that teaches double-tap to like. lazyLoad
 * creates a TagPresenter whose callback wraps each FollowHeadRecObj in a FollowHeadItem and resets
 * followHeadAdapter. Pull-down refresh asks mFeedPresenter for the first page and reloads the
 * strip, and load-more pages from the last feed's timestamp; results come back through the
 * listener from getFeedView. onViewCreated builds the strip and, when the first-time flag is set,
 * adds a scroll listener whose idle callback runs showDoubleClickTipsView. That method lays a
 * DoubleClickTipsView over the fragment holding a snapshot of a visible picture card.
 */
package com.lorrero.feed.ui.feed.list.linear

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.db.bean.SaveFollowRecObjUpdataBean
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.db.dao.SaveFollowRecObjDao
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.utils.AnimationUtil
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.RoundAngleFrameLayout
import com.lorrero.base.widget.recyclerview.HorizonSpaceItemDecoration
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.feed.R
import com.lorrero.feed.bean.FollowHeadRecObj
import com.lorrero.feed.presenter.TagPresenter
import com.lorrero.feed.ui.feed.list.BaseFeedFragment
import com.lorrero.feed.ui.feed.list.FeedListAdapterContainer
import com.lorrero.feed.ui.feed.list.holder.SeparatorVH
import com.lorrero.feed.ui.feed.list.holder.TagPicVH
import com.lorrero.feed.widget.FeedAddLikePopWindow
import com.lorrero.feed.widget.feedDetail.FeedAddLikeAnimView
import com.lorrero.feed.widget.postFeed.PostFeedProgressView
import com.facebook.drawee.view.SimpleDraweeView

import app.callback.CarSerieFeedListener
import app.callback.FollowHeadRecCallback
import app.context.AppContextHolder
import com.lorrero.base.event.PostFeedEvent
import com.keven.ripple.ripple.RippleCreator
import session.UserSession

class FollowFeedFragment : BaseFeedFragment<FeedListAdapterContainer>() {

    /**
     * Created in lazyLoad, so it is null before that; onPullDownRefreshBegin uses a safe call and
     * skips the strip reload if a refresh starts earlier.
     */
    var tagPresenter: TagPresenter? = null
    /**
     * Built in initMyFollowHead from onViewCreated; strip results that arrive while it is still
     * null are dropped by the safe call in the lazyLoad callback.
     */
    var followHeadAdapter : CommonRVAdapterV2? = null
    /**
     * Read from the user manager in onViewCreated and set false the first time the tip is shown,
     * so later idle scrolls in this fragment return early from showDoubleClickTipsView.
     */
    var isFirstDoubleClickAddLike: Boolean = false

    /**
     * 初始化关注 头部。
     */
    private fun initMyFollowHead(view: PullLoadMoreRecyclerView) {

        // The layout params are read only after addView, because the parent supplies default
        // params when a view is added without any; before that container.layoutParams is null.
        var container = LinearLayout(context)
        container.setOrientation(LinearLayout.VERTICAL)
        view.topScrollContainer.addView(container)
        var layoutParams = container.layoutParams
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
        container.layoutParams = layoutParams

        // Horizontal strip with 16dp top and bottom padding; the decoration gets 12dp and 16dp
        // spacing values.
        var recyclerView = RecyclerView(view.getContext())
        recyclerView.layoutManager = LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false)
        recyclerView.addItemDecoration(HorizonSpaceItemDecoration(DensityUtils.dp2px(12f).toInt(), DensityUtils.dp2px(16f).toInt()))
        recyclerView.setPadding(0, DensityUtils.dp2px(16f).toInt(), 0, DensityUtils.dp2px(16f).toInt())
        recyclerView.setBackgroundColor(resources.getColor(R.color.color_FFFFFF))

        // A single item type maps FollowHeadItem to FollowHeadVH; no footer view is shown.
        followHeadAdapter = CommonRVAdapterV2.newBuilder(view.getContext())
                .addItemType(FollowHeadItem::class.java, object : CommonRVAdapterV2.ViewHolderCreator() {
                    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> =
                        FollowHeadVH(parent, layoutInflater)
                })
                .setShowFootView(false)
                .build()

        recyclerView.adapter = followHeadAdapter
        container.addView(recyclerView)
        // The cast works because the LinearLayout parent generates its own LayoutParams, which
        // extend MarginLayoutParams.
        val followHeadParams = recyclerView.getLayoutParams() as ViewGroup.MarginLayoutParams
        followHeadParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        followHeadParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        recyclerView.layoutParams = followHeadParams

        // A separator row sits below the strip and is stretched to full width.
        var separatorVH = SeparatorVH(container, layoutInflater)
        container.addView(separatorVH.itemView)
        val separatorParams = separatorVH.itemView.layoutParams
        separatorParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        separatorVH.itemView.layoutParams = separatorParams
        separatorVH.itemView.requestLayout()
    }

    override fun getFeedView(): CarSerieFeedListener {
        return object : CarSerieFeedListener() {
            /**
             * Spinners stop in either case; the retry view appears only when no feeds are loaded,
             * so a failed load-more keeps the list that is already shown.
             */
            override fun onFollowListFial(e: Throwable, i: Int) {
                super.onFollowListFial(e, i)
                dismissMiddleView()
                pullLoadmoreRecyclerview.setPullLoadMoreCompleted()
                if (mFeedItemAdapterContainer.getFeedCount() == 0) showRetryView()
                ToastUtils.showLong(R.string.load_failed)
            }

            /**
             * Page 0 means a refresh, so old feeds are cleared before appending; for example, a
             * refresh returning 20 feeds after 40 were loaded leaves 20. Other pages append.
             */
            override fun onFollowListLoad(feedBeanList: List<FeedBean>, pageIndex: Int) {
                dismissMiddleView()
                pullLoadmoreRecyclerview.setPullLoadMoreCompleted()
                if (pageIndex == 0) {
                    mFeedItemAdapterContainer.clearFeeds()
                }
                mFeedItemAdapterContainer.appendFeeds(feedBeanList.toMutableList())
            }
        }
    }

    /**
     * The presenter is created before super.lazyLoad, so any refresh that the base call starts
     * already finds tagPresenter set.
     */
    override fun lazyLoad() {
        tagPresenter = TagPresenter(object : FollowHeadRecCallback() {
            override fun onLoadFollowHeadRecSuc(list: List<FollowHeadRecObj>?) {
                super.onLoadFollowHeadRecSuc(list)
                // Null or empty results are ignored, so the strip keeps its previous items.
                if (list != null && list.isNotEmpty()) {
                    val followHeadItemList = ArrayList<FollowHeadItem>()
                    for (recObj in list) followHeadItemList.add(FollowHeadItem(recObj))
                    followHeadAdapter?.resetData(followHeadItemList.toTypedArray())
                }
            }
        })
        super.lazyLoad()
    }

    override fun onPullDownRefreshBegin(count: Int) {
        // The page size is count when it is above 20, else 20: 35 gives 35 and 8 gives 20. Offset
        // 0 and timestamp 0 request the first page.
        mFeedPresenter.loadFollowList(if (count > 20) count else 20, 0, 0)
        tagPresenter?.loadFollowHeadRec()
    }

    override fun onPullUpLoadMoreBegin() {
        // Load-more sends the current feed count as the offset and the last feed's last_timestamp
        // as the cursor; with no feeds it only ends the spinner.
        val feedBeans = mFeedItemAdapterContainer?.feedList
        if (feedBeans != null && !feedBeans.isEmpty()) {
            val lastBean = feedBeans[feedBeans.size - 1]
            mFeedPresenter.loadFollowList(20, mFeedItemAdapterContainer.getFeedCount(), lastBean.last_timestamp)
            UserSession.getMainRPC().logFirebaseEvent("more_feeds", "follow")
        } else {
            pullLoadmoreRecyclerview.setPullLoadMoreCompleted()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pullLoadmoreRecyclerview.setBackgroundColor(-0x1)

        // A posted feed triggers a refresh only while fewer than 22 feeds are loaded; longer lists
        // are left as they are.
        LiveDataBus.observeOwner(this, "post_feed", PostFeedEvent::class.java, object : BaseLiveObserver<PostFeedEvent>(){
            override fun onEventReceived(event: PostFeedEvent) {
                if(mFeedItemAdapterContainer.getFeedCount() < 22) {
                    pullLoadmoreRecyclerview?.refresh()
                }
            }
        })
        val postFeedProgressView: PostFeedProgressView = view.findViewById(R.id.postfeedprogressview_in_follow_feed)
        postFeedProgressView.queryWaitPostFeed()
        isFirstDoubleClickAddLike = UserSession.getUserManager().isFirstDoubleClickAddLike()
        if (isFirstDoubleClickAddLike) {
            // Added only when the flag is true at view creation. The listener stays attached after
            // the tip is shown, and showDoubleClickTipsView then returns at its first check.
            pullLoadmoreRecyclerview.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        showDoubleClickTipsView()
                    }
                }
            })

        }

        // The strip is built last, after the base view setup done by super.onViewCreated.
        initMyFollowHead(pullLoadmoreRecyclerview)

    }

    override fun setContentView(): Int {
        return R.layout.fragment_follow_feed
    }

    /**
     * The whole cell is the click target, routed through onSlowClick.
     */
    class FollowHeadVH(parent: ViewGroup, layoutInflater: LayoutInflater) : CommonViewHolder<FollowHeadItem>(layoutInflater.inflate(R.layout.follow_feed_list_head_follow_layout, parent, false)), OnSlowClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        private fun setUpdateBgVisible(show: Boolean) {
            var updatedBg: SimpleDraweeView = itemView.findViewById<SimpleDraweeView>(R.id.have_new_update_bg)
            if (show) updatedBg.visibility = View.VISIBLE else updatedBg.visibility = View.INVISIBLE
        }

        override fun bindView(item: FollowHeadItem) {
            super.bindView(item)
            // An item with neither a tribe nor a tag has no listener; its cell is collapsed to
            // zero width and binding stops, so no image or title is set.
            if (item.clickListener == null) {
                val layoutParams = itemView.layoutParams
                if (layoutParams != null) {
                    layoutParams.width = 0
                    itemView.layoutParams = layoutParams
                }
                return
            }
            itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_tag_cover).setImageSize320Webp(item.imageUrl)
            itemView.findViewById<RoundAngleFrameLayout>(R.id.logo_bg).setBackgroundColorId(item.colorId)
            itemView.findViewById<TextView>(R.id.rec_obj_name).text = item.title
            itemView.findViewById<ImageView>(R.id.image_right_bottom_tag_icon).setImageDrawable(item.iconDrawable)
            setUpdateBgVisible(item.isUpdated)
        }

        /**
         * The item's listener opens the detail screen and calls markUpdateRead, which sets
         * isUpdated false, so the re-check right after it hides the update badge.
         */
        override fun onSlowClick(v: View?) {
            val clickListener = `object`.clickListener
            if (clickListener != null) {
                clickListener.onClick(v)
            }
            setUpdateBgVisible(`object`.isUpdated)
        }

    }

    /**
     * Synchronized on the fragment instance.
     */
    @Synchronized
    fun showDoubleClickTipsView() {
        if (!isFirstDoubleClickAddLike) {
            return
        }
        val feedBeans = mFeedItemAdapterContainer.getItems()
        if(feedBeans == null) {
            return
        }
        if (feedBeans.isEmpty()) {
            return
        }
        // 0 is RecyclerView.SCROLL_STATE_IDLE; the tip is only placed while the list is at rest.
        if(pullLoadmoreRecyclerview.recyclerView.scrollState != 0) {
            return
        }

        var index: Int = -1
        val mContainer = view as ViewGroup
        val size = mContainer.childCount
        // 提示已经在显示中
        for (i in 0 until size) {
            val child = mContainer.getChildAt(i)
            if (child is DoubleClickTipsView) {
                return
            }
        }

        var manager: LinearLayoutManager = pullLoadmoreRecyclerview.recyclerView.getLayoutManager() as LinearLayoutManager
        // Items are counted by position in getItems order, and only those strictly between the
        // first visible and last completely visible positions are taken; with start 2 and end 6,
        // only positions 3, 4 and 5 are checked. The same index is later passed to
        // findViewByPosition.
        val start = manager.findFirstVisibleItemPosition()
        val end = manager.findLastCompletelyVisibleItemPosition()
        var count = 0
        var feedBean: FeedBean? = null
        // 在可见范围内找到第一个图片动态
        for (item in mFeedItemAdapterContainer.getItems()) {
            if (count > start && count < end) {
                if (item is TagPicVH.TagPicItem) {
                    feedBean = item.objectBean
                    index = count
                    break
                }
            }
            count++
        }
        // An index of -1 means no picture card was found in that range.
        if (index <= 0) {
            return
        }
        val view = manager.findViewByPosition(index) ?: return

        // A card taller than three fifths of the fragment view is skipped, and the flag stays set
        // for a later try; with a 1000 px view, cards over 600 px are skipped.
        if (view.height > mContainer.getHeight() * 3 / 5) {
            return
        }
        // The flag is cleared in memory and in the user manager before the overlay is built.
        isFirstDoubleClickAddLike = false
        UserSession.getUserManager().clearFirstDoubleClickAddLike()
        val tipsView: DoubleClickTipsView = DoubleClickTipsView(context!!)
        // Added invisible and then faded in; setItemView may defer its work until the overlay has
        // been laid out.
        tipsView.setVisibility(View.INVISIBLE)
        mContainer.addView(tipsView)
        var layoutParams: ViewGroup.LayoutParams = tipsView.getLayoutParams()
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        tipsView.setLayoutParams(layoutParams)
        tipsView.setItemView(view)
        tipsView.feedBean = feedBean
        AnimationUtil.fadeIn(tipsView)
    }

    override fun createFeedItemAdapterContainer(): FeedListAdapterContainer {
        return FeedListAdapterContainer(activity)
    }

    /**
     * Holds the display data for one strip cell. A tribe takes precedence over a tag, and the
     * update badge comes from comparing the saved read time with the object's post time.
     */
    class FollowHeadItem constructor(followHeadRecObj: FollowHeadRecObj) {

        var imageUrl: String
            private set
        var title: String
            private set
        var colorId: Int = 0
            private set
        var iconDrawable: Drawable? = null
            private set
        var clickListener: View.OnClickListener? = null
            private set
        var isUpdated: Boolean
            private set
        /**
         * Kept so that markUpdateRead can reach the stored bean, id and post time.
         */
        private val headRecObj: FollowHeadRecObj

        /**
         * Reuses the stored read record, or creates one, and stamps it with objId and post_time.
         * After saving, updataTime equals post_time, so the strict comparison in init gives false
         * next time.
         */
        private fun markUpdateRead() {
            val followRecObjUpdataBean: SaveFollowRecObjUpdataBean = headRecObj.saveFollowRecObjUpdataBean ?: SaveFollowRecObjUpdataBean()
            followRecObjUpdataBean.channelTagId = headRecObj.objId
            followRecObjUpdataBean.updataTime = headRecObj.post_time
            SaveFollowRecObjDao().saveFollowRecObjBean(followRecObjUpdataBean)
            isUpdated = false
        }

        init {
            this.headRecObj = followHeadRecObj
            this.imageUrl = ""
            this.title = ""
            // Resources come from the application context rather than from a view context.
            val res = AppContextHolder.getContext().getResources()
            val tagBean = followHeadRecObj.tag
            val tribeBean = followHeadRecObj.tribe
            if (tribeBean != null) {
                imageUrl = tribeBean.getAvatar()
                title = tribeBean.getTribe_name()
                colorId = R.color.color_4C4EE6

                iconDrawable = res.getDrawable(R.drawable.icon_post_feed_tribe)
                iconDrawable = ImageUtilsV2.tintDrawable(iconDrawable, ColorStateList.valueOf(res.getColor(R.color.color_FFFFFF)))
                clickListener = View.OnClickListener { v ->
                    LorreroRouter().build("tribeDetail").with("id", tribeBean.getId()).go(v?.context)
                    markUpdateRead()
                }
            } else if (tagBean != null) {
                imageUrl = tagBean.getIcon()
                title = tagBean.getName()
                // Only the "topic" and "tag" types set a colour and icon; any other type keeps
                // colorId 0 and a null icon but still gets the tag click listener.
                if (followHeadRecObj.type == "topic") {
                    colorId = R.color.color_4CDBE6
                    iconDrawable = res.getDrawable(R.drawable.icon_channel_tag_logo_v2)
                    iconDrawable = ImageUtilsV2.tintDrawable(iconDrawable, ColorStateList.valueOf(res.getColor(R.color.color_FFFFFF)))
                } else if (followHeadRecObj.type == "tag") {
                    colorId = R.color.color_72BEF5
                    iconDrawable = res.getDrawable(R.drawable.ico_tag_gray)
                    iconDrawable = ImageUtilsV2.tintDrawable(iconDrawable, ColorStateList.valueOf(res.getColor(R.color.color_FFFFFF)))
                }
                clickListener = View.OnClickListener { v ->
                    LorreroRouter().build("tagDetail").with("id", tagBean.id).go(v?.context)
                    markUpdateRead();
                }
            }
            val followRecObjUpdataBean: SaveFollowRecObjUpdataBean? = followHeadRecObj.saveFollowRecObjUpdataBean

            // The item counts as updated when no read record exists or the record is older than
            // the post; a saved time of 100 against a post time of 120 gives true, and 120 against
            // 120 gives false.
            if (followRecObjUpdataBean == null || followRecObjUpdataBean.updataTime < followHeadRecObj.post_time) {
                isUpdated = true
            } else {
                isUpdated = false
            }

        }
    }

    /**
     * Overlay that dims the screen and shows a snapshot of one feed card at the card's on-screen
     * position, with a hint text over it. A double tap on the snapshot plays the add-like
     * animation for feedBean, and the overlay fades out when the animation ends.
     */
    class DoubleClickTipsView : RelativeLayout, OnSlowClickListener {
        var mSimpleOnGestureListener: GestureDetector.SimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {

            /**
             * 手指轻触屏幕的瞬间被触发或者是DoubleTap手势的手指按下事件被触发
             */
            override fun onDown(e: MotionEvent): Boolean {
                // Returning true from onDown keeps the detector receiving the rest of the touch
                // sequence, which it needs to recognise a double tap.
                return true
            }

            /**
             * 双击的第二下Touch down时触发
             */
            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                addLikeAnimation()
                return true
            }
        }
        /**
         * Created in initView, which every constructor reaches through the three-argument
         * constructor.
         */
        lateinit var gestureDetector: GestureDetector
        var feedBean: FeedBean? = null

        constructor(context: Context) : this(context, null, 0) {}
        constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
            initView(context)
        }

        /** The like a double tap on the card gives (DoubleClickGestureListener). */
        fun triggerAddLike() {
            addLikeAnimation()
        }

        /**
         * Does nothing without a feedBean. The pop window is anchored to the snapshot image, and
         * the overlay fades out when the animation ends.
         */
        private fun addLikeAnimation() {
            if (feedBean == null) {
                return
            }
            val popWindow = FeedAddLikePopWindow(this@DoubleClickTipsView.getContext())
            popWindow.onAnimaListener = object : FeedAddLikeAnimView.OnAnimaListener {
                override fun onAnimStart() {}
                override fun onAnimEnd() {
                    AnimationUtil.fadeOut(this@DoubleClickTipsView)
                }
            }
            if (imageView == null) {
                popWindow.addLike(this@DoubleClickTipsView, feedBean!!)
            } else {
                popWindow.addLike(imageView, feedBean!!)
            }
        }

        /**
         * Assigned only in setItemView.
         */
        lateinit var imageView: ImageView
        fun initView(context: Context) {
            setOnClickListener(this)
            // Registering a click listener makes the overlay clickable, so taps on the dimmed area
            // are consumed by the empty onSlowClick and do not reach the list below.
            setBackgroundColor(resources.getColor(R.color.color_E6000000))
            gestureDetector = GestureDetector(context, mSimpleOnGestureListener)
        }

        fun setItemView(itemView: View) {
            // Retries every 200 ms until the overlay has a size, since the card's offset is
            // computed from the overlay's own screen position.
            if (height <= 0 || width <= 0) {
                postDelayed({ setItemView(itemView) }, 200)
                return
            }
            val location = IntArray(2)
            itemView.getLocationOnScreen(location)
            val selfLocation = IntArray(2)
            getLocationOnScreen(selfLocation)
            val bitmap = ImageUtilsV2.convertViewToBitmap(itemView)
            val contentLayout = RelativeLayout(getContext())
            contentLayout.setGravity(Gravity.CENTER_HORIZONTAL)
            addView(contentLayout)
            val contentLayoutParamsLp = contentLayout.layoutParams as LayoutParams
            contentLayoutParamsLp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            contentLayoutParamsLp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The margins are the card's screen position minus the overlay's; a card at (0, 400)
            // under an overlay at (0, 80) gets margins of 0 and 320.
            contentLayoutParamsLp.leftMargin = location[0] - selfLocation[0]
            contentLayoutParamsLp.topMargin = location[1] - selfLocation[1]
            contentLayout.layoutParams = contentLayoutParamsLp
            imageView = ImageView(getContext())
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            contentLayout.addView(imageView)
            val imageLayoutParams = imageView.layoutParams
            // The snapshot is sized to match the card, FIT_XY stretches the bitmap to that size,
            // and a white background sits behind it.
            imageLayoutParams.width = itemView.width
            imageLayoutParams.height = itemView.height
            imageView.layoutParams = imageLayoutParams
            imageView.setImageBitmap(bitmap)
            imageView.setBackgroundColor(Color.WHITE)
            // Only touches on the snapshot are fed to the gesture detector, so a double tap is
            // only recognised there.
            imageView.setOnTouchListener(object : OnTouchListener {
                /**
                 * On touch boolean.
                 *
                 * @param view       the view
                 * @param motionEvent the motion event
                 * @return the boolean
                 */
                override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                    return gestureDetector.onTouchEvent(motionEvent)
                }
            })
            // The hint is centered in contentLayout over the snapshot, with a 15dp top margin.
            val tipsText = TextView(getContext())
            tipsText.setPadding(DensityUtils.dp2px(12f).toInt(), DensityUtils.dp2px(4f).toInt(), DensityUtils.dp2px(12f).toInt(), DensityUtils.dp2px(4f).toInt())
            tipsText.textSize = 16f
            tipsText.setTextColor(resources.getColor(R.color.color_FFFFFF))
            tipsText.text = resources.getString(R.string.try_to_double_click_card)
            tipsText.setTypeface(Typeface.DEFAULT_BOLD)
            // Adds a ripple with a 4 radius in the given colour to the hint text.
            RippleCreator.Builder(getContext()).setColor(R.color.color_4A90E2).setRadius(4).build().into(tipsText)
            contentLayout.addView(tipsText)
            val tipsTextLayoutParamsLp = tipsText.layoutParams as LayoutParams
            tipsTextLayoutParamsLp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            tipsTextLayoutParamsLp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            tipsTextLayoutParamsLp.topMargin = DensityUtils.dp2px(15f).toInt()
            tipsTextLayoutParamsLp.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE)
            tipsText.layoutParams = tipsTextLayoutParamsLp
        }

        override fun onSlowClick(v: View?) {
        }
    }
}
