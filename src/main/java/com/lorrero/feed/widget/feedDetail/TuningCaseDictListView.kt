/*
 * A full-screen panel that slides in to list a feed's tuning case. Rows appear in this order: a
 * header with the owner's avatar, car name and total cost; a section title; a synthetic total row;
 * one row per tuning part; one row per question; and, when present, a product section. setFeed
 * builds these item objects and hands them to a CommonRVAdapterV2, which picks a view holder by
 * each item's class. show and dismiss attach, animate and detach the view, sharing thisViewParent
 * so a detached panel can be re-added. Part and question clicks go through each holder's weak
 * reference to myContentClickListener, which forwards them to onContentClickListener and then
 * dismisses.
 */
package com.lorrero.feed.widget.feedDetail

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.feed.FeedCaseBean
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.util.StringUtils
import com.lorrero.base.utils.AnimationUtil
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.MiddleView
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.feed.R
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailProductVH
import com.lorrero.feed.ui.feed.detail.holder.tuning_case.FeedDetailTuningTitleVH
import app.context.AppContextHolder
import app.feedtype.FeedType2
import java.lang.ref.WeakReference

/**
 * Serves as its own GestureDetector listener, so a rightward fling or a still tap anywhere it
 * receives touches closes the panel.
 */
class TuningCaseDictListView : FrameLayout, MiddleView.RetryListener, GestureDetector.OnGestureListener {
    private lateinit var containerView: View

    /**
     * The two full constructors each call init, and the shorter ones delegate to the
     * three-argument one, so init runs once per instance.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    private var gestureDetector: GestureDetector? = null
    /**
     * Minimum rightward x travel, in pixels, between the start and end of a fling for onFling to
     * dismiss.
     */
    protected val FLIP_DISTANCE = 50f
    /**
     * Raw screen coordinates of the last down event, written by onDown and compared in
     * onSingleTapUp. The -100 start lies off screen.
     */
    private var clickX: Float = -100f
    private var clickY: Float = -100f
    /**
     * Public receiver of row clicks, set by the host and cleared in close.
     */
    var onContentClickListener: OnContentClickListener? = null

    @SuppressLint("CheckResult")
    fun init(context: Context) {

        // The layout must be inflated before initView, because initView looks up the RecyclerView
        // inside containerView.
        containerView = LayoutInflater.from(context).inflate(R.layout.tuning_case_dict_layout, this, true)

        gestureDetector = GestureDetector(this)

        initView(context)
        initLiveData(context)

    }

    /**
     * Drops the gesture detector and both listeners. After this, the null-safe calls in
     * onTouchEvent and onSlowClick do nothing.
     */
    private fun close() {
        gestureDetector = null
        myContentClickListener = null
        onContentClickListener = null
    }

