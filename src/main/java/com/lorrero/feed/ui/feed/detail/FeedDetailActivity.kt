/*
 * Shows one post's detail screen: a presenter loads the post, the screen picks a light or dark
 * theme by post type, and a subclass shows the post body in a fragment while this class runs the
 * bottom comment bar (like, comment, collect, retweet, products, keyboard movement). The loaded
 * post is kept in mFeedBean, and the bar's counts are redrawn from it when the like view finishes
 * or when LiveDataBus reports a comment added to or removed from this post. A delete event for the
 * same post closes the screen. The chosen theme is kept in a static field, so it carries over to
 * the next detail screen that opens.
 */
package com.lorrero.feed.ui.feed.detail

import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IdRes
import app.callback.CommentCallback
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.comment.CommentBean
import com.lorrero.base.entity.comment.typeEnum.CommentType
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.ui.comment.BottomAddCommentBar
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.util.ViewTintUtil
import com.lorrero.base.util.share.ShareDialogV2
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.comment.ThumbUpView
import com.lorrero.feed.R
import com.lorrero.feed.presenter.FeedMultiCommentPresenter
import com.lorrero.feed.presenter.FeedPresenter
import com.lorrero.feed.presenter.feed.PostFeedPresenter
import com.lorrero.feed.widget.collect.FeedCollectBtnView
import com.lorrero.base.event.OnCommentEvent
import com.lorrero.base.event.FeedDeleteEvent
import app.event.ProductsEvent
import app.callback.CarSerieFeedListener
import app.callback.PostFeedCallback
import session.UserSession

/**
 * Subclasses supply the layout id and the show and clear steps for the fragment in
 * R.id.framelayout_feed_detail. Views and fields are null until initView or a load sets them, so
 * most accesses below are null-safe.
 */
abstract class FeedDetailActivity : BaseActivity(), OnSlowClickListener {

    companion object {
        @JvmStatic
        var currentThemeStyle = com.lorrero.base.R.style.LorreroThemeWhite
    }

    override fun getThemeStyle(): Int {
        return currentThemeStyle
    }

    /**
     * Built in setContentView(View) and set to null in onDestroy; commentLayoutAnim is the one
     * place that dereferences it with !!.
     */
    protected var bottomAddCommentHelper: BottomAddCommentBar? = null
    protected var linearlayoutAddLike: LinearLayout? = null
    protected var linearlayoutCollection: LinearLayout? = null
    protected var linearlayoutComment: LinearLayout? = null
    protected var containerView: View? = null
    protected var buttonShare: RelativeLayout? = null

    /**
     * The product row comes from the bar's left container, and the like, retweet, comment and
     * collect views come from the second inflated layout (see initView).
     */
    protected var linnearlayoutProduct: LinearLayout? = null
    protected var linnearlayoutRetweet: LinearLayout? = null

    protected var imageviewAddLike: ThumbUpView<FeedBean>? = null
    protected var imageviewRetweet: ImageView? = null
    protected var textviewLikeCount: TextView? = null

    protected var textviewCommentCount: TextView? = null
    protected var textViewProductCount: TextView? = null

    protected var textviewCollection: TextView? = null

    protected var imageViewCollection: FeedCollectBtnView? = null

    protected var shareDialogV2: ShareDialogV2? = null

    /**
     * Null until a viewable post reaches onFeedDetailLoaded. The event observers return early
     * while it is null, but addCommentCount, minusCommentSuccess and the like listener use !! and
     * so require it to be set.
     */
    protected var mFeedBean: FeedBean? = null

    protected var feedPresenter: FeedPresenter? = null

    /**
     * Consumed once at the end of onFeedDetailLoaded: if true, the product list is shown and the
     * flag is reset to false.
     */
    protected var showProductListAfterLoad: Boolean = false

