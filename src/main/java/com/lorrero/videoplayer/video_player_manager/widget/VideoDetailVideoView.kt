/*
 * Extends the expandable player view for a video detail screen with three additions: a quality
 * picker overlay, a panel shown at the end of playback for replay, next video and sharing, and a
 * private VideoPlayerManager that drives playback. initView builds the quality holder, then the
 * share panel, then the manager, and the lateinit fields are assigned only there, so initView must
 * run before setCurrentVideoItem or any control click. setCurrentVideoItem picks a URL through
 * getPlayQuality and starts it. Choosing another quality stores the position in isChangeing and
 * changeposition and restarts with the new path, and onVideoStartMainThread seeks back once the
 * new stream starts. updateView shows the share panel when the state reaches PLAYBACK_COMPLETED,
 * and the holder's animators slide its top bar and right-side list in and out.
 */
package com.lorrero.videoplayer.video_player_manager.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.video.QualityBean
import com.lorrero.base.entity.video.VideoItem
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.share.ShareTool
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.priradex.videoplayer.video_player_manager.R
import com.lorrero.videoplayer.video_player_manager.PlayerState
import com.lorrero.videoplayer.video_player_manager.manager.VideoPlayerManager
import com.keven.ripple.ripple.RippleCreator
import session.UserSession

class VideoDetailVideoView : ExpendableVideoPlayerView {

    /**
     * Root of the end-of-playback panel, inflated in initShareView and kept GONE until
     * showShareView runs; the view fields below are looked up inside it, so they stay null until
     * initShareView has run.
     */
    var shareView: View? = null
    var next_video_container: View? = null
    var replay_video_container: View? = null
    var share_btn_container: View? = null
    var image_share_link: View? = null
    var image_share_wechat: View? = null
    var image_share_weibo: View? = null
    var image_share_moment: View? = null
    var share_bg: LoadUriSimpleDraweeView? = null
    var image_video_more: ImageView? = null

    /**
     * Target of the next-video button: when null, showShareView hides next_video_container;
     * otherwise onClick passes its id to the router under the key "id".
     */
    var nextVideo: VideoItem? = null
    private var currentVideoItem: VideoItem? = null
    private var currentFeed: FeedBean? = null

    /**
     * When false, showShareView keeps the whole panel GONE and attaches no click listeners, so the
     * replay and next buttons never reach onClick either.
     */
    var couldShare: Boolean = true

    /**
     * Chooses how updateView lays out a completed video: true hides the controller views behind
     * the panel, false shows them alongside it.
     */
    var isShowNextView: Boolean = true

    /**
     * Assigned in initVideoView; every playback call in this class goes through it, with this view
     * passed as the target.
     */
    lateinit var singleVideoPlayerManager: VideoPlayerManager

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * Assigned in initQualityControlView; clickHideControlLayout and clickShowControlLayout read
     * it, so a control tap before initView would find it uninitialized.
     */
    lateinit var choseQualityLayoutHolder: ChoseQualityLayoutHolder

    /**
     * Wires the quality overlay into mVideo_play_video_layout. Its button routes through onClick,
     * a chosen quality restarts playback at the current position, and showing or hiding the base
     * controls slides the overlay's top bar in step with them.
     */
    private fun initQualityControlView(context: Context?) {
        choseQualityLayoutHolder = ChoseQualityLayoutHolder(mVideo_play_video_layout, LayoutInflater
                .from(context))
        choseQualityLayoutHolder.chose_quality_layout.findViewById<TextView>(R.id
                .textview_chose_quality_btn).setOnClickListener(this)
        image_video_more = choseQualityLayoutHolder.chose_quality_layout.findViewById(R.id
                .imageview_video_more)
        choseQualityLayoutHolder.mOnQualityChangeListener = object : ChoseQualityLayoutHolder.OnQualityChangeListener {
            override fun onQualityChanged(qualityBean: QualityBean) {
                // The flag is set before the restart so that onVideoStartMainThread seeks and
                // updateView keeps the cover hidden; for example, a switch at mPosition 42000
                // leads to seekTo(42000) once the new stream starts.
                isChangeing = true
                changeposition = mPosition
                singleVideoPlayerManager.playNewVideo(null, this@VideoDetailVideoView, qualityBean.path)
            }
        }
        setOnControlLayoutChangeListener(object : ExpendableVideoPlayerView.OnControlLayoutChangeListener {
            override fun onControlLayoutShow() {
                choseQualityLayoutHolder.showQualityBtn()
            }

            override fun onControlLayoutHide() {
                choseQualityLayoutHolder.hideQualityBtn()
            }
        })
    }

