/*
 * Shows one feed post in detail. It reads its route parameters, requests the post by feed id or
 * video id, and when the base class reports the post loaded it fills the compact user header; for
 * question posts it also rebuilds the bottom bar for answering. The content lives in a
 * FeedDetailFragment that is swapped in by showDetailFragment and removed by clearDetailFragment.
 * The fragment reports status and scroll progress back through a listener that restyles top_bar
 * and user_top_bar. A "post_feed" bus event for the shown post reloads it, and the author arriving
 * from a link may be asked for a store rating.
 */
package com.lorrero.feed.ui.feed.detail

import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.IdRes
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.widget.FocusBtnView
import com.lorrero.base.widget.TopBar
import com.lorrero.base.widget.UserGarageTextView
import com.lorrero.base.widget.UserNameTextView
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.feed.R
import com.lorrero.feed.utils.ShareFeedTool
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.lorrero.base.event.PostFeedEvent
import kotlinx.android.synthetic.main.activity_feed_detail.*
import session.UserSession

@Route("feedDetail")
class NormalFeedDetailActivity : FeedDetailActivity() {
    /**
     * Route value for the post id; 0 counts as "not given", and requestDetail then passes null
     * instead.
     */
    @InjectParam(key = "id")
    var feedId = 0

    /**
     * Same rule as feedId: 0 is sent to the presenter as null.
     */
    @InjectParam(key = "videoId")
    var videoId = 0

    /**
     * Read only by toShowMarketEvaluate, where it must be true for the rating prompt to appear.
     */
    @InjectParam(key = "is_from_link")
    var isFromLink = false

    /**
     * 通过url得到的参数决定是否要在加载结束后显示产品列表
     */
    @InjectParam(key = "showSub")
    var showSubConfig: String = ""