    /**
     * The content view comes first so the views exist before the presenters and observers can
     * touch them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initPresenter()
        initLiveData()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The detail callback runs checkTheme before anything else. When checkTheme calls recreate(),
     * the rest of this callback still runs on the current instance.
     */
    protected open fun initPresenter() {
        feedPresenter = FeedPresenter(object : CarSerieFeedListener() {

            override fun onFeedDetailFail(e: Throwable) {
                super.onFeedDetailFail(e)
                showRetryView()
            }

            override fun onFeedDetailLoaded(feedBean: FeedBean) {
                super.onFeedDetailLoaded(feedBean)

                checkTheme(feedBean)
                // A viewable post is passed to the activity's onFeedDetailLoaded. Otherwise an
                // empty view shows titleForViewableInfo and the comment bar is hidden, so
                // mFeedBean stays null.
                if (feedBean.viewable()) {
                    this@FeedDetailActivity.onFeedDetailLoaded(feedBean)
                } else {
                    showEmptyView(feedBean.titleForViewableInfo())
                    val addCommentLayout = bottomAddCommentHelper?.getAddCommentContainer()
                    addCommentLayout?.visibility = View.GONE
                }
            }
        })

        // Used by the retweet button in onSlowClick. Both outcomes dismiss the progress shown
        // there and show a toast.
        postFeedPresenter = PostFeedPresenter(object : PostFeedCallback() {
            override fun onFwFeedFail(e: Throwable?) {
                super.onFwFeedFail(e)
                dismissMiddleView()
                ToastUtils.showShort(R.string.fw_feed_post_fail)
            }

            override fun onFwFeedSuccess(feedId: Int?) {
                dismissMiddleView()
                ToastUtils.showShort(R.string.fw_feed_post_suc)
            }
        })
    }

    private var postFeedPresenter: PostFeedPresenter? = null

    /**
     * Only onFeedDetailLoaded calls this, so the bottom buttons do nothing until a post has
     * loaded. Each click goes to onSlowClick through this activity.
     */
    private fun setCLick() {
        linnearlayoutProduct?.setOnClickListener(this)
        linnearlayoutRetweet?.setOnClickListener(this)
        linearlayoutComment?.setOnClickListener(this)
        buttonShare?.setOnClickListener(this)
        linearlayoutAddLike?.setOnClickListener(this)
        linearlayoutCollection?.setOnClickListener(this)
        imageviewAddLike?.setOnSetObjectListener(object :
            ThumbUpView.OnSetObjectListener<FeedBean> {
            override fun isEquals(t: FeedBean): Boolean {
                // The like view treats an object as the same post when its id matches mFeedBean's,
                // so mFeedBean must be set here.
                return mFeedBean!!.id == t.id
            }

            override fun isSelect(t: FeedBean): Boolean {
                return t.liked == 1
            }

            // Liking and unliking both call addFeedLike. The label is updated at once from
            // t.like_count, for example 4 becomes 3 on cancel, or 5 in onLikeClick.
            override fun onCancelLikeClick(t: FeedBean) {
                UserSession.getFeedRPC().addFeedLike(t)
                textviewLikeCount?.text = (t.like_count - 1).toString() + ""
            }

            override fun onLikeClick(t: FeedBean) {
                UserSession.getFeedRPC().addFeedLike(t)
                textviewLikeCount?.text = (t.like_count + 1).toString() + ""
            }

            // Once the like settles, the final liked flag and count are copied into mFeedBean and
            // the whole bar is redrawn from it.
            override fun onLikeFinish(t: FeedBean) {
                mFeedBean?.liked = t.liked
                mFeedBean?.like_count = t.like_count
                setInteractCount(mFeedBean!!)
            }
        })
        // Clicks on fwBtn go to onSlowClick, which toggles a selection when the clicked id is
        // imageview_is_reply.
        fwBtn?.setOnClickListener(this)
    }

    /**
     * A count of zero shows a prompt string instead of a number. For example, reply_count 0 shows
     * add_comment_text, and 12 shows "12".
     */
    private fun setInteractCount(feedBean: FeedBean) {
        val likeCount: Int = feedBean.like_count
        if (likeCount == 0) {
            textviewLikeCount?.text = getString(R.string.add_like_text)
        } else {
            textviewLikeCount?.text = likeCount.toString() + ""
        }

        val commentCount: Int = feedBean.reply_count
        if (commentCount == 0) {
            textviewCommentCount?.text = getString(R.string.add_comment_text)
        } else {
            textviewCommentCount?.text = commentCount.toString() + ""
        }

        //初始化feed互动效果
        imageviewAddLike?.setObject(feedBean)
    }