    /**
     * Inflates the panel with the root only as the source of layout params (attachToRoot false),
     * then adds it to the player layout after the quality overlay, so it comes later in child
     * order and draws above it. Click listeners are attached later, by showShareView.
     */
    private fun initShareView(context: Context?, view: View) {
        shareView = LayoutInflater.from(context).inflate(R.layout.video_detail_finish_share_layout, view
                as ViewGroup, false)
        mVideo_play_video_layout.addView(shareView)

        shareView?.setVisibility(View.GONE);
        next_video_container = shareView?.findViewById(R.id.next_video_container)
        share_btn_container = shareView?.findViewById(R.id.share_btn_container)
        replay_video_container = shareView?.findViewById(R.id.replay_video_container)
        image_share_link = shareView?.findViewById(R.id.image_share_link)
        image_share_wechat = shareView?.findViewById(R.id.image_share_wechat)
        image_share_weibo = shareView?.findViewById(R.id.image_share_weibo)
        image_share_moment = shareView?.findViewById(R.id.image_share_moment)
        share_bg = shareView?.findViewById(R.id.simpledraweeview_share_bg)

    }


    var onReplyClickListener: OnReplyClickListener? = null

    private fun initVideoView() {
        // The replay listener restarts the current item's playUrl; because of the !! assertion,
        // currentVideoItem must be non-null when replay is clicked.
        singleVideoPlayerManager = VideoPlayerManager(null)
        onReplyClickListener = object : OnReplyClickListener {
            override fun onReplayClicked(item: VideoItem?) {
                singleVideoPlayerManager.playNewVideo(null, this@VideoDetailVideoView, item!!.playUrl)
            }
        }
    }

    /**
     * While the quality list is open (see isQualityIsShowing), a tap that would hide the controls
     * instead animates the list to translationX 0 and leaves the controls untouched.
     */
    override fun clickHideControlLayout() {
        if (choseQualityLayoutHolder.isQualityIsShowing()) {
            choseQualityLayoutHolder.showRightLayout()
        } else {
            super.clickHideControlLayout()
        }
    }

    /**
     * While the quality list is open, a tap that would show the controls instead slides the list
     * out by its own width.
     */
    override fun clickShowControlLayout() {
        if (choseQualityLayoutHolder.isQualityIsShowing()) {
            choseQualityLayoutHolder.hideRightLayout()
        } else {
            super.clickShowControlLayout()
        }
    }

    /**
     * Playback through the private manager is stopped after the base close has finished.
     */
    override fun close() {
        super.close()
        singleVideoPlayerManager.stopPlayback(this)
    }

    override fun initView(context: Context?, rootView: View) {
        super.initView(context, rootView)
        initQualityControlView(context)
        initShareView(context, rootView)
        initVideoView()
    }


