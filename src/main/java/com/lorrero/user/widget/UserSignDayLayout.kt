/*
 * Renders a user's sign-in and score summary as a vertical column, headed by a circular avatar
 * that `init` creates once as child 0. `setScoreBean` is the entry point: it clears every child
 * after the avatar and rebuilds the rest from a `UserScoreBean`. When the bean has sign-in scores,
 * it builds a row of day cells, a "gain score" section with car-certification and daily sign-in
 * items, dividers and a record title. With no sign-in scores, it shows the nickname, the level, a
 * link to the score detail screen and a tips layout instead.
 */
package com.lorrero.user.widget

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import app.context.AppContextHolder
import app.user.UserManager
import com.lorrero.base.entity.car.enumType.AddGarageType
import com.lorrero.base.entity.user.UserScoreBean
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.user.R
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.keven.ripple.ripple.RippleCreator

/**
 * Every constructor path reaches `init`: the short ones pass `null` attrs and a 0 style, so the
 * avatar and item width are always set up before `setScoreBean` can run.
 */
class UserSignDayLayout : LinearLayout {
    /**
     * Width of each day cell in pixels, as 96/750 of the screen width; on a 1080 px screen that is
     * 138.24, truncated to 138 when applied.
     */
    var itemWidth: Float = 0f
    lateinit var userSimpleDraweeView: UserSimpleDraweeView
    /**
     * Held so that `addSignProgressLayout` can remove the previous row before adding a new one.
     */
    var signContainer: LinearLayout? = null
    var gainScoreContainer: LinearLayout? = null
    lateinit var layoutInflater: LayoutInflater
    /**
     * Last bean drawn; only its user id is read, to skip rebuilding for the same user.
     */
    var mUserScoreBean : UserScoreBean? = null

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context,attrs)
    }

    /**
     * Only callable on API 21 and up, because the four-argument `LinearLayout` constructor needs
     * it.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context,attrs)
    }

    /**
     * Adds the avatar as the first child; `setScoreBean` keeps child 0 and discards the rest, so
     * nothing may be added before it.
     */
    fun init(context: Context, attrs: AttributeSet?) {
        itemWidth = (ScreenUtils.getScreenWidth(context).toFloat() * 96 / 750)
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        userSimpleDraweeView = UserSimpleDraweeView(context)
        addView(userSimpleDraweeView)
        // The params are read after `addView` because adding the view is what gives it non-null
        // default params to edit.
        var layoutParams = userSimpleDraweeView.layoutParams
        // `dp2px` yields a float, so the 63 dp size is truncated to whole pixels.
        layoutParams.width = DensityUtils.dp2px(63f).toInt()
        layoutParams.height = DensityUtils.dp2px(63f).toInt()
        userSimpleDraweeView.layoutParams = layoutParams

        // The rounding params turn the avatar into a circle with a 2 dp white border, applied
        // through a fresh hierarchy.
        val control = RoundingParams()
        control.setRoundAsCircle(true)
        control.setBorderColor(resources.getColor(R.color.color_FFFFFF))
        control.setBorderWidth(DensityUtils.dp2px(2f))
        val hierarchy = GenericDraweeHierarchyBuilder.newInstance(resources).setRoundingParams(control).build()
        userSimpleDraweeView.hierarchy = hierarchy

        // The inflater is cached here and reused by every later rebuild.
        layoutInflater = LayoutInflater.from(context)
    }

    /**
     * If neither the new bean's user id nor the stored one is set, both sides are `null` and count
     * as equal. The call then returns early, so a first bean without a user id draws nothing.
     */
    fun setScoreBean(userScoreBean: UserScoreBean){
        if(userScoreBean.user?.id==mUserScoreBean?.user?.id){//避免刷新
            return
        }
        mUserScoreBean = userScoreBean
        // Everything but the avatar (child 0) is from the previous bean, so it is removed first.
        removeViews(1, childCount - 1)
        userSimpleDraweeView.setUser(userScoreBean.user)
        val signInCount = userScoreBean.signInCount
        val scoreList = userScoreBean.signInScores
        // A non-empty score list selects the sign-in progress layout; an empty list falls back to
        // the level summary.
        if (!scoreList.isEmpty()) {
            addSignProgressLayout(scoreList, signInCount)
            val view1 = View(context)
            view1.background = resources.getDrawable(R.color.color_D8D8D8)
            addView(view1)
            // The cast holds because a child added to this `LinearLayout` receives
            // `LinearLayout.LayoutParams`; height 1 below means a one-pixel divider.
            val view1LP = view1.layoutParams as LinearLayout.LayoutParams
            view1LP.height = 1
            view1LP.width = ViewGroup.LayoutParams.MATCH_PARENT
            view1LP.topMargin = DensityUtils.dp2px(16f).toInt()
            view1.layoutParams = view1LP

            addGianScoreItem(userScoreBean)

            val view2 = View(context)
            view2.background = resources.getDrawable(R.color.color_D8D8D8)
            addView(view2)
            val view2LP = view2.layoutParams as LinearLayout.LayoutParams
            view2LP.height = 1
            view2LP.width = ViewGroup.LayoutParams.MATCH_PARENT
            view2.layoutParams = view2LP
            // Inflated with `attachToRoot` true, so the record title is appended as the last
            // child.
            layoutInflater.inflate(R.layout.score_record_title,this,true)
        }else{
            addLevelLayout(userScoreBean)
        }
    }

    /**
     * 签到等级
     * */
    private fun addLevelLayout(bean: UserScoreBean){
        // Builds the fallback block: nickname, then a level line, then a "go to my score" button
        // and a tips view, each with its own top margin.
        val textView = TextView(context)
        textView.textSize = 20f
        textView.setTextColor(resources.getColor(R.color.color_333333))
        textView.text = bean.user?.nickname
        addView(textView)
        val textViewLP = textView.layoutParams as LinearLayout.LayoutParams
        textViewLP.topMargin = DensityUtils.dp2px(16f).toInt()
        textViewLP.width = ViewGroup.LayoutParams.WRAP_CONTENT
        textViewLP.height = ViewGroup.LayoutParams.WRAP_CONTENT
        textView.layoutParams = textViewLP

        val levelTextView = TextView(context)
        levelTextView.textSize = 14f
        // Fills the formatted level string with the user's `frameScore` and the level name; either
        // may be `null` when the bean lacks a user or level.
        levelTextView.setText(resources.getString(R.string.user_level_decs,bean.user?.frameScore,bean.level?.name))
        levelTextView.setTextColor(resources.getColor(R.color.color_999999))
        addView(levelTextView)
        val levelTextViewLP = levelTextView.layoutParams as LinearLayout.LayoutParams
        levelTextViewLP.topMargin = DensityUtils.dp2px(10f).toInt()
        levelTextViewLP.height = ViewGroup.LayoutParams.WRAP_CONTENT
        levelTextViewLP.width = ViewGroup.LayoutParams.WRAP_CONTENT
        levelTextView.layoutParams = levelTextViewLP

        val gotoTextView = TextView(context)
        gotoTextView.textSize = 16f
        gotoTextView.setText(resources.getString(R.string.goto_my_score))
        gotoTextView.setTextColor(resources.getColor(R.color.color_4A90E2))
        gotoTextView.gravity = Gravity.CENTER
        gotoTextView.setPadding(
            DensityUtils.dp2px(46f).toInt(),
            DensityUtils.dp2px(10f).toInt(),
            DensityUtils.dp2px(46f).toInt(),
            DensityUtils.dp2px(10f).toInt()
        )
        val drawable = resources.getDrawable(R.drawable.blue_tomy_score_navigation)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        gotoTextView.setCompoundDrawables(null, null, drawable, null)
        gotoTextView.compoundDrawablePadding = DensityUtils.dp2px(5f).toInt();
        addView(gotoTextView)
        // The ripple gives the button a rounded background with distinct normal and pressed
        // colours.
        RippleCreator.Builder(context).setRadius(24)
            .setNormalColor(R.color.color_f0f0f0)
            .setGradientColor(R.color.color_4D000000)//梯度色
            .setPressedColor(R.color.black_item_select)//点击颜色
            .build().applyTo(gotoTextView)
        val gotoTextViewLP = gotoTextView.layoutParams as LinearLayout.LayoutParams
        gotoTextViewLP.topMargin = DensityUtils.dp2px(16f).toInt()
        gotoTextViewLP.height = ViewGroup.LayoutParams.WRAP_CONTENT
        gotoTextViewLP.width = ViewGroup.LayoutParams.WRAP_CONTENT
        gotoTextView.layoutParams = gotoTextViewLP
        // The route always carries the logged-in user's id from `UserManager`, not the id of the
        // bean being shown.
        gotoTextView.setOnClickListener {
            LorreroRouter().build("userFrameDetail")
                .with("id", UserManager.getInstance().userId)
                .go(context)
        }
        // Inflating with `this` as parent but not attaching resolves the layout's params against
        // this `LinearLayout`, so the cast after `addView` succeeds.
        val view =layoutInflater.inflate(R.layout.score_tips_layout,this,false)
        addView(view)
        val tipsLP = view.layoutParams as LinearLayout.LayoutParams
        tipsLP.topMargin = DensityUtils.dp2px(140f).toInt()
        tipsLP.height = ViewGroup.LayoutParams.WRAP_CONTENT
        tipsLP.width = ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams = tipsLP
    }

    /**
     * Each score becomes one cell whose dot is selected and whose label says "already got" for
     * days before `signInCount`, and "+score" otherwise.
     */
    private fun addSignProgressLayout(scoreList: List<Int>, signInCount: Int) {
        removeView(signContainer)
        signContainer = LinearLayout(context)
        val padding = resources.getDimension(R.dimen.base_padding)
        // Only bottom padding is set, and it copies this layout's own `paddingBottom`.
        signContainer?.setPadding(0, 0, 0, paddingBottom)
        signContainer?.gravity = Gravity.CENTER_HORIZONTAL
        addView(signContainer)
        val signContainerLP = signContainer?.layoutParams as LinearLayout.LayoutParams
        signContainerLP.width = ViewGroup.LayoutParams.MATCH_PARENT
        signContainerLP.height = ViewGroup.LayoutParams.WRAP_CONTENT
        signContainerLP.topMargin = DensityUtils.dp2px(14f).toInt()
        signContainer?.layoutParams = signContainerLP

        // `index` is checked before it is incremented, so day n counts as signed when n-1 <
        // `signInCount`. With scores [5,10,15] and count 2, days 1 and 2 read "already got" and
        // day 3 reads "+15"; the day labels read 1天 to 3天.
        var index = 0
        scoreList.forEach {
            val isSigned = index < signInCount
            index++
            val view = layoutInflater.inflate(R.layout.sign_in_item_layout, signContainer, false)
            view.findViewById<ImageView>(R.id.image_sign_point).isSelected = isSigned
            if (isSigned) {
                view.findViewById<TextView>(R.id.textview_sign_score).text =
                    AppContextHolder.getContext().getString(R.string.already_get_score)
            } else {
                view.findViewById<TextView>(R.id.textview_sign_score).text = "+$it"
            }
            view.findViewById<TextView>(R.id.textview_sign_day).text = "${index}天"
            signContainer?.addView(view)
            val params = view.layoutParams
            // Each cell gets the fixed `itemWidth`, so the row's total width grows with the number
            // of scores.
            params.width = itemWidth.toInt()
            view.layoutParams = params

            // The first cell hides its left connector and the last hides its right one. With a
            // single score only the first branch runs, so its right connector stays visible.
            if (index == 1) {
                view.findViewById<View>(R.id.sign_line_left).visibility = View.INVISIBLE
            } else if (index == scoreList.size) {
                view.findViewById<View>(R.id.sign_line_right).visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Rebuilds the gain-score section: a title, a line about the next level, then two items (car
     * certification and daily sign-in) separated by an indented divider.
     */
    fun addGianScoreItem(scoreBean: UserScoreBean) {
        removeView(gainScoreContainer)
        gainScoreContainer = LinearLayout(context)
        gainScoreContainer?.orientation = LinearLayout.VERTICAL
        val padding = resources.getDimension(R.dimen.base_padding).toInt()
        gainScoreContainer?.setPadding(padding, 0, padding, 0)
        addView(gainScoreContainer)
        val containerLP = gainScoreContainer?.layoutParams as LinearLayout.LayoutParams
        containerLP.width = ViewGroup.LayoutParams.MATCH_PARENT
        containerLP.height = ViewGroup.LayoutParams.WRAP_CONTENT
        gainScoreContainer?.layoutParams = containerLP

        val textTitleView = TextView(context)
        textTitleView.text = resources.getString(R.string.gain_score)
        textTitleView.textSize = 16f
        textTitleView.setTextColor(resources.getColor(R.color.color_333333))
        textTitleView.typeface = Typeface.DEFAULT_BOLD
        gainScoreContainer?.addView(textTitleView)
        val textTitleViewLP = textTitleView.layoutParams as LinearLayout.LayoutParams
        textTitleViewLP.width = ViewGroup.LayoutParams.MATCH_PARENT
        textTitleViewLP.height = ViewGroup.LayoutParams.WRAP_CONTENT
        textTitleViewLP.topMargin = DensityUtils.dp2px(16f).toInt()
        textTitleView.layoutParams = textTitleViewLP

        val textDecsView = TextView(context)
        // A missing level or a `maxScore` of 0 is treated as already at the top level.
        val levelScore = scoreBean.level?.maxScore ?: 0
        if (levelScore == 0) {
            textDecsView.text = resources.getString(R.string.is_highest_score)
        } else {
            // Shows the points still needed as `maxScore` minus the user's `frameScore`: with 500
            // and 320 it shows 180. The `!!` throws when the bean has no user.
            val text =
                "<font color='#B8B8B8'>距离下一等级还需</font> <font color='#4A90E2'>${levelScore - scoreBean.user!!.frameScore}</font> <font color='#B8B8B8'>声望</font>"
            textDecsView.text = Html.fromHtml(text)
        }
        textDecsView.textSize = 12f
        gainScoreContainer?.addView(textDecsView)
        val textDecsViewLP = textDecsView.layoutParams as LinearLayout.LayoutParams
        textDecsViewLP.width = ViewGroup.LayoutParams.MATCH_PARENT
        textDecsViewLP.height = ViewGroup.LayoutParams.WRAP_CONTENT
        textDecsViewLP.topMargin = DensityUtils.dp2px(4f).toInt()
        textDecsView.layoutParams = textDecsViewLP

        //车辆
        val view1 = creatGainScoreItem(scoreBean.isCertificatedCar);
        gainScoreContainer?.addView(view1);
        view1.findViewById<ImageView>(R.id.imageview_score_icon).setImageResource(R.drawable.ico_credify_car)
        view1.findViewById<TextView>(R.id.textview_title).text = resources.getString(R.string.goto_credify_car_title)
        view1.findViewById<TextView>(R.id.textview_decs).text = resources.getString(R.string.goto_credify_car_decs)
        if (!scoreBean.isCertificatedCar) {
            view1.findViewById<TextView>(R.id.textview_goto_gain).text = resources.getString(R.string.goto_credify_car)
            view1.findViewById<TextView>(R.id.textview_goto_gain).setOnClickListener { view ->
                AddGarageType.goAndSetCurrentAddGarageType(AddGarageType.AddMyGarage, view.context)
            }
        }
        val view1LP = view1.layoutParams as LinearLayout.LayoutParams
        view1LP.width = ViewGroup.LayoutParams.MATCH_PARENT
        view1LP.height = DensityUtils.dp2px(72f).toInt()
        view1.layoutParams = view1LP

        val lineView = View(context)
        lineView.background = resources.getDrawable(R.color.color_D8D8D8)
        gainScoreContainer?.addView(lineView)
        val lineViewLP = lineView.layoutParams as LinearLayout.LayoutParams
        lineViewLP.height = 1
        lineViewLP.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The 50 dp left margin indents the divider so it starts past the item icons.
        lineViewLP.leftMargin = DensityUtils.dp2px(50f).toInt()
        lineView.layoutParams = lineViewLP
        //签到
        val view = creatGainScoreItem(true);
        gainScoreContainer?.addView(view);
        view.findViewById<ImageView>(R.id.imageview_score_icon).setImageResource(R.drawable.ico_sign_day)
        view.findViewById<TextView>(R.id.textview_title).text = resources.getString(R.string.sign_in_app_every_day)
        // The next reward is shown only when `signInCount` is a valid index into the scores. With
        // 7 scores and a count of 7, the check 6 >= 7 fails, so the description keeps the layout's
        // own text.
        if (scoreBean.signInScores.size-1 >= scoreBean.signInCount) {
            view.findViewById<TextView>(R.id.textview_decs).text =
                resources.getString(
                    R.string.sign_in_app_every_day_decs,
                    "+" + scoreBean.signInScores.get(scoreBean.signInCount)
                )
        }
        val viewLP = view.layoutParams as LinearLayout.LayoutParams
        viewLP.width = ViewGroup.LayoutParams.MATCH_PARENT
        viewLP.height = DensityUtils.dp2px(72f).toInt()
        view.layoutParams = viewLP
    }

    /**
     * Inflates one gain-score row with no parent, so it has no layout params until a caller adds
     * it to a `LinearLayout`; callers read the params only after `addView`.
     */
    fun creatGainScoreItem(isFinish: Boolean): View {
        val view2 = layoutInflater.inflate(R.layout.item_goto_gain_score_layout, null, false)
        // The ripple's normal colour depends on `isFinish`, so finished and pending buttons look
        // different even before any text is set.
        RippleCreator.Builder(context).setRadius(15)
            .setNormalColor(if(isFinish) R.color.color_FAFAFA else R.color.color_F7FAFD)
            .setGradientColor(R.color.color_4D000000)//梯度色
            .setPressedColor(R.color.black_item_select)//点击颜色
            .build().applyTo(view2.findViewById<TextView>(R.id.textview_goto_gain))
        // A finished item shows grey "gained" text. A pending one gets blue text only, and its
        // caller must supply the label.
        if(isFinish){
            view2.findViewById<TextView>(R.id.textview_goto_gain).setTextColor(resources.getColor(R.color.color_B8B8B8));
            view2.findViewById<TextView>(R.id.textview_goto_gain).text = resources.getString(R.string.is_gained_score)
        } else {
            view2.findViewById<TextView>(R.id.textview_goto_gain).setTextColor(resources.getColor(R.color.color_4A90E2));
        }
        return view2
    }
}
