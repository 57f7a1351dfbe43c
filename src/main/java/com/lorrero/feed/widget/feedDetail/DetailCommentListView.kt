/*
 * Builds a vertical comment section entirely in code, stacking a bold title, an empty-state
 * placeholder, a tap-to-comment row, a container of comment rows and a "view more" button in that
 * order. init creates these children once. It reads the activity theme first, because every child
 * picks its colours from isBlackBackgroundStyle while it is being built. Callers then supply data
 * through addCommentList, which fills the container with at most SHOW_COMMENT_COUNT rows, and
 * through setCommentCount, which updates the title and shows the "view more" button only when the
 * total is larger than that cap. Taps are forwarded to two nullable listener fields, which are
 * cleared when a LifecycleOwner context is destroyed.
 */
package com.lorrero.feed.widget.feedDetail

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.lorrero.base.entity.comment.CommentBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.ui.comment.MultiCommentAdapter
import com.lorrero.base.ui.comment.holder.DetailCommentVH
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.feed.R
import com.keven.ripple.ripple.RippleCreator
import session.UserSession
import com.lorrero.base.ui.comment.holder.typeEnum.DetailCommentType

class DetailCommentListView : LinearLayout {

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    @RequiresApi(21)
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Holds the section title; setCommentCount appends the total count to it when that count is
     * positive.
     */
    lateinit var commentTitle: TextView
    //评论为空 显示的布局
    lateinit var noCommetView: View
    //空评论情况下 显示的文案
    lateinit var noCommentTextView: TextView
    //评论布局
    lateinit var addCommentView: View
    //评论列表布局
    lateinit var commentListLayout: LinearLayout
    //查看更多布局
    lateinit var viewMore: TextView

    /**
     * Receives taps on the "view more" button and is set to null by close on ON_DESTROY.
     */
    var onCommentListViewClickListener: OnCommentListViewClickListener? = null
    /**
     * The add-comment row reads this field on every tap. addCommentList instead hands each comment
     * row the value this field has at build time, so assign it before binding data.
     */
    var onCommentClickListener: MultiCommentAdapter.OnCommentClickListener? = null

    /**
     * Set to true when the hosting activity uses the dark theme. It is decided once in init before
     * any child is built, so changing it afterwards recolours nothing.
     */
    var isBlackBackgroundStyle: Boolean = false

    init {
        init(context)
    }