    /**
     * Both observers are tied to the lifecycle owner found for this context. Comment events count
     * only when they are FEED_COMMENT for this post's id: operationType 1 adds one, 2 removes one,
     * and any other value is ignored.
     */
    protected open fun initLiveData() {
        /*刷新评论个数*/
        LiveDataBus.observeOwner(
            AppUtils.findContextLifeOwner(this), "comment_change",
            OnCommentEvent::class.java,
            object : BaseLiveObserver<OnCommentEvent>() {
                override fun onEventReceived(commentEvent: OnCommentEvent) {
                    if (mFeedBean == null) {
                        return
                    }
                    if (commentEvent.commentBean.objectType == CommentType.FEED_COMMENT.tag && commentEvent.commentBean.objectId == mFeedBean!!.id) {

                        if (commentEvent.operationType == 1) {
                            addCommentCount(commentEvent.commentBean)

                        } else if (commentEvent.operationType == 2) {
                            minusCommentSuccess(commentEvent.commentBean)
                        }

                    }
                }
            }
        )

        // Closes the screen only when the deleted id matches the shown post; progress is dismissed
        // first.
        LiveDataBus.observeOwner(
            AppUtils.findContextLifeOwner(this), "delete_feed",
            FeedDeleteEvent::class.java,
            object : BaseLiveObserver<FeedDeleteEvent>() {
                override fun onEventReceived(feedDeleteEvent: FeedDeleteEvent) {
                    if (mFeedBean == null) {
                        return
                    }
                    if (feedDeleteEvent.feedId == mFeedBean!!.id) {
                        dismissMiddleView()
                        finish()
                    }
                }
            }
        )

    }

    /**
     * Cancelling the keyboard animator stops its update listener from writing layout params after
     * destroy. Clearing the bar's listeners and nulling the helper drops the bar's link back to
     * this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        clearDetailFragment()

        feedPresenter?.onDetch()
        feedPresenter = null

        shareDialogV2?.dismiss()
        shareDialogV2 = null

        keyBoardValueAnima?.cancel()
        keyBoardValueAnima = null

        bottomAddCommentHelper?.clearListeners()
        bottomAddCommentHelper = null
    }

    /**
     * The share dialog is dismissed and dropped on every pause, so shareDialogV2 is null after the
     * screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()

        shareDialogV2?.let {
            it.dismiss()
            shareDialogV2 = null
        }
    }

    /**
     * Called before each showDetailFragment and again in onDestroy.
     */
    protected abstract fun clearDetailFragment()

    protected abstract fun getLayoutId(): Int

    /**
     * Always called with R.id.framelayout_feed_detail as the container.
     */
    protected abstract fun showDetailFragment(
        @IdRes frameId: Int,
        feedBean: FeedBean
    )

    /**
     * Runs only for viewable posts. It stores the post, swaps the fragment, wires the buttons and
     * fills counts, the collect state and the info banner.
     */
    protected open fun onFeedDetailLoaded(feedBean: FeedBean) {
        mFeedBean = feedBean

        dismissMiddleView()
        // Clearing first means a repeated load, such as after a retry, starts from whatever state
        // the subclass's clear leaves.
        clearDetailFragment()
        showDetailFragment(R.id.framelayout_feed_detail, feedBean)

        buttonShare?.visibility = View.VISIBLE

        setCLick()

        val addCommentLayout = bottomAddCommentHelper?.getAddCommentContainer()
        addCommentLayout?.visibility = View.VISIBLE

        // The retweet row shows only when isCanRetweet is set.
        if (feedBean.isCanRetweet) {
            linnearlayoutRetweet?.visibility = View.VISIBLE
        } else {
            linnearlayoutRetweet?.visibility = View.GONE
        }


        setInteractCount(feedBean)

        imageViewCollection?.setFeed(feedBean)

        // A non-null title shows the banner. When a jump url is also present, a fixed suffix is
        // added to the text and a tap opens the url through the router's "web" route. With no url
        // the click is cleared, and with no title the banner is hidden.
        var title = feedBean.titleForViewableInfo()
        if (title != null) {
            unavailableInfoView?.visibility = View.VISIBLE
            val serverColor = feedBean.colorForViewableInfo()
            // colorForViewableInfo is passed to resources.getColor, so it must hold a color
            // resource id.
            unavailableInfoView?.setBackgroundColor(resources.getColor(serverColor))
            val url = feedBean.jumpUrlForViewableInfo()
            if (url != null) {
                title = title + "，详情请点击查看"
                unavailableInfoView?.setOnClickListener {
                    LorreroRouter().build("web").with("url", url).go(this)
                }
            } else {
                unavailableInfoView?.setOnClickListener(null)
            }
            unavailableInfoTextView?.text = title
        } else {
            unavailableInfoView?.visibility = View.GONE
            unavailableInfoView?.setOnClickListener(null)
        }

        bottomAddCommentHelper?.adjustLeftPart()
        if (showProductListAfterLoad) {
            showProductListAfterLoad = false
            showProductList()
        }
    }