    /**
     * The base handler runs first for every click; the branches below cover only the share panel
     * and the quality button.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        var id: Int? = view?.id
        when (id) {
            R.id.replay_video_container -> onReplyClickListener?.onReplayClicked(
                    currentVideoItem)
            R.id.next_video_container -> {
                // Opens the "videoDetail" route for the next video; the id is read safely, so a
                // null nextVideo passes a null id.
                LorreroRouter().build("videoDetail").with("id", nextVideo?.id).go(context)
            }
            R.id.image_share_link -> {
                share(R.id.image_share_link)
            }
            R.id.image_share_weibo -> {
                share(R.id.image_share_weibo)
            }
            R.id.image_share_wechat -> {
                share(R.id.image_share_wechat)
            }
            R.id.image_share_moment -> {
                share(R.id.image_share_moment)
            }
            // Opens the quality list and queues MSG_HIDE_CONTROL at once; removing any pending one
            // first leaves a single hide message in the queue.
            R.id.textview_chose_quality_btn -> {
                choseQualityLayoutHolder.showRightLayout()
                mHandler.removeMessages(MSG_HIDE_CONTROL)
                mHandler.sendEmptyMessage(MSG_HIDE_CONTROL)
            }
        }

    }

    /**
     * Set by a quality switch and cleared in onVideoStartMainThread after the seek; changeposition
     * holds mPosition from the moment of the switch.
     */
    var isChangeing = false
    var changeposition = 0

    /**
     * Restores the position from before the switch exactly once; a normal start, with isChangeing
     * false, leaves the position alone.
     */
    override fun onVideoStartMainThread() {
        super.onVideoStartMainThread()
        if (isChangeing) {
            seekTo(changeposition)
            isChangeing = false
        }
    }

    fun pauseVideo() {
        singleVideoPlayerManager.pause(this)
    }

    fun resetVideo() {
        singleVideoPlayerManager.resetPlayer(this)
    }

    /**
     * Loads a new item. It sets the cover, enables autoplay, resolves the URL and quality name
     * with getPlayQuality, starts playback, sets the duration, shows the blurred cover behind the
     * share panel and rebuilds the quality list. A null item falls back to an empty quality list
     * and an empty default URL.
     */
    fun setCurrentVideoItem(currentVideoItem: VideoItem?, isFirstPlay: Boolean) {
        this.currentVideoItem = currentVideoItem
        setCover(currentVideoItem?.cover)
        singleVideoPlayerManager.setAutoPlayEnabled(true)
        singleVideoPlayerManager.setFirstPlay(isFirstPlay)

        var qualityList = currentVideoItem?.qualities ?: ArrayList()
        var defaultUrl = currentVideoItem?.playUrl ?: ""
        var playQuality: Pair<String, String> = VideoDetailVideoView.getPlayQuality(qualityList, defaultUrl)
        var playUrl = playQuality.component1()
        var qualityName = playQuality.component2()
        singleVideoPlayerManager.playNewVideo(null, this@VideoDetailVideoView, playUrl)
        // The item duration is multiplied by 1000, so a value of 90 gives duration 90000; a
        // missing duration gives 0.
        duration = (currentVideoItem?.duration?.toLong() ?: 0L) * 1000
        share_bg?.setBlurImageUrl(currentVideoItem?.cover ?: "")
        // The list's selected entry is matched against qualityName, which getPlayQuality may have
        // replaced with the first entry's name.
        choseQualityLayoutHolder.setQualityList(this.currentVideoItem?.qualities ?: ArrayList(), qualityName)
    }


    fun setCurrentFeed(feedBean: FeedBean) {
        this.currentFeed = feedBean
    }

    /**
     * Shows the more icon inside the quality overlay and sets its handler; before initView the
     * icon field is null and nothing happens.
     */
    fun setOnMoreClickListener(onClickListener: View.OnClickListener) {
        image_video_more?.visibility = View.VISIBLE
        image_video_more?.setOnClickListener(onClickListener)
    }

    /**
     * Returns without effect until setCurrentFeed has been called. Otherwise it builds a share
     * action from the feed, the full-screen state and the context, then invokes only the method
     * that matches the clicked view id; any other id builds the action but invokes nothing.
     */
    fun share(id: Int) {
        var currentFeed = this.currentFeed ?: return
        val build = ShareTool.sharePgcVideo(currentFeed, isFullScreen, context)
                .build(context)
        if (id == R.id.image_share_moment)
            build.onWechatMoment()
        else if (id == R.id.image_share_wechat)
            build.onWechatFriendClkick()
        else if (id == R.id.image_share_weibo)
            build.onSinaWeiboClick()
        else if (id == R.id.image_share_link)
            build.onCopyLinkClicked()
    }

