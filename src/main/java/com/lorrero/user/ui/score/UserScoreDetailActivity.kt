/*
 * Shows a user's score screen: a header with the score board, sign-in days and stats, then the
 * score messages grouped by local day, newest first. onCreate reads the injected userId, builds
 * the views and a ScorePresenter, and requests the overview. The overview callback fills the
 * header. Only when the user is the viewer (isMe) does it request the first page of messages and
 * turn on load-more. ScoreAdapterController flattens raw ScoreMsgBean lists into header, day and
 * message rows, which CommonRVAdapterV2 maps to the three view holders. A scroll listener fades
 * the top bar in over the header and, once it is fully opaque, swaps its colors, back icon and
 * status bar text style.
 */
package com.lorrero.user.ui.score

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.context.AppContextHolder
import com.lorrero.user.view.ScoreView
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.user.ScoreMsgBean
import com.lorrero.base.entity.user.UserScoreBean
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DateUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.FontUtil
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.widget.TopBar
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.user.R
import com.lorrero.user.presenter.ScorePresenter
import com.lorrero.user.widget.UserScoreBoardView
import com.lorrero.user.widget.UserSignDayLayout
import com.lorrero.user.widget.scoreBeat.UserScoreBeatView
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.keven.ripple.ripple.RippleCreator
import java.util.Calendar
import java.util.TreeMap

@Route("userFrameDetail")
class UserScoreDetailActivity : BaseActivity() {


    /**
     * 签到消息的 topbar
     */
    private val topBarBlackBg = AppContextHolder.getContext().resources.getColor(R.color.color_1C1D29)
    /**
     * The scroll listener sets topBarWhiteBg on the container once its alpha reaches 1, and
     * topBarBlackBg in every other case.
     */
    private val topBarWhiteBg = AppContextHolder.getContext().resources.getColor(R.color.color_FFFFFF)

    /**
     * Text colors for the declaration button, switched together with the bar background:
     * blackTextColor on the white bar, whiteTextColor on the dark one.
     */
    private val blackTextColor = AppContextHolder.getContext().resources.getColor(R.color.color_333333)
    private val whiteTextColor = AppContextHolder.getContext().resources.getColor(R.color.color_FFFFFF)

    /**
     * Ripple styles for the declaration button, built from AppContextHolder's context at
     * construction. whiteRippleCreator goes with the dark bar and blackRippleCreator with the
     * white bar.
     */
    private val whiteRippleCreator = RippleCreator.Builder(AppContextHolder.getContext())
            .setStrokeWidth(1)
            .setStrokeColor(R.color.color_FFFFFF)
            .setCornerRadius(14)
            .setNormalColor(R.color.color_01000000)
            .setPressedColor(R.color.color_16FFFFFF)
            .setRippleColor(R.color.color_73FFFFFF)
            .build()
    private val blackRippleCreator = RippleCreator.Builder(AppContextHolder.getContext())
            .setStrokeWidth(1)
            .setStrokeColor(R.color.color_333333)
            .setCornerRadius(14)
            .setNormalColor(R.color.color_01000000)
            .setPressedColor(R.color.color_16FFFFFF)
            .setRippleColor(R.color.color_73FFFFFF)
            .build()
    /**
     * Back icons swapped in step with the bar background by the scroll listener.
     */
    private val blackBackIcon = AppContextHolder.getContext().resources.getDrawable(R.drawable.icon_top_bar_back)
    private val whiteBackIcon = AppContextHolder.getContext().resources.getDrawable(R.drawable.icon_white_back)

    /**
     * 用户id
     */
    @InjectParam(key = "id")
    @get:JvmName("getScoreUserId") // the host's android.jar carries Context's hidden getUserId()
    var userId: Int = 0

    /**
     * Both stay null when userId is 0, because onCreate returns before creating them; every use
     * goes through ?. for that reason.
     */
    var scorePresenter: ScorePresenter? = null
    var adapterController: ScoreAdapterController? = null