    /**
     * Both layouts are inflated with no parent and then added to the helper's containers. If the
     * helper is null, the views are still looked up but never attached.
     */
    protected open fun initView() {

        containerView = findViewById(R.id.relativelayout_feed_detail_bottom_container)

        val leftContainer =
            layoutInflater.inflate(
                R.layout.feed_detail_bottom_comment_left_btns_layout,
                null,
                false
            )
        bottomAddCommentHelper?.getLeftInteractContainer()?.addView(leftContainer)
        linnearlayoutProduct = leftContainer.findViewById(R.id.linearlayout_product)
        textViewProductCount = leftContainer.findViewById(R.id.textview_pruduct_count)

        val bottomView =
            layoutInflater.inflate(
                R.layout.feed_detail_bottom_comment_layout,
                null,
                false
            )
        bottomAddCommentHelper?.getInteractContainer()?.addView(bottomView)

        imageviewAddLike = bottomView.findViewById<View>(R.id.imageview_add_like) as ThumbUpView<FeedBean>
        imageviewRetweet = bottomView.findViewById(R.id.imageview_retweet)
        linnearlayoutRetweet = bottomView.findViewById(R.id.linearlayout_retweet)
        textviewLikeCount = bottomView.findViewById(R.id.textview_like_count)
        linearlayoutAddLike = bottomView.findViewById(R.id.linearlayout_add_like)

        linearlayoutComment = bottomView.findViewById(R.id.linearlayout_comment)
        textviewCommentCount = bottomView.findViewById(R.id.textview_comment_count)

        linearlayoutCollection = bottomView.findViewById(R.id.linearlayout_feed_collection)
        textviewCollection = bottomView.findViewById(R.id.textview_feed_collection)
        imageViewCollection = bottomView.findViewById(R.id.imageview_feed_collection)
        // Switches the collect label between its collected and not-collected strings each time the
        // collect view reports a change.
        imageViewCollection?.onFeedCollectionListener = FeedCollectBtnView.OnFeedCollectionListener { collectedNew ->
            run {
                if (collectedNew) {
                    textviewCollection?.text = getString(R.string.feed_pgc_video_collected)
                } else {
                    textviewCollection?.text = getString(R.string.feed_pgc_video_collect)
                }
            }
        }
        // This runs only if a subclass has set fwFeedLayout before initView. It places that layout
        // below bottom_add_comment_layout with a 15dp left margin and 10dp top and bottom margins,
        // and hides it.
        fwFeedLayout?.let {
            val fwLayoutParams = it.layoutParams as RelativeLayout.LayoutParams
            fwLayoutParams.addRule(RelativeLayout.BELOW, R.id.bottom_add_comment_layout)
            fwLayoutParams.leftMargin = DensityUtils.dp2px(15f).toInt()
            fwLayoutParams.topMargin = DensityUtils.dp2px(10f).toInt()
            fwLayoutParams.bottomMargin = DensityUtils.dp2px(10f).toInt()
            it.layoutParams = fwLayoutParams
            it.visibility = View.GONE
        }


        // The info banner is inserted as the second child of linearlayout_addcomment_container and
        // stays hidden until a load gives it a title.
        val parentContainerView = findViewById<LinearLayout>(R.id.linearlayout_addcomment_container)
        val item = createIllegalFeedView(parentContainerView)

        unavailableInfoView = item.first
        unavailableInfoTextView = item.second
        unavailableInfoView?.visibility = View.GONE
    }