    override fun updateView() {
        super.updateView()
        // The panel is hidden on every state update and shown again only in PLAYBACK_COMPLETED, so
        // leaving that state, for example by replaying, removes it.
        shareView?.visibility = View.GONE

        if (currentState == PlayerState.PLAYBACK_COMPLETED) {
            if (isShowNextView) {
                showShareView()
                hideControllerView(true)
            } else {
                shareView?.visibility = View.GONE
                showShareView()
                showControllerView()
            }
        }
        // During a quality switch the cover image stays GONE while the new stream loads.
        if (isChangeing) {
            coverImg.visibility = View.GONE
        }
    }

    /**
     * Sets each part from the current state: the next button only when nextVideo is set, the share
     * buttons only when there is an item and couldShare is true, and the panel itself only when
     * couldShare is true. Listeners are attached again each time the panel is shown.
     */
    fun showShareView() {
        if (nextVideo == null)
            next_video_container?.visibility = View.GONE
        else
            next_video_container?.visibility = View.VISIBLE
        if (currentVideoItem == null || !couldShare)
            share_btn_container?.visibility = View.GONE
        else
            share_btn_container?.visibility = View.VISIBLE
        if (couldShare) {
            shareView?.visibility = View.VISIBLE
            replay_video_container?.setOnClickListener(this)
            next_video_container?.setOnClickListener(this)
            image_share_link?.setOnClickListener(this)
            image_share_weibo?.setOnClickListener(this)
            image_share_wechat?.setOnClickListener(this)
            image_share_moment?.setOnClickListener(this)
        } else {
            shareView?.visibility = View.GONE
        }
    }


    interface OnReplyClickListener {
        fun onReplayClicked(item: VideoItem?)
    }

    /**
     * Owns the quality overlay, inflated into parent so that it fills it. The overlay has a top
     * bar holding the quality button and a right-side list of quality items; each part slides with
     * its own 400 ms animator, and every slide starts from the part's current translation.
     */
    class ChoseQualityLayoutHolder(parent: ViewGroup, layoutInflater: LayoutInflater) : OnSlowClickListener {

        var chose_quality_layout: RelativeLayout = layoutInflater.inflate(R.layout
                .video_detail_choose_quality_layout, parent, false) as RelativeLayout
        /**
         * Item views added by setQualityList, tracked so clearItems can remove them while the
         * title view stays in the container.
         */
        private val itemList = java.util.ArrayList<View>()
        /**
         * Drives translationY of the top control layout; rightLayoutTransValueAnimator below
         * drives translationX of the list container.
         */
        private val topLayoutTransValueAnimator = ValueAnimator()
        private val rightLayoutTransValueAnimator = ValueAnimator()

        init {
            parent.addView(chose_quality_layout)
            val layoutParams = chose_quality_layout.layoutParams
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
            chose_quality_layout.layoutParams = layoutParams
            topLayoutTransValueAnimator.setDuration(400)
            topLayoutTransValueAnimator.setInterpolator(AccelerateDecelerateInterpolator())
            topLayoutTransValueAnimator.addUpdateListener { animator ->
                chose_quality_layout.findViewById<RelativeLayout>(R.id
                        .relativelayout_top_control_layout).translationY = (animator.animatedValue as Int).toFloat()
            }
            rightLayoutTransValueAnimator.setDuration(400)
            rightLayoutTransValueAnimator.setInterpolator(AccelerateDecelerateInterpolator())
            rightLayoutTransValueAnimator.addUpdateListener { animator ->
                chose_quality_layout.findViewById<LinearLayout>(R.id
                        .linearlayout_quality_list_containr).translationX = (animator.animatedValue as Int).toFloat()
            }
            // Styles the quality button with a ripple, then hides it until setQualityList finds at
            // least two qualities.
            var rippleCreator = RippleCreator.Builder(parent.getContext())
                    .setTextColor(R.color.color_FFFFFF)
                    .setNormalColor(R.color.color_01000000)
                    .setPressedColor(R.color.color_4D000000)
                    .setSelectedColor(R.color.black_item_select)
                    .setStyle(1)
                    .setCornerRadius(13)
                    .build()
            rippleCreator.applyTo(chose_quality_layout.findViewById<TextView>(R.id.textview_chose_quality_btn))
            chose_quality_layout.findViewById<TextView>(R.id.textview_chose_quality_btn).visibility = View.GONE
        }