    /**
     * Runs from the init block, so every lateinit field is assigned before any public method can
     * be called. Children are added in a fixed order, which is also their order on screen.
     */
    fun init(context: Context) {
        var baseActivity = AppUtils.findContextBaseActivity(context)
        // When no base activity can be found from the context, the light style stays in effect.
        if (baseActivity != null) {
            isBlackBackgroundStyle = baseActivity.themeStyle == R.style.LorreroThemeDark
        }
        orientation = VERTICAL
        commentTitle = TextView(context)
        addView(commentTitle)
        commentTitle.text = resources.getString(R.string.comment_title_in_detail)
        commentTitle.textSize = 14f
        commentTitle.setTypeface(Typeface.DEFAULT_BOLD)
        if (isBlackBackgroundStyle) {
            commentTitle.setTextColor(resources.getColor(R.color.color_FFFFFF))
        } else {
            commentTitle.setTextColor(resources.getColor(R.color.color_333333))
        }
        commentTitle.setPadding(
            resources.getDimension(R.dimen.base_padding).toInt(),
            DensityUtils.dp2px(14f).toInt(),
            resources.getDimension(R.dimen.base_padding).toInt(),
            DensityUtils.dp2px(14f).toInt()
        )
        // Layout params are read only after addView, because the parent supplies default
        // LinearLayout params at that point; before it, a freshly created view has none.
        var params = commentTitle.layoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        commentTitle.layoutParams = params
        noCommetView = createNoMentionIcon()
        addView(noCommetView)
        params = noCommetView.layoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        noCommetView.layoutParams = params
        // Stays hidden until addCommentList receives a null or empty list.
        noCommetView.visibility = View.GONE
        addCommentView = createAddCommentLayout()
        addView(addCommentView)
        params = addCommentView.layoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        addCommentView.layoutParams = params
        addCommentView.setOnClickListener(object : OnSlowClickListener {
            override fun onSlowClick(v: View?) {
                // Reports the tap through the comment listener with no comment and position -1.
                onCommentClickListener?.onCommentClick(v, null, -1)
            }
        })
        commentListLayout = LinearLayout(context)
        addView(commentListLayout)
        commentListLayout.orientation = VERTICAL
        commentListLayout.gravity = Gravity.CENTER_HORIZONTAL
        params = commentListLayout.layoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        commentListLayout.layoutParams = params
        viewMore = TextView(context)
        viewMore.gravity = Gravity.CENTER
        addView(viewMore)
        viewMore.setPadding(
            viewMore.paddingLeft,
            DensityUtils.dp2px(14f).toInt(), viewMore.paddingRight,
            DensityUtils.dp2px(14f).toInt()
        )
        viewMore.text
        viewMore.textSize = 14f
        viewMore.setTypeface(Typeface.DEFAULT_BOLD)
        params = viewMore.layoutParams as LayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // A height of 0 keeps the button in the hierarchy but invisible until setCommentCount
        // finds more comments than SHOW_COMMENT_COUNT.
        params.height = 0
        viewMore.layoutParams = params
        viewMore.setOnClickListener(object : OnSlowClickListener {
            override fun onSlowClick(v: View?) {
                onCommentListViewClickListener?.onViewMoreClicked(v)
            }
        })
        // The ripple's normal colour follows the theme flag, and the placeholder circle and the
        // add-comment hint use the same pair of colours.
        var mColorId = R.color.color_FAFAFA
        if (isBlackBackgroundStyle) {
            mColorId = R.color.color_26FFFFFF
            viewMore.setTextColor(resources.getColor(R.color.color_FFFFFF))
        } else {
            viewMore.setTextColor(resources.getColor(R.color.color_80B1EA))
        }
        RippleCreator.Builder(context)
            .normalColor(mColorId)
            .radius(22)
            .rippleColor(R.color.color_4D000000)
            .pressedColor(R.color.black_item_select)
            .build().applyTo(viewMore)
        initLiveData()
    }

    /**
     * Builds the empty-state placeholder, a 75dp square with a ripple background holding a 25x22dp
     * icon, with the tip text 10dp below it. It also assigns noCommentTextView as a side effect,
     * and setNoCommentTips depends on that.
     */
    private fun createNoMentionIcon(): View {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER_HORIZONTAL

        val layout1 = LinearLayout(context)
        layout1.gravity = Gravity.CENTER
        layout1.orientation = LinearLayout.VERTICAL

        var mColorId = R.color.color_FAFAFA
        if (isBlackBackgroundStyle) {
            mColorId = R.color.color_26FFFFFF
        }
        RippleCreator.Builder(context)
            .normalColor(mColorId)
            .radius(38)
            .build().applyTo(layout1)

        val imageview = ImageView(context)
        layout1.addView(imageview)
        imageview.setImageResource(R.drawable.icon_no_comment)
        var params = imageview.layoutParams
        params.width = DensityUtils.dp2px(25f).toInt()
        params.height = DensityUtils.dp2px(22f).toInt()
        imageview.layoutParams = params

        layout.addView(layout1)
        params = layout1.layoutParams
        params.width = DensityUtils.dp2px(75f).toInt()
        params.height = DensityUtils.dp2px(75f).toInt()
        layout1.layoutParams = params

        noCommentTextView = TextView(context)
        noCommentTextView.gravity = Gravity.CENTER_HORIZONTAL
        noCommentTextView.text = resources.getString(R.string.no_comment_tips)
        if (isBlackBackgroundStyle) {
            noCommentTextView.setTextColor(resources.getColor(R.color.color_FFFFFF))
        } else {
            noCommentTextView.setTextColor(resources.getColor(R.color.color_B8B8B8))
        }
        noCommentTextView.textSize = 12f
        layout.addView(noCommentTextView)
        val layoutParams = noCommentTextView.layoutParams as LayoutParams
        layoutParams.topMargin = DensityUtils.dp2px(10f).toInt()
        noCommentTextView.layoutParams = layoutParams
        return layout
    }