    /**
     * Both stay null unless a subclass assigns them. fwBtn's selected state decides whether
     * addComment also forwards the post.
     */
    protected var fwFeedLayout: View? = null
    protected var fwBtn: ImageView? = null


    /**
     * Each child is added before its layoutParams are read and cast: addView gives a fresh view
     * params generated by its parent, so the LinearLayout and RelativeLayout casts hold. The text
     * sits 27dp from the left, which clears the 18dp caution icon, and the tinted arrow is pinned
     * to the right edge.
     */
    private fun createIllegalFeedView(containerView: LinearLayout): Pair<View, TextView> {
        val illegalFeedLayout = RelativeLayout(this)
        containerView.addView(illegalFeedLayout, 1)
        var padding = resources.getDimension(R.dimen.base_padding).toInt()
        illegalFeedLayout.setPadding(padding, padding, padding, padding)
        val illegalFeedLp = illegalFeedLayout.layoutParams as LinearLayout.LayoutParams
        illegalFeedLp.width = ViewGroup.LayoutParams.MATCH_PARENT
        illegalFeedLp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        illegalFeedLayout.layoutParams = illegalFeedLp

        val caution = ImageView(this)
        caution.setImageResource(R.drawable.icon_caution)
        caution.scaleType = ImageView.ScaleType.FIT_XY
        illegalFeedLayout.addView(caution)
        val cautionLp = caution.layoutParams as RelativeLayout.LayoutParams
        cautionLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        cautionLp.width = DensityUtils.dp2px(18f).toInt()
        cautionLp.height = DensityUtils.dp2px(16f).toInt()
        caution.layoutParams = cautionLp

        val llMsg = TextView(this)
        illegalFeedLayout.addView(llMsg)
        llMsg.textSize = 14f
        llMsg.setTextColor(resources.getColor(R.color.color_FFFFFF))
        val msgLp = llMsg.layoutParams as RelativeLayout.LayoutParams
        msgLp.leftMargin = DensityUtils.dp2px(27f).toInt()
        msgLp.height = RelativeLayout.LayoutParams.WRAP_CONTENT
        msgLp.width = RelativeLayout.LayoutParams.WRAP_CONTENT
        msgLp.addRule(RelativeLayout.CENTER_VERTICAL)
        llMsg.layoutParams = msgLp


        val llArrow = ImageView(this)
        llArrow.setImageDrawable(ImageUtilsV2.tintDrawable(
            resources.getDrawable(R.drawable.icon_navigation_gray),
            ColorStateList.valueOf(resources.getColor(R.color.color_FFFFFF))
        ))
        llArrow.scaleType = ImageView.ScaleType.FIT_XY
        illegalFeedLayout.addView(llArrow)
        val arrowLp = llArrow.layoutParams as RelativeLayout.LayoutParams
        arrowLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        arrowLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        arrowLp.width = DensityUtils.dp2px(10f).toInt()
        arrowLp.height = DensityUtils.dp2px(16f).toInt()
        llArrow.layoutParams = arrowLp
        ViewTintUtil.setViewtint(illegalFeedLayout)

        // The caller keeps the layout for visibility and clicks and the TextView for the banner
        // text.
        return Pair(illegalFeedLayout, llMsg)

    }

    /**
     * Question posts want the dark style and all other posts want the white style. If the stored
     * style differs, it is replaced and recreate() is called, returning at once. Only when the
     * style already matches does a question post also get the 0F141E status bar color.
     */
    protected fun checkTheme(feedBean: FeedBean) {

        if (feedBean.type == FeedType.QUESTION_TYPE.tag) {
            if (currentThemeStyle != R.style.LorreroThemeDark) {
                currentThemeStyle = R.style.LorreroThemeDark
                recreate()
                return
            }
        }
        if (feedBean.type != FeedType.QUESTION_TYPE.tag) {
            if (currentThemeStyle != R.style.LorreroThemeWhite) {
                currentThemeStyle = R.style.LorreroThemeWhite
                recreate()
                return
            }
        }
        if (feedBean.type == FeedType.QUESTION_TYPE.tag) {
            setStatusBarColor(R.color.color_0F141E)
        }
    }