        /**
         * Slides the list from its current offset to an offset equal to its own width; a list 400
         * px wide ends at translationX 400.
         */
        fun hideRightLayout() {
            rightLayoutTransValueAnimator.setIntValues(chose_quality_layout.findViewById<LinearLayout>(R.id
                    .linearlayout_quality_list_containr).translationX.toInt(), chose_quality_layout.findViewById<View>(R.id
                    .linearlayout_quality_list_containr).width)
            rightLayoutTransValueAnimator.start()
        }

        fun showRightLayout() {
            rightLayoutTransValueAnimator.setIntValues(chose_quality_layout.findViewById<LinearLayout>(R.id
                    .linearlayout_quality_list_containr).translationX.toInt(), 0)
            rightLayoutTransValueAnimator.start()
        }

        /**
         * Moves the top bar up by its own height from wherever it is now; a bar 120 px tall ends
         * at translationY -120.
         */
        fun hideQualityBtn() {
            topLayoutTransValueAnimator.setIntValues(chose_quality_layout
                    .findViewById<RelativeLayout>(R.id.relativelayout_top_control_layout)
                    .translationY.toInt(), -chose_quality_layout
                    .findViewById<RelativeLayout>(R.id.relativelayout_top_control_layout).height)
            topLayoutTransValueAnimator.start()
        }

        fun showQualityBtn() {
            topLayoutTransValueAnimator.setIntValues(chose_quality_layout
                    .findViewById<RelativeLayout>(R.id.relativelayout_top_control_layout)
                    .translationY.toInt(), 0)
            topLayoutTransValueAnimator.start()
        }

        /**
         * The list counts as open when it has a width (setQualityList sets the width to 0 for one
         * quality or none) and its slide offset is at most 1 px.
         */
        fun isQualityIsShowing(): Boolean {
            return chose_quality_layout.findViewById<LinearLayout>(R.id
                    .linearlayout_quality_list_containr)
                    .width > 0 && chose_quality_layout.findViewById<LinearLayout>(R.id
                    .linearlayout_quality_list_containr)
                    .translationX <= 1
        }