    /**
     * Assigned in initView; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var topFocusBtnView: FocusBtnView
    /**
     * Null before the first load and after clearDetailFragment, which is why back handling,
     * scrolling and the scroll listener all check it.
     */
    private var currentDetailFragment: FeedDetailFragment? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_feed_detail
    }

    private var onTopBarStatuListner: FeedDetailFragment.OnTopBarStatusListener? =
        object : FeedDetailFragment.OnTopBarStatusListener {
            override fun onStatusChanged(status: Int) {
                // Status 1 gives a white bar with dark icons and shows the user bar; 2 gives a
                // dark bar with white-tinted icons and title and hides the user bar. Any other
                // value hides top_bar and shows the user bar fully opaque.
                when (status) {
                    1 -> {
                        top_bar.setLeftBackground(
                            resources.getDrawable(R.drawable.icon_top_bar_back)
                        )
                        top_bar.setRightBackground(
                            resources.getDrawable(R.drawable.icon_top_bar_more)
                        )
                        top_bar.setBackgroundColor(resources.getColor(R.color.color_FFFFFF))
                        user_top_bar.visibility = View.VISIBLE
                    }
                    2 -> {
                        top_bar.setLeftBackground(
                            resources.getDrawable(R.drawable.icon_white_back)
                        )
                        top_bar.setRightBackground(
                            ImageUtilsV2.tintDrawable(
                                resources.getDrawable(R.drawable.icon_top_bar_more),
                                ColorStateList.valueOf(resources.getColor(R.color.color_FFFFFF))
                            )
                        )
                        top_bar.setBackgroundColor(resources.getColor(R.color.color_0F141E))
                        top_bar.title.setTextColor(resources.getColor(R.color.color_FFFFFF))
                        user_top_bar.visibility = View.GONE
                    }
                    else -> {
                        top_bar.visibility = View.GONE
                        user_top_bar.alpha = 1f
                        user_top_bar.visibility = View.VISIBLE
                    }
                }
            }

            override fun onScrollProgress(progress: Float) {
                // Fades the user bar in with scrolling: at progress 0.5 its alpha is 0.5, at 0.1
                // or below it is hidden, and question posts keep it hidden.
                if (progress > 0.1) {
                    val isQuestion =
                        currentDetailFragment?.feedBean?.type == FeedType.QUESTION_TYPE.tag
                    if (isQuestion) {
                        user_top_bar.visibility = View.GONE
                    } else {
                        user_top_bar.visibility = View.VISIBLE
                        user_top_bar.alpha = progress
                    }
                } else {
                    user_top_bar.visibility = View.GONE
                }
            }
        }

    override fun initLiveData() {
        super.initLiveData()
        LiveDataBus.observe(
            this, "post_feed", PostFeedEvent::class.java,
            object : BaseLiveObserver<PostFeedEvent>() {
                override fun onEventReceived(value: PostFeedEvent) {
                    // Only an event for the post on screen reloads; while mFeedBean is still null
                    // the event is ignored.
                    if (mFeedBean != null && mFeedBean!!.id == value.feedId) {
                        retry()
                    }
                }
            })
    }

    override fun initView() {
        super.initView()
        topFocusBtnView = findViewById<FocusBtnView>(R.id.focusbtnview_user_in_feed_detail_top)
        val topbar = findViewById<TopBar>(R.id.user_top_bar)
        // Forwards the user bar's back and more taps to the activity's own handlers, so both bars
        // act the same.
        topbar.setOnTopBarListener(object : TopBar.TopBarListener {
            override fun onTopBarLeftClick() {
                this@NormalFeedDetailActivity.onTopBarLeftClick()
            }

            override fun onTopBarRightClick() {
                this@NormalFeedDetailActivity.onTopBarRightClick()
            }
        })
    }

    override fun onFeedDetailLoaded(feedBean: FeedBean) {
        super.onFeedDetailLoaded(feedBean)
        if (feedBean.type == FeedType.QUESTION_TYPE.tag) {
            // 问答：去掉转发布局，底部互动区换成添加图片按钮
            bottomAddCommentHelper?.getInteractContainer()?.removeAllViews()
            // Drops the forward button from the layout and clears fwBtn, so later code sees no
            // forward button for questions.
            bottomAddCommentHelper?.getAddCommentContainer()?.removeView(fwFeedLayout)
            fwBtn = null


            // The added icon replaces the interaction controls; tapping it clicks the helper's own
            // add-image view, reusing its image-pick path.
            val imageView = ImageView(this)
            bottomAddCommentHelper?.getInteractContainer()?.addView(imageView)
            // layoutParams exists only after addView above, so this must follow it; -1 and -2 are
            // MATCH_PARENT and WRAP_CONTENT.
            val lp = imageView.layoutParams as ViewGroup.MarginLayoutParams
            lp.height = -1
            lp.width = -2
            lp.rightMargin = DensityUtils.dp2px(10f).toInt()
            imageView.setPadding(
                0, DensityUtils.dp2px(16f).toInt(),
                0, DensityUtils.dp2px(16f).toInt()
            )
            imageView.setImageDrawable(
                ImageUtilsV2.tintDrawable(
                    resources.getDrawable(R.drawable.ico_comment_add_image),
                    ColorStateList.valueOf(resources.getColor(R.color.color_FFFFFF))
                )
            )
            imageView.setOnClickListener { view: View? -> bottomAddCommentHelper?.getAddImageView()?.callOnClick() }
            bottomAddCommentHelper?.setReplyHint(getString(R.string.add_answer_tips))
            bottomAddCommentHelper?.getEditText()?.hint = getString(R.string.add_answer_tips)
            bottomAddCommentHelper?.setDefaultHint(getString(R.string.intput_answer_tips))


            // The right action is visible and clickable only when the viewer asked the question.
            top_bar.title.text = feedBean.user.nickname + "的提问"
            if (feedBean.user.isMe) {
                top_bar.setRightClickAble(true)
                top_bar.rightTextView.visibility = View.VISIBLE
            } else {
                top_bar.rightTextView.visibility = View.GONE
                top_bar.setRightClickAble(false)
            }
        }
        // The header user views are filled for every post type, not only questions.
        user_top_bar.findViewById<UserSimpleDraweeView>(R.id.usersimpledraweeview_in_feed_detail_top)
            .setUser(feedBean.getUser());
        topFocusBtnView.setUser(feedBean.user);
        findViewById<UserNameTextView>(R.id.textview_user_name_in_feed_detail_top)
            .setUser(feedBean.getUser());
        findViewById<UserGarageTextView>(R.id.textview_user_car_in_feed_detail_top)
            .setUser(feedBean.getUser());
        // Question posts never trigger the rating prompt.
        if (feedBean.type != FeedType.QUESTION_TYPE.tag) {
            toShowMarketEvaluate(feedBean);
        }
    }

    override fun showDetailFragment(
        @IdRes container: Int,
        feedBean: FeedBean
    ) {
        // A millisecond timestamp gives each load its own fragment tag.
        val tag = System.currentTimeMillis().toString() + ""
        currentDetailFragment = getFragmentWithTag(
            FeedDetailFragment::class.java,
            tag
        ) as FeedDetailFragment
        // The post and both listeners are set before showFragment, so the fragment has them when
        // it is shown.
        currentDetailFragment!!.feedBean = feedBean
        currentDetailFragment!!.onCommentClickListener = bottomAddCommentHelper?.getItemClickListener()
        currentDetailFragment?.mOnTopBarStatuListner = onTopBarStatuListner
        this@NormalFeedDetailActivity.showFragment(container, currentDetailFragment, tag)
    }

    override fun onBackPressed() {
        // The fragment handles back first; the activity closes only if there is no fragment or
        // backPress returns false.
        if (!(currentDetailFragment != null && currentDetailFragment!!.backPress())) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Parameters are injected before super.onCreate, so feedId, videoId and showSubConfig hold
        // their route values before base setup and requestDetail run.
        Router.injectParams(this)
        // showSubConfig is a comma list matched exactly: "comments,products" turns the product
        // list on, while "" or " products" with a space leaves it off.
        if (showSubConfig.split(",").contains("products")) {
            showProductListAfterLoad = true
        }
        super.onCreate(savedInstanceState)
        showLoading()
        requestDetail()
    }

    override fun retry() {
        // Besides the base retry, the post is fetched again; the post_feed observer relies on
        // this.
        super.retry()
        requestDetail()
    }

    override fun onTopBarRightClick() {
        super.onTopBarRightClick()
        onMoreClicked()
    }

    private fun onMoreClicked() {
        val data: FeedBean? = mFeedBean
        // Before the post has loaded there is nothing to share, so no dialog opens.
        if (data == null) {
            return
        }
        val dialogBuilder = ShareFeedTool.shareAndControlFeed(data, this, true).build(this)
        dialogBuilder.setOnCancelListener { dialog: DialogInterface -> dialog.dismiss() }
        dialogBuilder.setOnDismissListener { dialog: DialogInterface -> dialog.dismiss() }
        dialogBuilder.show()
        // The built dialog is stored in the base class's shareDialogV2 field.
        shareDialogV2 = dialogBuilder
    }

    override fun clearDetailFragment() {
        if (currentDetailFragment != null) {
            val ft = supportFragmentManager.beginTransaction()
            ft.remove(currentDetailFragment!!)
            // commitAllowingStateLoss lets removal proceed even after state has been saved; the
            // removed fragment's listener and post are then cleared.
            ft.commitAllowingStateLoss()
            currentDetailFragment!!.onCommentClickListener = null
            currentDetailFragment!!.feedBean = null
            currentDetailFragment = null
        }
    }

    override fun onSlowClick(view: View?) {
        super.onSlowClick(view)
        when (view?.id) {
            // A tap on the comment area scrolls the fragment to its comments.
            R.id.linearlayout_comment -> currentDetailFragment?.scrollToComment()
            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the listener means fragment callbacks arriving after destruction no longer
        // reach this activity's views.
        onTopBarStatuListner = null;
    }

    /**
     * 请求详情
     */
    private fun requestDetail() {
        // Non-positive ids become null: feedId 0 with videoId 12 calls loadFeedDetail(null, 12).
        // Nothing is requested if feedPresenter is null.
        feedPresenter?.let {
            it.loadFeedDetail(if (feedId > 0) feedId else null,
                    if (videoId > 0) videoId else null)
        }
    }

    private fun toShowMarketEvaluate(bean: FeedBean) {
        // All four must hold: opened from a link, weight of at least 5, the viewer is the author,
        // and the session allows the prompt.
        if (isFromLink && bean.weight >= 5) {
            if (bean.user.isMe && UserSession.getInstance().canShowMarketEvaluate()) {
                MaterialDialog.Builder(this@NormalFeedDetailActivity)
                    .content(
                        "「喜欢EXAMPLEAPP吗？给个五星好评呗」"
                    )
                    .positiveText("「去好评」")
                    .onPositive { dialog: MaterialDialog?, which: DialogAction? ->
                        val uri = Uri.parse("market://details?id=" + packageName)
                        // If no app handles the market URI, startActivity throws, a toast reports
                        // it, and the dialog is dismissed either way.
                        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                        try {
                            startActivity(goToMarket)
                        } catch (e: Exception) {
                            ToastUtils.showLong("打开应用市场失败")
                        } finally {
                            dialog!!.dismiss()
                        }
                    }
                    .negativeColor(resources.getColor(R.color.color_999999))
                    .negativeText("「残忍拒绝」")
                    .onNegative { dialog: MaterialDialog?, which: DialogAction? -> dialog!!.dismiss() }
                    .build()
                    .show()
                // The prompt is marked as shown right after display, whichever button the user
                // then picks.
                UserSession.getInstance().markMarketEvaluateShown()
            }
        }
    }
}