    private fun initLiveData(context: Context) {
        // If no lifecycle owner can be found from the context, no observer is added and close
        // never runs.
        AppUtils.findContextLifeOwner(context)?.lifecycle?.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun destory(owner: LifecycleOwner) {
                close()
            }
        })
    }

    /**
     * Built once in initView. Each setFeed that gets past its early returns replaces the adapter's
     * data.
     */
    private var mAdapter: CommonRVAdapterV2? = null

    @SuppressLint("CheckResult")
    private fun initView(context: Context) {


        containerView.findViewById<RecyclerView>(R.id.recyclerView_tuning_case_dict).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // Each addItemType maps one item class to a holder creator, so every object setFeed puts
        // in the list must be one of these five classes.
        mAdapter = CommonRVAdapterV2.newBuilder(context)
            .addItemType(
                TuningTitleVH.TuningTitleItem::class.java,
                object : CommonRVAdapterV2.ViewHolderCreator() {
                    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                        return TuningTitleVH(parent, layoutInflater)
                    }
                })
            .addItemType(
                TuningPartVH.TuningPartItem::class.java,
                object : CommonRVAdapterV2.ViewHolderCreator() {
                    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                        return TuningPartVH(parent, layoutInflater).apply {
                            // Holders get the internal wrapper, not onContentClickListener, so
                            // every part or question click also dismisses the panel.
                            setOnContentClickListener(myContentClickListener)
                        }
                    }
                })
            .addItemType(
                FeedDetailProductVH.ProductItem::class.java,
                object : CommonRVAdapterV2.ViewHolderCreator() {
                    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                        return FeedDetailProductVH(parent, layoutInflater)
                    }
                })
            .addItemType(
                FeedDetailTuningTitleVH.TuningTitleBean::class.java,
                object : CommonRVAdapterV2.ViewHolderCreator() {
                    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                        return FeedDetailTuningTitleVH(parent, layoutInflater)
                    }
                })
            .addItemType(TuningQuestionVH.TuningQuestionItem::class.java,
                object : CommonRVAdapterV2.ViewHolderCreator() {
                    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                        return TuningQuestionVH(parent, layoutInflater).apply {
                            setOnContentClickListener(myContentClickListener)
                        }
                    }

                }
            )
            .setBottomFootHeight(0)
            .setShowFootView(false)
            .build()
        containerView.findViewById<RecyclerView>(R.id.recyclerView_tuning_case_dict).adapter = mAdapter
    }

    interface OnContentClickListener {
        fun onTuningQuestionClicked(tuningQuestion: FeedCaseBean.QuestionBean)
        fun onTuningPartClicked(tuningPart: FeedCaseBean.TuningPartBean)
    }

    /**
     * Wrapper passed to the holders. It forwards each click to the public listener when one is
     * set, then calls dismiss.
     */
    private var myContentClickListener: OnContentClickListener? = object : OnContentClickListener {
        override fun onTuningPartClicked(tuningPart: FeedCaseBean.TuningPartBean) {
            onContentClickListener?.onTuningPartClicked(tuningPart)
            dismiss()
        }

        override fun onTuningQuestionClicked(tuningQuestion: FeedCaseBean.QuestionBean) {
            onContentClickListener?.onTuningQuestionClicked(tuningQuestion)
            dismiss()
        }

    }

    class TuningTitleVH(parent: ViewGroup, layoutInflater: LayoutInflater) :
        CommonViewHolder<TuningTitleVH.TuningTitleItem>(
            layoutInflater
                .inflate(
                    R.layout.tuning_case_dict_head_layout,
                    parent, false
                )
        ) {
        /**
         * Works out display strings once, at construction. A totalCost of 0 or less shows "--",
         * and a positive one shows "¥" followed by getTotalCostStr(). With no car_tuning_example,
         * both strings stay empty.
         */
        class TuningTitleItem(feed: FeedBean) {
            var totalCostStr: String = ""

            var tuningCarName = ""
            var feedBean: FeedBean? = feed

            init {
                feed.car_tuning_example?.let {
                    tuningCarName = it.car?.name ?: ""
                    totalCostStr =
                        if (it.totalCost <= 0) "--" else "¥${it.getTotalCostStr()}"
                }
            }
        }

        override fun bindView(t: TuningTitleItem) {
            super.bindView(t)
            itemView.findViewById<UserSimpleDraweeView>(R.id.user_avator_in_tuning_dict).setUser(t.feedBean?.user)
            itemView.findViewById<TextView>(R.id.text_tuning_total_cost).text = t.totalCostStr
            itemView.findViewById<TextView>(R.id.textview_car_name).text = t.tuningCarName
        }

    }

    /**
     * Uses the same row layout as TuningPartVH. Questions carry no cost, so its init hides the
     * cost text and the divider.
     */
    class TuningQuestionVH(parent: ViewGroup, layoutInflater: LayoutInflater) :
        CommonViewHolder<TuningQuestionVH.TuningQuestionItem>(
            layoutInflater
                .inflate(
                    R.layout.tuning_case_dict_content_layout,
                    parent, false
                )
        ), OnSlowClickListener {
        /**
         * Weak, so a holder alone does not keep the panel's listener alive.
         */
        private var onClickListenerReference: WeakReference<OnContentClickListener>? = null

        /**
         * Both OnSlowClickListener and the class hierarchy supply onClick, so the interface's
         * version is named explicitly.
         */
        override fun onClick(v: View?) {
            super<OnSlowClickListener>.onClick(v)
        }
        class TuningQuestionItem(var question: FeedCaseBean.QuestionBean)

        init {
            itemView.findViewById<TextView>(R.id.textview_tuning_part_cost).visibility = View.INVISIBLE
            itemView.findViewById<View>(R.id.view_middle_divide).visibility = View.INVISIBLE
            itemView.setOnClickListener(this)
            /**
             * Caps the name width at two fifths of the screen using integer math. For example,
             * 1080 / 5 = 216, times 2 gives 432 px.
             */
            itemView.findViewById<TextView>(R.id.textview_tuning_part_name).maxWidth = ScreenUtils.getScreenWidth(itemView.context) / 5 * 2
        }

        /**
         * If the reference was never set or has been cleared, the click is ignored. getObject()
         * returns the item last bound.
         */
        override fun onSlowClick(v: View?) {
            onClickListenerReference?.let {
                it.get()?.apply {
                    onTuningQuestionClicked(getObject().question)
                }
            }
        }

        /**
         * Only the first non-null listener is kept, and later calls are ignored.
         */
        fun setOnContentClickListener(onClickListener: OnContentClickListener?) {
            if (this.onClickListenerReference == null) {
                onClickListener?.let {
                    onClickListenerReference = WeakReference(it)
                }
            }
        }

        override fun bindView(t: TuningQuestionItem) {
            super.bindView(t)
            itemView.findViewById<TextView>(R.id.textview_tuning_part_name).text = t.question.question
        }

    }

    class TuningPartVH(parent: ViewGroup, layoutInflater: LayoutInflater) :
        CommonViewHolder<TuningPartVH.TuningPartItem>(
            layoutInflater
                .inflate(
                    R.layout.tuning_case_dict_content_layout,
                    parent, false
                )
        ), OnSlowClickListener {

        /**
         * The part name gets the value of a content entry named "brand" appended, and the last
         * such entry wins. For example, name "Wheels" with brand "X" gives "Wheels (X)". A cost of
         * 0 or less leaves costStr empty.
         */
        class TuningPartItem(tuningPart: FeedCaseBean.TuningPartBean) {
            var costStr: String = ""
            var tuningPartBean: FeedCaseBean.TuningPartBean
            var partName = ""

            init {
                tuningPartBean = tuningPart
                var brand = ""
                tuningPart.content.forEach {
                    if (it.name == "brand") {
                        brand = it.value
                    }
                }
                if (brand.isNotEmpty()) {
                    partName = "${tuningPart.name} ($brand)"
                } else {
                    partName = tuningPart.name
                }

                if (tuningPart.cost <= 0) {
                    costStr = ""
                } else {
                    // The text is the resource prefix, a full-width colon, then the cost formatted
                    // by StringUtils.
                    costStr = "${AppContextHolder.getContext().resources.getString(R.string.dollar_str)}：${StringUtils.getCostString(tuningPart.cost)}"
                }
            }
        }

        override fun onClick(v: View?) {
            super<OnSlowClickListener>.onClick(v)
        }

        private var onClickListenerReference: WeakReference<OnContentClickListener>? = null

        override fun onSlowClick(v: View?) {
            onClickListenerReference?.let {
                it.get()?.apply {
                    this.onTuningPartClicked(getObject().tuningPartBean)
                }
            }
        }

        /**
         * Same first-wins rule as in TuningQuestionVH.
         */
        fun setOnContentClickListener(onClickListener: OnContentClickListener?) {
            if (this.onClickListenerReference == null) {
                onClickListener?.let {
                    onClickListenerReference = WeakReference(it)
                }
            }
        }

        /**
         * Runs after the property initializers declared above it, in declaration order.
         */
        init {
            itemView.setOnClickListener(this)
            itemView.findViewById<TextView>(R.id.textview_tuning_part_name).maxWidth = ScreenUtils.getScreenWidth(itemView.context) / 5 * 2
        }

        override fun bindView(t: TuningPartItem) {
            super.bindView(t)
            itemView.findViewById<TextView>(R.id.textview_tuning_part_cost).text = t.costStr
            itemView.findViewById<TextView>(R.id.textview_tuning_part_name).text = t.partName
            // Both branches set visibility because recycled holders keep the state of their
            // previous item.
            if (t.costStr.isNullOrEmpty()) {
                itemView.findViewById<View>(R.id.view_middle_divide).visibility = View.INVISIBLE
            } else {
                itemView.findViewById<View>(R.id.view_middle_divide).visibility = View.VISIBLE
            }
        }

    }

    override fun retry() {
    }

    /**
     * When already attached, it remembers the current parent. When detached, it re-adds itself to
     * the parent recorded by an earlier show or dismiss.
     */
    fun show() {
        if (parent != null) {
            thisViewParent = this.parent
        } else {
            (thisViewParent as ViewGroup).addView(this)
        }

        // Reset after attaching so the view is full size again, undoing the zero width that
        // dismiss sets.
        val layoutParam = layoutParams
        layoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParam.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams = layoutParam
        AnimationUtil.rightIn(this@TuningCaseDictListView)

        AppUtils.hideKeyBoard(this@TuningCaseDictListView, context)
    }

    /**
     * Starts the exit animation, then after 500 ms collapses the width and detaches. The parent is
     * recorded first so show can re-attach.
     */
    fun dismiss() {
        AnimationUtil.rightOut(this)
        postDelayed({
            layoutParams = layoutParams.apply {
                width = 0
            }
            // A second dismiss in quick succession, such as a fling followed by a tap, finds the
            // parent already null and skips the removal.
            if (parent != null) {
                thisViewParent = this@TuningCaseDictListView.parent
                (parent as ViewGroup).removeView(this@TuningCaseDictListView)
            }
        }, 500)
    }

    /**
     * Parent shared by show and dismiss, used to re-attach the panel after it was removed.
     */
    private var thisViewParent: ViewParent? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Sent on every event, so scrolling ancestors do not take over gestures that start on the
        // panel.
        parent?.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Always returns true so the rest of each gesture keeps arriving here and reaching the
     * detector.
     */
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        parent?.requestDisallowInterceptTouchEvent(true);//关键信息，要求父视图令系统不能拦截触摸事件（每次）
        gestureDetector?.onTouchEvent(e)
        super.onTouchEvent(e)
        return true
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onDown(e: MotionEvent): Boolean {
        clickX = e.rawX
        clickY = e.rawY
        return true
    }

    /**
     * Only rightward movement counts, and velocity is not checked. For example, a start x of 100
     * and an end x of 170 give 70 > 50, which dismisses.
     */
    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (e2.x - e1.x > FLIP_DISTANCE) {
            dismiss()
            return true
        }
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    /**
     * Dismisses only if the up event lands within 5 px of the down event on both axes. For
     * example, down at (200,300) and up at (203,302) closes the panel.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        if (Math.abs(e.rawX - clickX) < 5 && Math.abs(e.rawY - clickY) < 5) {
            dismiss()
            return true
        }
        return false
    }

    override fun onLongPress(e: MotionEvent?) {
    }


    private var mFeed: FeedBean? = null

    @SuppressLint("CheckResult")
    fun setFeed(feed: FeedBean) {
        // A feed with the same id as the current one is skipped, so the list is not rebuilt for
        // it.
        if (mFeed?.id == feed.id) {
            return
        }
        mFeed = feed
        val beans = arrayListOf<Any>()

        beans.add(TuningTitleVH.TuningTitleItem(feed))

        // A fixed section title placed above the tuning rows.
        beans.add(FeedDetailTuningTitleVH.TuningTitleBean("改装目录"))


        // With no tuning example, the method returns here before resetData, leaving the adapter's
        // current items in place even though mFeed has changed.
        feed.car_tuning_example?.also {
            // 总计
            val totalCost = FeedCaseBean.TuningPartBean()
            // The total row is a new TuningPartBean whose content is the car info list, so a
            // "brand" entry there is appended to its name like a part's brand.
            totalCost.apply {
                name = resources.getString(R.string.tuning_total_text)
                content = it.car_info?.info ?: arrayListOf()
            }

            beans.add(TuningPartVH.TuningPartItem(totalCost))

            it.tuning_parts.forEach { tuningPart ->
                beans.add(TuningPartVH.TuningPartItem(tuningPart))
            }
            it.questions.forEach { question ->
                beans.add(TuningQuestionVH.TuningQuestionItem(question))
            }
        } ?: return


        // The product section title is added only when there is at least one product.
        if (!feed.products.isNullOrEmpty()) {
            beans.add(FeedDetailTuningTitleVH.TuningTitleBean("商品"))
        }
        feed.products.forEach { productBean ->
            beans.add(
                FeedDetailProductVH.ProductItem(
                    productBean,
                    FeedType2.DETAIL_PRODUCT_TYPE
                )
            )
        }
        // Replaces all adapter data with the list built above, in the order the items were added.
        mAdapter?.resetData(beans.toTypedArray())
    }
}