    /**
     * Builds the tap-to-comment row: the current user's circular avatar at 30dp, followed by a
     * hint text that fills the rest of the width over a rounded ripple background.
     */
    private fun createAddCommentLayout(): View {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER_VERTICAL
        layout.setPadding(
            resources.getDimension(R.dimen.base_padding).toInt(),
            DensityUtils.dp2px(14f).toInt(),
            resources.getDimension(R.dimen.base_padding).toInt(),
            DensityUtils.dp2px(14f).toInt()
        )

        val imageview = LoadUriSimpleDraweeView(context)
        layout.addView(imageview)
        imageview.setCircle()
        var params = imageview.layoutParams
        params.width = DensityUtils.dp2px(30f).toInt()
        params.height = DensityUtils.dp2px(30f).toInt()
        imageview.layoutParams = params
        // The avatar is read from the session only once, at construction, so later changes to the
        // current user are not reflected here.
        imageview.setImageSize320Webp(UserSession.getInstance().getCurrentUser().avatar)

        val textView = TextView(context)
        layout.addView(textView)
        textView.setPadding(
            DensityUtils.dp2px(14f).toInt(),
            DensityUtils.dp2px(6f).toInt(),
            DensityUtils.dp2px(14f).toInt(),
            DensityUtils.dp2px(6f).toInt()
        )

        var mColorId = R.color.color_FAFAFA
        if (isBlackBackgroundStyle) {
            mColorId = R.color.color_26FFFFFF
        }
        RippleCreator.Builder(context)
            .radius(15)
            .normalColor(mColorId)
            .build().applyTo(textView)
        params = textView.layoutParams
        // Casts in place so that the margin fields can be set, since the parent is a LinearLayout.
        params as LinearLayout.LayoutParams
        params.leftMargin = DensityUtils.dp2px(10f).toInt()
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        textView.layoutParams = params
        if (isBlackBackgroundStyle) {
            textView.setTextColor(resources.getColor(R.color.color_FFFFFF))
        } else {
            textView.setTextColor(resources.getColor(R.color.color_999999))
        }
        textView.textSize = 13f
        textView.text = resources.getString(R.string.to_add_comment_tips_in_feed_detail)
        return layout
    }