    /**
     * Adds one to the shown post's reply count, for example 3 becomes 4, and redraws. The passed
     * comment is not read.
     */
    protected fun addCommentCount(commentBean: CommentBean) {

        val commentCount = mFeedBean!!.reply_count + 1

        mFeedBean!!.reply_count = commentCount
        setInteractCount(mFeedBean!!)
    }

    /**
     * Subtracts one from reply_count, for example 4 becomes 3, then redraws; the comment argument
     * is not read.
     */
    fun minusCommentSuccess(commentBean: CommentBean) {
        val commentCount = mFeedBean!!.reply_count - 1
        mFeedBean!!.reply_count = commentCount
        setInteractCount(mFeedBean!!)
    }

    /**
     * Every activity result goes to getSingOriginaPicFile with its request code and data, and
     * whatever that returns is handed to the comment bar's setPic.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val imageFile = UserSession.getSelectPicRPC().getSingOriginaPicFile(requestCode, data)
        bottomAddCommentHelper?.setPic(imageFile)
    }

    /**
     * Falls back to 0 while no post is loaded. The bar reads it through getSourceId.
     */
    val objectId: Int
        get() = mFeedBean?.id ?: 0

    /**
     * Dispatches on view id; the comment row has no action in this class.
     */
    override fun onSlowClick(v: View?) {
        when (v?.id) {
            R.id.linearlayout_comment -> {
            }
            R.id.linearlayout_retweet -> {
                mFeedBean?.let {
                    // A post that is itself a forward is replaced by its fw post, so the retweet
                    // always targets the original. Progress shown here is dismissed by
                    // postFeedPresenter's callbacks.
                    val orig = if (it.isOriginal) it else it.fw!!
                    showProgress("")
                    postFeedPresenter?.forwardFeed(getString(R.string.retweet_feed_text), orig, ArrayList())
                }

            }
            R.id.linearlayout_add_like -> {
                // Delegates to the thumb view so the like listener set in setCLick does the work.
                imageviewAddLike?.callOnClick()
            }
            R.id.imageview_is_reply -> {
                // Toggles the selection that addComment reads to decide whether to forward.
                fwBtn?.isSelected = (!(fwBtn?.isSelected ?: true))
            }
            R.id.linearlayout_feed_collection, R.id.textview_feed_collection -> {
                imageViewCollection?.callOnClick()
            }
            R.id.linearlayout_product -> {
                showProductList()
            }
        }

    }


    /**
     * Posts the post's product list on the "product_simple_list" channel only when there is at
     * least one product. An empty or missing list does nothing.
     */
    public fun showProductList() {
        val productCount = mFeedBean?.products?.size ?: 0
        if (productCount > 0) {
            LiveDataBus.getInstance().getTypedChannel(
                "product_simple_list",
                ProductsEvent::class.java
            ).postValue(ProductsEvent(mFeedBean!!.products))
        }
    }

    /**
     * The helper must exist before initView, because initView adds views into the helper's
     * containers.
     */
    override fun setContentView(view: View) {

        super.setContentView(view)
        bottomAddCommentHelper = FeedDetailBottomHelper(view, this)
        initView()
    }

    private var keyBoardValueAnima: ValueAnimator? = null

    /**
     * Animates the bar's bottom margin from its current value to the keyboard height, or to 0 when
     * hiding, over 300 ms. For example, showing with height 600 from margin 0 animates 0→600. A
     * running animation is cancelled first so two animators never write the same params.
     * bottomAddCommentHelper must be non-null; a null container just returns.
     */
    protected fun commentLayoutAnim(showKeyBoard: Boolean, keyBoardHeight: Int) {
        val lay = bottomAddCommentHelper!!.getContainerLayout() ?: return
        lay.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val viewHeight = lay.measuredHeight
        val layoutParams = lay.layoutParams
        val params = layoutParams as RelativeLayout.LayoutParams
        lay.requestLayout()

        val destination = if (showKeyBoard) keyBoardHeight else 0
        if (keyBoardValueAnima != null) {
            keyBoardValueAnima!!.cancel()
        }
        keyBoardValueAnima = ValueAnimator.ofInt(params.bottomMargin, destination)
        keyBoardValueAnima!!.duration = 300
        keyBoardValueAnima!!.addUpdateListener(CommentAnimUpdateListener(params, lay))
        // start the animation from a background thread via the UI thread
        Thread {
            this@FeedDetailActivity.runOnUiThread(object : Runnable {
                override fun run() {
                    keyBoardValueAnima?.start()
                }
            })
        }.start()

    }