        /**
         * With zero or one quality, the list is collapsed to width 0, the button is hidden and
         * nothing else happens. Otherwise the list gets a width of 142 dp and the button shows
         * defaultQualityName, and the items are built once the container has been measured.
         */
        fun setQualityList(qualityList: List<QualityBean>, defaultQualityName: String) {
            if (qualityList.size <= 1) {
                var layoutParams = chose_quality_layout.findViewById<LinearLayout>(R.id
                        .linearlayout_quality_list_containr).layoutParams
                layoutParams.width = 0
                chose_quality_layout.findViewById<LinearLayout>(R.id
                        .linearlayout_quality_list_containr).layoutParams =
                        layoutParams
                chose_quality_layout.findViewById<TextView>(R.id
                        .textview_chose_quality_btn).visibility = View.GONE
                return
            }
            var layoutParams = chose_quality_layout.findViewById<LinearLayout>(R.id
                    .linearlayout_quality_list_containr).layoutParams
            layoutParams.width = DensityUtils.dp2px(142f).toInt()
            chose_quality_layout.findViewById<LinearLayout>(R.id
                    .linearlayout_quality_list_containr).layoutParams =
                    layoutParams
            chose_quality_layout.findViewById<LinearLayout>(R.id
                    .linearlayout_quality_list_containr).visibility =
                    View.INVISIBLE
            chose_quality_layout.findViewById<TextView>(R.id
                    .textview_chose_quality_btn).visibility = View.VISIBLE
            chose_quality_layout.findViewById<TextView>(R.id
                    .textview_chose_quality_btn).text = defaultQualityName


            var inflater = LayoutInflater.from(chose_quality_layout.findViewById<View>(R.id
                    .linearlayout_quality_list_containr)
                    .getContext())
            var height = chose_quality_layout.findViewById<View>(R.id
                    .linearlayout_quality_list_containr)
                    .height
            // Before layout the height or width is 0, so the whole method is retried every 1000 ms
            // until both are positive and the list is not GONE; each retry sets the width and the
            // button again.
            if (height <= 0 || chose_quality_layout.findViewById<View>(R.id
                            .linearlayout_quality_list_containr).visibility == View.GONE ||
                    chose_quality_layout.findViewById<View>(R.id
                            .linearlayout_quality_list_containr)
                            .width <= 0) {
                chose_quality_layout.findViewById<LinearLayout>(R.id
                        .linearlayout_quality_list_containr).visibility = View.INVISIBLE
                chose_quality_layout.postDelayed({
                    setQualityList(qualityList, defaultQualityName)
                }, 1000)
                return
            }

            // Old items are removed and the list is hidden and slid out before the new items are
            // added.
            clearItems()
            chose_quality_layout.findViewById<LinearLayout>(R.id
                    .linearlayout_quality_list_containr).visibility = View.INVISIBLE
            hideRightLayout()

            var qualityChoseTitleView = chose_quality_layout.findViewById<LinearLayout>(R.id
                    .linearlayout_quality_list_containr).findViewById<View>(R.id
                    .textview_chose_quality_title)
            var titleLayoutParams = qualityChoseTitleView.layoutParams
            // The title takes height*92/423 and the rest is split evenly across the items, capped
            // at 65 dp. For example, height 423 with 3 qualities gives a title of 92 and items of
            // (423-92)/3 = 110 each, unless 65 dp is smaller. At this point the list has at least
            // two entries.
            titleLayoutParams.height = height * 92 / 423
            qualityChoseTitleView.layoutParams = titleLayoutParams
            var itemHeight = (height - titleLayoutParams.height) / qualityList.size
            var maxHeight = DensityUtils.dp2px(65f).toInt()
            if (itemHeight > maxHeight) {
                itemHeight = maxHeight
            }
            for (item in qualityList) {
                var itemView = inflater.inflate(R.layout.item_chose_qulity_layout, chose_quality_layout.findViewById<LinearLayout>(R.id
                        .linearlayout_quality_list_containr), false)
                itemList.add(itemView)
                chose_quality_layout.findViewById<LinearLayout>(R.id
                        .linearlayout_quality_list_containr)
                        .addView(itemView)
                itemView.findViewById<TextView>(R.id.textview_video_quality).tag = item
                itemView.findViewById<TextView>(R.id.textview_video_quality).text = item.name
                itemView.findViewById<TextView>(R.id.textview_video_quality).setOnClickListener(this)

                var itemLayoutParams = itemView.layoutParams
                itemLayoutParams.height = itemHeight
                itemView.layoutParams = itemLayoutParams
                // Trimmed names are compared; currentQuality ends as the last match, and if
                // nothing matches it keeps its earlier value.
                if (defaultQualityName.trim() == item.name.trim()) {
                    itemView.findViewById<TextView>(R.id.textview_video_quality).isSelected = true
                    currentQuality = item
                } else {
                    itemView.findViewById<TextView>(R.id.textview_video_quality).isSelected = false
                }
            }
            // The list becomes VISIBLE 2000 ms later, after hideRightLayout's 400 ms slide has
            // moved it out of view.
            chose_quality_layout.postDelayed({
                chose_quality_layout.findViewById<LinearLayout>(R.id
                        .linearlayout_quality_list_containr).visibility = View.VISIBLE
            }, 2000)
        }