    private fun initView() {
        // This local shadows the field of the same name and is built with the activity context. It
        // styles the button for the initial dark, transparent bar before any scroll happens.
        var whiteRippleCreator = RippleCreator.Builder(this)
                .setStrokeWidth(1)
                .setStrokeColor(R.color.color_FFFFFF)
                .setCornerRadius(14)
                .setNormalColor(R.color.color_01000000)
                .setPressedColor(R.color.color_16FFFFFF)
                .setRippleColor(R.color.color_73FFFFFF)
                .build()
        whiteRippleCreator.applyTo(findViewById(R.id.score_declaration))
        (findViewById(R.id.score_declaration) as TextView).setOnClickListener {
            // Opens the fixed score description page in the "web" route.
            LorreroRouter().build("web")
                    .with("url", "https://www.userscore.example/reputationdesc")
                    .go(this)
        }
        val topContainerLayoutParams = findViewById<FrameLayout>(R.id.top_bar_container).layoutParams
        // The container spans the status bar plus the top bar, because the status bar is
        // transparent (getStatuBarColor) and the content is laid out beneath it.
        topContainerLayoutParams.height = (ScreenUtils.getStatusHeight(this) + resources.getDimension(R.dimen.topbar_height)).toInt()
        topContainerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        findViewById<FrameLayout>(R.id.top_bar_container).layoutParams = topContainerLayoutParams

        val topBarLayoutParams = findViewById<TopBar>(R.id.top_bar).layoutParams as FrameLayout.LayoutParams
        // Pushes the TopBar below the status bar area inside the taller container.
        topBarLayoutParams.topMargin = ScreenUtils.getStatusHeight(this)
        findViewById<TopBar>(R.id.top_bar).layoutParams = topBarLayoutParams
        findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_sign_detail).setLinearLayout()
        // Pull-to-refresh stays off for good; push (load-more) is off until the overview confirms
        // the user is the viewer.
        findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_sign_detail).setPullRefreshEnable(false)
        findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_sign_detail).setPushRefreshEnable(false)

        adapterController = ScoreAdapterController(this)

        findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_sign_detail).setAdapter(adapterController?.adapter)
        findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_sign_detail).recyclerView.addOnScrollListener(mOnScrollListener)
        findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_sign_detail).setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onLoadMore() {
                // The offset is the count of messages already loaded; e.g. with 20 held, it asks
                // for loadScoreList(20), whose non-zero beginIndex then appends.
                scorePresenter?.loadScoreList(adapterController?.dataList?.size ?: 0)

            }

            // Left empty because pull refresh is disabled in initView.
            override fun onRefresh() {
            }
        })
    }



    /**
     * Drives the top bar's fade and light/dark styling from the list position on every scroll
     * event.
     */
    var mOnScrollListener = object : RecyclerView.OnScrollListener() {
        // Starts false to match the dark status bar text set in onCreate, so the first switch
        // happens only when the bar turns opaque.
        private var lastLightStatusBar = false
        override fun onScrolled(recyclerView: RecyclerView, i: Int, i1: Int) {
            super.onScrolled(recyclerView, i, i1)
            val scollYDistance = getScollYDistance()
            val layoutManager = findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_sign_detail).recyclerView.layoutManager as LinearLayoutManager


            val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            // A position of -1 means no item is visible, so the bar is hidden. Past the header the
            // bar is fully opaque. On the header, alpha grows with scroll distance: 75 px gives
            // 0.5, and 150 px gives 1.
            if (findFirstVisibleItemPosition != -1) {
                if (findFirstVisibleItemPosition != 0) {
                    findViewById<FrameLayout>(R.id.top_bar_container).alpha = 1.0f
                } else {
                    findViewById<FrameLayout>(R.id.top_bar_container).alpha = scollYDistance / 150f
                }
            } else {
                findViewById<FrameLayout>(R.id.top_bar_container).alpha = 0f
            }

            var currentLightStatusBar : Boolean
            // Light styling applies only at full opacity; any partial alpha keeps the dark
            // styling.
            if ( findViewById<FrameLayout>(R.id.top_bar_container).alpha>=1f ) {
                currentLightStatusBar = true
                findViewById<FrameLayout>(R.id.top_bar_container).setBackgroundColor(topBarWhiteBg)
                blackRippleCreator.applyTo(findViewById<TextView>(R.id.score_declaration))
                findViewById<TopBar>(R.id.top_bar).setLeftBackground(blackBackIcon)
                findViewById<TextView>(R.id.score_declaration).setTextColor(blackTextColor)
            } else {
                currentLightStatusBar = false
                findViewById<FrameLayout>(R.id.top_bar_container).setBackgroundColor(topBarBlackBg)
                whiteRippleCreator.applyTo(findViewById<TextView>(R.id.score_declaration))
                findViewById<TopBar>(R.id.top_bar).setLeftBackground(whiteBackIcon)
                findViewById<TextView>(R.id.score_declaration).setTextColor(whiteTextColor)
            }
            // The status bar text style is changed only when the light/dark state flips, not on
            // every scroll event.
            if (lastLightStatusBar != currentLightStatusBar) {
                AppUtils.setStatusBarTextLight(this@UserScoreDetailActivity, currentLightStatusBar)
                lastLightStatusBar = currentLightStatusBar
            }
        }
    }

    /**
     * Returns position times the first visible child's height minus that child's top. At position
     * 0 this is just -top; e.g. a header scrolled up by 75 px has top -75 and yields 75. It
     * returns 0 when nothing is laid out.
     */
    fun getScollYDistance(): Int {
        val layoutManager = findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_sign_detail).recyclerView.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstVisibleItemPosition()
        if (position < 0) {
            return 0
        }
        val firstVisiableChildView = layoutManager.findViewByPosition(position)
                ?: return 0
        val itemHeight = firstVisiableChildView.height
        return position * itemHeight - firstVisiableChildView.top
    }

    /**
     * A transparent status bar, so the header shows through under it.
     */
    override fun getStatuBarColor(): Int {
        return R.color.color_transparent
    }

    override fun isNeedLoadStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView and the callbacks look up views by id.
        setContentView(R.layout.activity_score_detail_activity)
        AppUtils.setStatusBarTextLight(this, false)

        // Fills userId from the route's "id" parameter; it must run before the check below.
        Router.injectParams(this)

        // Without an id, the screen keeps only its bare layout: no views are configured, no
        // presenter exists and nothing loads.
        if (userId == 0) {
            return
        }

        initView()

        // The callback order is overview first, then page 0 of the list only for the viewer's own
        // score, then further pages from onLoadMore.
        scorePresenter = ScorePresenter(object : ScoreView() {
            override fun onLoadScoreMsgSuc(data: UserScoreBean) {
                super.onLoadScoreMsgSuc(data)
                dismissMiddleView()
                findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_sign_detail).setPullLoadMoreCompleted()
                // updateHeader leaves only the header row; the message rows return when page 0
                // arrives.
                adapterController?.updateHeader(data)

                if (data.user?.isMe == true) {
                    scorePresenter?.loadScoreList(0)
                    findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_sign_detail).setPushRefreshEnable(true)
                }
            }

            override fun onLoadScoreListSuc(dataList: List<ScoreMsgBean>, beginIndex: Int) {
                dismissMiddleView()
                findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_sign_detail).setPullLoadMoreCompleted()
                super.onLoadScoreListSuc(dataList, beginIndex)
                // A beginIndex of 0 replaces all rows (header kept); any other index appends the
                // new page's rows.
                if (beginIndex == 0) {
                    adapterController?.refreshData(dataList)
                } else {
                    adapterController?.appendData(dataList)
                }
            }

            override fun onLoadScoreMsgFail(throwable: Throwable) {
                dismissMiddleView()
                findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_sign_detail).setPullLoadMoreCompleted()
                super.onLoadScoreMsgFail(throwable)
                // The retry view leads to retry(), which asks for the overview again.
                showRetryView()
            }

            override fun onLoadScoreListFail(e: Throwable, offset: Int) {
                dismissMiddleView()
                findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_sign_detail).setPullLoadMoreCompleted()
                super.onLoadScoreListFail(e, offset)
                // A failed page only shows a toast; rows already shown stay as they are.
                ToastUtils.showLong(R.string.load_more_fail)
            }
        })

        // Every callback above calls dismissMiddleView to clear this loading state.
        showLoading()
        scorePresenter?.loadScoreOverview(userId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches mOnScrollListener, which the RecyclerView held since initView.
        findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_sign_detail).recyclerView.removeOnScrollListener(mOnScrollListener)
    }

    override fun retry() {
        super.retry()
        scorePresenter?.loadScoreOverview(userId)
    }

    /**
     * Keeps the raw messages in dataList, used as the load-more offset, and the single header
     * item. It rebuilds the flat row list that the adapter shows from both.
     */
    class ScoreAdapterController(context: Context) {

        val dataList = mutableListOf<ScoreMsgBean>()
        private val headData = ScoreHeadVH.ScoreHeadData(null)

        /**
         * Each row's class picks its view holder creator: SignDayData, SignMsgData or
         * ScoreHeadData.
         */
        val adapter = CommonRVAdapterV2.newBuilder(context)
                .addItemType(SignDayVH.SignDayData::class.java, SignDayAdapter())
                .addItemType(SignMsgVH.SignMsgData::class.java, SignMsgAdapter())
                .addItemType(ScoreHeadVH.ScoreHeadData::class.java, ScoreHeadAdapter())
                .setEmptyText(context.resources.getString(R.string.no_data))
                .setBottomFootHeight(DensityUtils.dp2px(50f).toInt())
                .build()

        /**
         * Replaces the messages and rows; the same headData instance is put first, so the header
         * survives list refreshes.
         */
        fun refreshData(scoreMsgBeanList: List<ScoreMsgBean>) {
            dataList.clear()
            dataList.addAll(scoreMsgBeanList)

            val itemDatas = buildItems(scoreMsgBeanList)
            itemDatas.add(0, headData)

            adapter.resetData(itemDatas.toTypedArray())
        }

        /**
         * Mutates the shared headData in place, then resets the adapter to that one row, dropping
         * any message rows.
         */
        fun updateHeader(userScoreBean: UserScoreBean) {
            headData.userScore = userScoreBean


            val headList = mutableListOf<Any>()
            headList.add(headData)

            adapter.resetData(headList.toTypedArray())
        }

        /**
         * Adds only the rows built from the new page. Its first day row therefore has no top line,
         * just as in a fresh build.
         */
        fun appendData(dataList: List<ScoreMsgBean>) {
            this.dataList.addAll(dataList)

            val itemDatas = buildItems(dataList)

            adapter.append(itemDatas.toTypedArray())
        }

        /**
         * Groups messages by local day, newest day first, and keeps the input order within a day.
         * Each group gives one day row followed by its message rows. For days with 2 and 1
         * messages the result is [day(no top line), msg(top), msg(bottom), day(top line),
         * msg(top+bottom)].
         */
        fun buildItems(scoreMsgList : List<ScoreMsgBean>) : MutableList<Any> {
            val sc = Comparator<Long> { o1, o2 -> compareCreatedAtDesc(o1, o2) }
            // Keyed by the start of each message's local day, so messages of one day share a
            // group.
            val map = TreeMap<Long, MutableList<ScoreMsgBean>> (sc)

            for (scoreMsg in scoreMsgList) {
                // Looks up by the day key, creates the list on first use, and puts it back under
                // the same key; the put is harmless when the list already existed.
                var list = map.get(dayKey(scoreMsg.createdAt))
                if ( list == null ) {
                    list = mutableListOf()
                }
                list.add(scoreMsg)
                map.put(dayKey(scoreMsg.createdAt), list)
            }

            val itemDatas = mutableListOf<Any>()

            // TreeMap values iterate in comparator order, so indexDay 0 is the newest day.
            val values = map.values

            values.forEachIndexed { indexDay, scoreMsgDays ->
                if (!scoreMsgDays.isEmpty()) {
                    if (indexDay == 0) {
                        // The day label is formatted from the group's first message, with
                        // createdAt converted from seconds to milliseconds.
                        val formatedDay = DateUtils.format_MM_dd(scoreMsgDays.get(0).createdAt * 1000)
                        val signDayData = SignDayVH.SignDayData(isShowTopLine = false, isShowBottomLine = true, dayStr =  formatedDay)
                        itemDatas.add(signDayData)
                    } else {

                        val formatedDay = DateUtils.format_MM_dd(scoreMsgDays.get(0).createdAt * 1000)
                        val signDayData = SignDayVH.SignDayData(isShowTopLine = true, isShowBottomLine = true, dayStr =  formatedDay)
                        itemDatas.add(signDayData)
                    }

                    // The first message of a day gets rounded top corners and the last gets
                    // rounded bottom corners; a lone message gets both. Three messages give (top),
                    // (none), (bottom).
                    scoreMsgDays.forEachIndexed { indexScoreMsg, scoreMsgBean ->
                        if (indexScoreMsg==0) {
                            if (scoreMsgDays.size == 1) {
                                itemDatas.add(SignMsgVH.SignMsgData(scoreMsgBean, true, true))
                            } else {
                                itemDatas.add(SignMsgVH.SignMsgData(scoreMsgBean, true, false))
                            }
                        } else if (indexScoreMsg == scoreMsgDays.size-1) {
                            itemDatas.add(SignMsgVH.SignMsgData(scoreMsgBean, false, true))
                        } else {
                            itemDatas.add(SignMsgVH.SignMsgData(scoreMsgBean, false, false))
                        }
                    }
                }
            }
            return itemDatas
        }

        // Newest day first; equal keys compare as 0, so one day shares one entry
        private fun compareCreatedAtDesc(o1: Long, o2: Long): Int {
            if (o1 > o2) {
                return -1
            } else if (o1 < o2) {
                return 1
            } else {
                return 0
            }
        }

        // Start of the local day, in milliseconds, for a createdAt given in seconds
        private fun dayKey(createdAt: Long): Long {
            // Uses the default time zone. In UTC, createdAt 90000 s (one day and one hour) maps to
            // 86400000 ms, the same key as every other time on that day.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = createdAt * 1000
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }

        class SignDayAdapter : CommonRVAdapterV2.ViewHolderCreator() {
            override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                return SignDayVH(parent, layoutInflater)
            }
        }

        class SignMsgAdapter : CommonRVAdapterV2.ViewHolderCreator() {
            override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                return SignMsgVH(parent, layoutInflater)
            }
        }

        class ScoreHeadAdapter : CommonRVAdapterV2.ViewHolderCreator() {
            override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                return ScoreHeadVH(parent, layoutInflater)
            }
        }
    }

    /**
     * Binds one score message row: its text, the signed score, a color by sign, and per-row corner
     * rounding so a day's rows join into one rounded block.
     */
    class SignMsgVH(parent: ViewGroup, layoutInflater: LayoutInflater) : CommonViewHolder<SignMsgVH.SignMsgData>(layoutInflater.inflate(R.layout.item_gain_score_detail_layout, parent, false)) {

        override fun bindView(t: SignMsgData) {
            super.bindView(t)

            // mutate() gives this row its own drawable state, so setting radii does not change
            // other rows that share the background.
            var background = itemView.findViewById<RelativeLayout>(R.id.relativelayout_score_msg_container).background?.mutate()
            if (background is GradientDrawable) {
                background.setCornerRadii(t.cornerRadii)
                itemView.findViewById<RelativeLayout>(R.id.relativelayout_score_msg_container).background = background
            }

            itemView.findViewById<TextView>(R.id.textview_score_msg).text = t.scoreMsg.desc
            itemView.findViewById<TextView>(R.id.textview_gain_score).text = t.scoreText

            // A zero score uses positiveColor, because the test is >= 0.
            if (t.scoreMsg.score >= 0) {
                itemView.findViewById<TextView>(R.id.textview_gain_score).setTextColor(positiveColor)
            } else {
                itemView.findViewById<TextView>(R.id.textview_gain_score).setTextColor(negativeColor)
            }
        }

        private val positiveColor = AppContextHolder.getContext().resources.getColor(R.color.color_4A90E2)
        private val negativeColor = AppContextHolder.getContext().resources.getColor(R.color.color_FF4F3E)

        /**
         * Precomputes the corner radii and score text once per row, so bindView only applies them.
         */
        class SignMsgData(val scoreMsg: ScoreMsgBean, showTopRound: Boolean, showBottomRound: Boolean) {
            val cornerRadii: FloatArray
            val scoreText: String
            init {
                // 7 dp converted to pixels.
                val roudSize = DensityUtils.dp2px(7f)
                if (showTopRound && showBottomRound) {
                    // GradientDrawable takes radii as x/y pairs for top-left, top-right,
                    // bottom-right and bottom-left. The first four values are therefore the top
                    // corners and the last four the bottom ones.
                    cornerRadii = floatArrayOf(roudSize, roudSize, roudSize, roudSize, roudSize, roudSize, roudSize, roudSize)
                } else if (showTopRound) {
                    cornerRadii = floatArrayOf(roudSize, roudSize, roudSize, roudSize, 0f, 0f, 0f, 0f)
                } else if (showBottomRound) {
                    cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, roudSize, roudSize, roudSize, roudSize)
                } else {
                    cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
                }

                // Only positive scores get a "+"; negatives already carry "-", and 0 shows as "0".
                scoreText = if (scoreMsg.score > 0) "+"+scoreMsg.score.toString() else scoreMsg.score.toString()
            }
        }
    }

    /**
     * Binds a day header row: the date label and the timeline lines above and below it.
     */
    class SignDayVH (parent: ViewGroup, layoutInflater: LayoutInflater) : CommonViewHolder<SignDayVH.SignDayData>(layoutInflater.inflate(R.layout.item_gain_score_day_layout, parent, false)) {
        override fun bindView(t: SignDayData) {
            super.bindView(t)

            // INVISIBLE rather than GONE keeps the line's space, so every day row has the same
            // layout.
            if (t.isShowTopLine) {
                itemView.findViewById<View>(R.id.view_top_line).visibility = View.VISIBLE
            } else {
                itemView.findViewById<View>(R.id.view_top_line).visibility = View.INVISIBLE
            }
            if (t.isShowBottomLine) {
                itemView.findViewById<View>(R.id.view_bottom_line).visibility = View.VISIBLE
            } else {
                itemView.findViewById<View>(R.id.view_bottom_line).visibility = View.INVISIBLE
            }

            itemView.findViewById<TextView>(R.id.textview_gain_score_day).text = t.dayStr
        }

        class SignDayData(val isShowTopLine : Boolean, val isShowBottomLine : Boolean, val dayStr : String) {
        }
    }

    /**
     * Header row: the score board, sign-in days, days since joining, post count and a radial glow
     * behind the board.
     */
    class ScoreHeadVH(parent: ViewGroup, layoutInflater: LayoutInflater) : CommonViewHolder<ScoreHeadVH.ScoreHeadData>(layoutInflater.inflate(R.layout.item_score_head_layout, parent, false)) {
        init {
            val context = parent.context
            // Sets up a radial glow from transparent through color_1C1D29 back to transparent.
            val colors = IntArray(3)
            colors[0] = context.getResources().getColor(R.color.color_transparent)
            colors[1] = context.getResources().getColor(R.color.color_1C1D29)
            colors[2] = context.getResources().getColor(R.color.color_transparent)
            var gd = GradientDrawable()
            gd.colors = colors
            gd.gradientType = GradientDrawable.RADIAL_GRADIENT
            // The size is the screen width minus 45 dp on each side. E.g. a 1080 px screen at 3x
            // density gives 1080 - 270 = 810 px, with a gradient radius of 405.
            val translationRadulsize = ScreenUtils.getScreenWidth(context!!) - DensityUtils.dp2px(45f)*2
            gd.cornerRadius = translationRadulsize
            gd.gradientRadius = translationRadulsize / 2
            itemView.findViewById<ImageView>(R.id.view_translation_bg).background = gd
            var translationBgLayoutParams = itemView.findViewById<ImageView>(R.id.view_translation_bg).layoutParams
            translationBgLayoutParams.height = translationRadulsize.toInt()
            translationBgLayoutParams.width = translationRadulsize.toInt()
            itemView.findViewById<ImageView>(R.id.view_translation_bg).layoutParams = translationBgLayoutParams

            val assets = AppContextHolder.getContext().assets
            // The stat numbers use the typeface from FontUtil.getBEBASTypeface, set once per
            // holder rather than per bind.
            var font = FontUtil.getBEBASTypeface(parent.context)
            itemView.findViewById<TextView>(R.id.textview_join_day_count).typeface = font
            itemView.findViewById<TextView>(R.id.textview_post_count).typeface = font
        }

        /**
         * Nothing is bound until updateHeader has set userScore. After that, userScore.user must
         * be non-null, or the !! calls throw.
         */
        override fun bindView(t: ScoreHeadData) {
            super.bindView(t)

            var userScore = t.userScore
            if (userScore == null) {
                return
            }

            itemView.findViewById<UserScoreBoardView>(R.id.user_score_board_view).setUserScore(userScore)
            // Whole days since created_time, both in seconds: 3 days and 5 hours (277200 s) gives
            // 277200 / 86400 = 3.
            itemView.findViewById<TextView>(R.id.textview_join_day_count).text = ((System.currentTimeMillis() / 1000 - userScore.user!!.created_time) / 60 / 60 / 24).toString()
            itemView.findViewById<TextView>(R.id.textview_post_count).text = userScore.user!!.totoalFeedCount.toString()

            itemView.findViewById<UserSignDayLayout>(R.id.user_signday_layout).setScoreBean(userScore)


            itemView.findViewById<UserScoreBeatView>(R.id.user_score_beat_view_in_score_detail).setUserScoreBean(userScore)

        }

        /**
         * Mutable so the controller can hold one instance and swap in new data before the adapter
         * rebinds it.
         */
        class ScoreHeadData(var userScore: UserScoreBean?)
    }

}