    /**
     * Does nothing without a loaded post. Progress is dismissed by either comment callback. When
     * fwBtn is selected, the comment text is also posted as a forward of this post, except for
     * replies to a comment and posts by the current user.
     */
    fun addComment(addComment: CommentBean, media: String?, mentionList: List<Int>) {
        UserSession.getMainRPC().logFirebaseEvent("post_comment", "detail")
        val feed = mFeedBean ?: return
        showProgress("")
        val commentPresenter = FeedMultiCommentPresenter(object : CommentCallback() {

            override fun onCommentAdded(commentBean: CommentBean?) {
                super.onCommentAdded(commentBean)
                dismissMiddleView()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                dismissMiddleView()
            }
        })
        commentPresenter.addCommentMention(addComment, media, mentionList)
        fwBtn?.let {
            if (it.isSelected) {
                if (bottomAddCommentHelper?.getReplyComment() != null) {
                    return

                }
                if (feed.user.isMe) {
                    return
                }
                // This forward is made with a null callback, so neither the progress dismissal nor
                // the toasts from postFeedPresenter apply to it.
                val forwardPresenter = PostFeedPresenter(null)
                forwardPresenter.forwardFeed(addComment.message, feed, mentionList)
            }

        }

    }

    protected var unavailableInfoView: View? = null
    protected var unavailableInfoTextView: TextView? = null


    /**
     * Mirrors window focus and starts as true before the first focus change.
     */
    protected var isFront: Boolean = true

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        isFront = hasFocus
    }

    /**
     * The post detail's comment bar: the comment goes on the shown post (FEED_COMMENT, its id and
     * its author), the products button shows the post's product count, and the bar follows the
     * keyboard up and down.
     */
    class FeedDetailBottomHelper(view: View, private val detailActivity: FeedDetailActivity) :
        BottomAddCommentBar(view, detailActivity) {

        override fun getTargetId(): Int {
            return CommentType.FEED_COMMENT.tag
        }

        override fun getSourceId(): Int {
            return detailActivity.objectId
        }

        override fun getSourceType(): Int {
            // Returns the post author's user id, or 0 when no post or user is loaded.
            return detailActivity.mFeedBean?.user?.id ?: 0
        }

        override fun submitComment(comment: CommentBean, picPath: String?, mentionUserids: List<Int>) {
            detailActivity.addComment(comment, picPath, mentionUserids)
        }

        override fun getGoodsCount(): Int {
            // the bar's constructor asks before detailActivity is set
            return (detailActivity as FeedDetailActivity?)?.mFeedBean?.products?.size ?: 0
        }

        override fun getGoodsLabel(): TextView? {
            // textViewProductCount is set in initView, which runs after the helper is built, so
            // this can return null early on.
            return (detailActivity as FeedDetailActivity?)?.textViewProductCount
        }

        override fun onKeyboardShow(height: Int) {
            super.onKeyboardShow(height)
            // Raises the bar by the keyboard height after the base class handles the event.
            detailActivity.commentLayoutAnim(true, height)
        }

        override fun onKeyboardHide(height: Int) {
            super.onKeyboardHide(height)
            // The height argument is passed along, but commentLayoutAnim ignores it when hiding
            // and animates to 0.
            detailActivity.commentLayoutAnim(false, height)
        }
    }

    /**
     * Moves the comment bar up by the animated value (its bottom margin).
     */
    class CommentAnimUpdateListener(
        private val params: RelativeLayout.LayoutParams,
        private val layout: View
    ) : ValueAnimator.AnimatorUpdateListener {
        /**
         * The value is an Int because the animator is built with ofInt. Assigning layoutParams
         * again on each frame is what requests a new layout; changing the margin alone would not.
         */
        override fun onAnimationUpdate(animation: ValueAnimator) {
            params.bottomMargin = animation.animatedValue as Int
            layout.layoutParams = params
        }
    }
}