        /**
         * Removes each view tracked in itemList from the list container.
         */
        private fun clearItems() {
            for (item in itemList) {
                chose_quality_layout.findViewById<LinearLayout>(R.id
                        .linearlayout_quality_list_containr).removeView(item)
            }
        }

        /**
         * Switches to the clicked quality item if it differs from the current one.
         */
        override fun onSlowClick(view: View?) {
            var viewTag: Any? = view?.tag
            // Only item text views carry a QualityBean tag, so a click on any other view just
            // closes the list.
            if (viewTag != null && viewTag is QualityBean) {
                var quilityItem = viewTag
                // Clicking the quality that is already current changes nothing except closing the
                // list.
                if (quilityItem.name.trim() != (currentQuality?.name ?: "").trim()) {
                    currentQuality = quilityItem
                    // The choice is saved as the Wi-Fi preference only while Wi-Fi is connected;
                    // nothing is saved on other networks.
                    if (AppUtils.isWifiConnected()) {
                        UserSession.getInstance().setWifiVideoQuality(quilityItem.name)
                    }
                    // The listener fires before the selection marks below are updated; for the
                    // outer view this restarts playback at the stored position.
                    mOnQualityChangeListener?.onQualityChanged(quilityItem)
                    for (item in itemList) {
                        // The cast holds because setQualityList tags every tracked item's text
                        // view with its QualityBean.
                        var tag = item.findViewById<TextView>(R.id.textview_video_quality).tag as QualityBean
                        if (tag.name.trim() == quilityItem.name.trim()) {
                            item.findViewById<TextView>(R.id.textview_video_quality).isSelected = true
                            chose_quality_layout.findViewById<TextView>(R.id
                                    .textview_chose_quality_btn).text = tag.name
                        } else {
                            item.findViewById<TextView>(R.id.textview_video_quality).isSelected = false
                        }
                    }
                }
            }
            // The list closes after every click, whether or not the quality changed.
            hideRightLayout()
        }

        interface OnQualityChangeListener {
            fun onQualityChanged(qualityBean: QualityBean)
        }

        /**
         * Set by the outer view in initQualityControlView; while it is null, a change updates only
         * the selection and the button text.
         */
        var mOnQualityChangeListener: OnQualityChangeListener? = null
        /**
         * The last selected quality, set by setQualityList on a name match and by onSlowClick on a
         * change.
         */
        private var currentQuality: QualityBean? = null


    }


    companion object {
        /**
         * Returns a pair of play URL and quality name. It uses the saved preference for the
         * current network if an item's trimmed name equals it, otherwise the first item; if no
         * path results, it uses defualtPlayUrl and keeps the saved name. For example, saved "HD"
         * with items SD and HD gives HD's path and "HD"; saved "4K" gives SD's path and "SD"; an
         * empty or null list gives the default URL and "4K".
         */
        fun getPlayQuality(qualityList: List<QualityBean>?, defualtPlayUrl: String): Pair<String, String> {
            var url = ""
            //获取保存的清晰度
            var qualityName = if (AppUtils.isWifiConnected()) {
                UserSession.getInstance().getWifiVideoQuality()
            } else {
                UserSession.getInstance().getMobileVideoQuality()
            }
            //判断视频列表是否存在
            qualityList?.apply {
                if (isNotEmpty()) {
                    for (item in this) {
                        if (item.name.trim() == qualityName) {
                            url = item.path
                            break
                        }
                    }
                    //播放链接为空，则取第一个
                    if (url.isEmpty()) {
                        url = first()?.path ?: ""
                        qualityName = first().name ?: ""
                    }
                }
            }
            //如果播放链接为空则使用默认播放链接
            val playUrl = if (url.isEmpty()) defualtPlayUrl else url.toString()
            return Pair(playUrl, qualityName)
        }
    }
}