    /**
     * Registers only when the context itself is a LifecycleOwner. With any other context, no
     * observer is added and the listeners stay set until they are replaced.
     */
    private fun initLiveData() {
        if (context is LifecycleOwner) {
            (context as LifecycleOwner).lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun destory(lifecycleOwner: LifecycleOwner) {
                    close()
                }
            })
        }
    }

    /**
     * Drops both listeners so that the view no longer references them after its owner is
     * destroyed; taps after this point reach nobody.
     */
    private fun close() {
        onCommentListViewClickListener = null
        onCommentClickListener = null
    }

    /**
     * 数据绑定
     * @list 需要显示的评论数据
     */
    fun addCommentList(list: MutableList<CommentBean>?) {
        // Clearing first makes each call replace the previous rows instead of appending to them.
        commentListLayout.removeAllViews()
        // A null list is handled the same way as an empty one.
        if (list == null || list.isEmpty()) {
            //显示占位图
            noCommetView.visibility = View.VISIBLE
            commentListLayout.visibility = View.GONE
        } else {
            //显示列表
            noCommetView.visibility = View.GONE
            commentListLayout.visibility = View.VISIBLE
            //添加分割线
            val view = View(context)
            if (isBlackBackgroundStyle) {
                view.setBackgroundResource(R.color.color_10FFFFFF)
            } else {
                view.setBackgroundResource(R.color.color_D8D8D8)
            }
            commentListLayout.addView(view)
            val params = view.layoutParams
            params as LinearLayout.LayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The divider above the first row is one pixel high, not one dp.
            params.height = 1
            view.layoutParams = params

            val inflater = LayoutInflater.from(context)
            var index = 0
            for (bean in list) {
                val detailCommentBaseBean =
                    DetailCommentVH.CommentItemBean(bean, DetailCommentType.DETAIL_COMMENT_TYPE)
                // Each row gets a fresh DetailCommentVH inflated against this view, and no holders
                // are reused between calls.
                val dCommentVH = DetailCommentVH(this, inflater)
                if (isBlackBackgroundStyle) {
                    dCommentVH.applyBlackStyle()
                }
                // Each row's separator is indented on the right by base_padding and hidden on the
                // last visible row, which is the list's final item or the row at the cap. For a
                // list of 3, rows 0 and 1 keep their separator and row 2 loses it.
                val sparator = dCommentVH.itemView.findViewById<View>(R.id.view_separator)
                val layoutParams = sparator.layoutParams as LinearLayout.LayoutParams
                layoutParams.rightMargin =
                    resources.getDimension(R.dimen.base_padding).toInt()
                sparator.layoutParams = layoutParams
                dCommentVH.setCommentListener(onCommentClickListener)
                dCommentVH.setBaseItemBean(detailCommentBaseBean)
                commentListLayout.addView(dCommentVH.itemView)
                if (index == list.size - 1) {
                    sparator.visibility = View.GONE
                }
                // index starts at 0 and the break comes after the add, so at most
                // SHOW_COMMENT_COUNT rows appear: with 6, a list of 10 shows 6 rows.
                if (index == SHOW_COMMENT_COUNT - 1) {
                    sparator.visibility = View.GONE
                    break
                } else {
                    index++
                }
            }
        }
        // postInvalidate schedules the redraw through the message queue instead of invalidating
        // right away.
        postInvalidate()
    }

    /**
     * 设置评论数量，调整查看更多显示内容和显示状态
     */
    fun setCommentCount(commentCount: Int) {
        // With 10 comments the title becomes the title string followed by " 10"; with 0 or a
        // negative count it is the bare title.
        if (commentCount > 0) {
            commentTitle.text =
                resources.getString(R.string.comment_title_in_detail) + " " + commentCount
        } else {
            commentTitle.text = resources.getString(R.string.comment_title_in_detail)
        }

        var params = viewMore.layoutParams
        params as LinearLayout.LayoutParams
        var margin = 0
        // The button shows only when the total exceeds the number of rows that addCommentList can
        // show. With the cap at 6, a count of 10 gives a wrap-content button with base_padding
        // margins and text formatted with 10. A count of 6 collapses it to height 0 with 5dp
        // margins.
        if (commentCount > SHOW_COMMENT_COUNT) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            margin = resources.getDimension(R.dimen.base_padding).toInt()
            viewMore.text = resources.getString(R.string.view_all_comment_text, commentCount)
        } else {
            params.height = 0
            margin = DensityUtils.dp2px(5f).toInt()
        }
        params.leftMargin = margin
        params.rightMargin = margin
        params.topMargin = margin
        params.bottomMargin = margin
        viewMore.layoutParams = params
        postInvalidate()
    }

    /**
     * Replaces the placeholder tip that was set during construction.
     */
    fun setNoCommentTips(text: String) {
        noCommentTextView.text = text
    }

    fun setUser(user: User) {
        // Hides the add-comment row when user.isMe() is true and shows it otherwise.
        showCommemtInput(!user.isMe())
    }

    fun showCommemtInput(isShow: Boolean) {
        if (isShow) {
            addCommentView.visibility = View.VISIBLE
        } else {
            addCommentView.visibility = View.GONE
        }
    }

    fun showCommentTitle(isShow: Boolean) {
        if (isShow) {
            commentTitle.visibility = View.VISIBLE
        } else {
            commentTitle.visibility = View.GONE
        }
    }

    /**
     * Implemented by the host to react to taps on the "view more" button.
     */
    interface OnCommentListViewClickListener {
        fun onViewMoreClicked(view: View?)
    }

    companion object {
        /**
         * Acts both as the cap on rows added by addCommentList and as the threshold
         * setCommentCount compares against. It lives in the companion object and is mutable, so
         * changing it affects every instance, though only on each one's next call.
         */
        var SHOW_COMMENT_COUNT = 6
    }

}
