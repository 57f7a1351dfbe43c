/*
 * Builds a score panel in code: a BeatProgressView across the top, a BeatTextView that floats
 * above it, a centered label with last week's date span, and a row showing the beaten-user
 * percentage between a fixed prefix and suffix. All children are created and laid out in init,
 * which each constructor path reaches once. The progress view reports scroll events through its
 * listener, and each event moves the floating text over the reported position and updates its
 * percent. setUserScoreBean is the data entry point: it pushes the rank score into the progress
 * view and writes the whole-number percent into the tips text.
 */
package com.lorrero.user.widget.scoreBeat

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.lorrero.base.entity.user.UserScoreBean
import com.lorrero.base.util.DateUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.FontUtil
import com.lorrero.user.R
import java.util.Date

class UserScoreBeatView : RelativeLayout {

    /**
     * Padded in init; its scroll listener drives beatTextView's x position and shown percent.
     */
    private lateinit var beatProgressView: BeatProgressView

    /**
     * Gets no layout rules, so it sits at the parent's top-left and is moved only by setting x in
     * moveBeatText.
     */
    private lateinit var beatTextView: BeatTextView

    /**
     * Middle child of the tips row; holds only the number written by setUserScoreBean.
     */
    private lateinit var beatTipsTextView: TextView

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * Delegates to the three-argument constructor, so init runs exactly once per construction.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null,0)

    //获取评估日期
    private fun getEvaluateDateStr():String{
        // The end of the span comes from DateUtils.getLastDayOfLastWeek for the current time, and
        // both ends are formatted as month and day.
        val sundayCalendar = DateUtils.getLastDayOfLastWeek(Date())
        val sundayDateStr = DateUtils.format_MM_dd(sundayCalendar.time)
        // six days in milliseconds
        val lastSaturdayCalendar = Date(sundayCalendar.time - 518400000L)
        val lastSaturdayDateStr = DateUtils.format_MM_dd(lastSaturdayCalendar.time)
        return "$lastSaturdayDateStr ~ $sundayDateStr"
    }

    private fun init(context: Context, set: AttributeSet?){
        beatProgressView = BeatProgressView(context)
        beatProgressView.id = R.id.beat_progress_view_id

        // addView must come before reading layoutParams below: with no params given,
        // RelativeLayout supplies default ones, which makes the cast to LayoutParams valid.
        addView(beatProgressView)

        beatProgressView.setPadding(DensityUtils.dp2px(25.toFloat()).toInt(),
            DensityUtils.dp2px(21.toFloat()).toInt(),
            DensityUtils.dp2px(25.toFloat()).toInt(),
            DensityUtils.dp2px(21.toFloat()).toInt())

        val beatProgLayoutParams = beatProgressView.layoutParams as LayoutParams
        beatProgLayoutParams.width = LayoutParams.MATCH_PARENT
        beatProgLayoutParams.height = LayoutParams.WRAP_CONTENT
        beatProgLayoutParams.topMargin = DensityUtils.dp2px(30f).toInt()
        beatProgressView.layoutParams = beatProgLayoutParams

        beatTextView = BeatTextView(context)
        addView(beatTextView)

        val textViewLayoutParams = beatTextView.layoutParams as LayoutParams
        // The floating text's height equals the gap above the progress content: 30dp margin plus
        // 21dp top padding minus 12dp, which is 39dp. This relies on setPadding having run first.
        // At density 3 it is 90 + 63 - 36 = 117px.
        textViewLayoutParams.height = beatProgLayoutParams.topMargin + beatProgressView.paddingTop - DensityUtils.dp2px(12f).toInt()
        // Width keeps a 112:80 ratio using integer math: 117 * 112 / 80 = 163px.
        textViewLayoutParams.width = textViewLayoutParams.height * 112 /80
        beatTextView.layoutParams = textViewLayoutParams

        // Every callback moves the text over endPosition; only the start callback resets the shown
        // percent to 0.
        beatProgressView.onScrollProgressListener = (object : BeatProgressView.OnScrollProgressListener{
            override fun onStartScroll(endPosition: Int) {
                moveBeatText(endPosition)
                beatTextView.setPrecent(0f)
            }

            override fun onCurProgressPrecent(beatPrecent: Float, endPosition: Int) {
                moveBeatText(endPosition)
                beatTextView.setPrecent(beatPrecent)
            }

            override fun onFinishScroll(beatPrecent: Float, endPosition: Int) {
                moveBeatText(endPosition)
                beatTextView.setPrecent(beatPrecent)
            }

        })

        //评估日期区间
        val beatRangeView = TextView(context)
        beatRangeView.gravity = Gravity.CENTER
        beatRangeView.id = R.id.evaluate_date_view_id

        beatRangeView.setBackgroundResource(R.drawable.pic_beat_score_bg)
        beatRangeView.setTextColor(Color.parseColor("#B7DCFF"))
        beatRangeView.textSize = 12f

        beatRangeView.text = getEvaluateDateStr()

        addView(beatRangeView)
        val beatRangeLp = beatRangeView.layoutParams as LayoutParams
        beatRangeLp.width = LayoutParams.WRAP_CONTENT
        beatRangeLp.height = DensityUtils.dp2px(19f).toInt()
        beatRangeLp.addRule(CENTER_HORIZONTAL,RelativeLayout.TRUE)
        // Anchored below the progress view by its id, which is why both views are given ids.
        beatRangeLp.addRule(BELOW,R.id.beat_progress_view_id)
        beatRangeLp.leftMargin = DensityUtils.dp2px(90f).toInt()
        beatRangeLp.rightMargin = DensityUtils.dp2px(90f).toInt()
        beatRangeView.layoutParams = beatRangeLp

        //提示
        beatTipsTextView = TextView(context)
        beatTipsTextView.gravity = Gravity.BOTTOM
        beatTipsTextView.textSize = 22f
        beatTipsTextView.typeface = FontUtil.getAlibabaPuHuiTiHeavy(context)
        beatTipsTextView.setTextColor(Color.parseColor("#41FCFD"))

        // Prefix, number and suffix share one horizontal row aligned at the bottom, so the 22sp
        // number and the 12sp text line up along their lower edges.
        val beatTipsLayout = LinearLayout(context)
        beatTipsLayout.orientation = LinearLayout.HORIZONTAL
        beatTipsLayout.gravity = Gravity.BOTTOM
        addView(beatTipsLayout)
        val tipsLayoutLp  = beatTipsLayout.layoutParams as LayoutParams
        tipsLayoutLp.width = LayoutParams.WRAP_CONTENT
        tipsLayoutLp.height = DensityUtils.dp2px(35f).toInt()
        tipsLayoutLp.addRule(CENTER_HORIZONTAL,RelativeLayout.TRUE)
        // Stacks under the date label by its id.
        tipsLayoutLp.addRule(BELOW, R.id.evaluate_date_view_id)
        beatTipsLayout.layoutParams = tipsLayoutLp

        //添加提示prefix
        val beatTipsPrefixView = TextView(context)
        beatTipsPrefixView.gravity = Gravity.BOTTOM
        beatTipsPrefixView.setTextColor(resources.getColor(R.color.color_FFFFFF))
        beatTipsPrefixView.textSize = 12f
        beatTipsPrefixView.typeface = Typeface.DEFAULT_BOLD
        // The fixed prefix and suffix wrap the number so the row reads as one sentence stating the
        // percentage of users beaten.
        beatTipsPrefixView.text = Html.fromHtml("<font color='#ffffff' size='12px'>上周你的声望打败了</font><font>&emsp</font>")

        //添加提示suffix
        val beatTipsSuffixView = TextView(context)
        beatTipsSuffixView.gravity = Gravity.BOTTOM
        beatTipsSuffixView.setTextColor(resources.getColor(R.color.color_FFFFFF))
        beatTipsSuffixView.textSize = 12f
        beatTipsSuffixView.typeface = Typeface.DEFAULT_BOLD
        beatTipsSuffixView.text = Html.fromHtml("<font color='#41FCFD' size='12px'>%</font><font>&emsp</font><font color='#ffffff' size='12px'>的用户，请继续加油。</font>")

        // The order of these adds is the reading order: prefix, number, suffix.
        beatTipsLayout.addView(beatTipsPrefixView)
        beatTipsLayout.addView(beatTipsTextView)
        beatTipsLayout.addView(beatTipsSuffixView)

    }

    private fun moveBeatText(position: Int){
        // Uses integer half-width. Before the first layout pass the width is 0, so the text is
        // then offset by the full position rather than centered.
        var moveXPos = beatTextView.width/2
        var finalPos = position.toFloat() - moveXPos + paddingLeft
        // Only the left edge is clamped. With width 163, position 50 and no padding, 50 - 81 =
        // -31, which becomes 0.
        if(finalPos < 0F){
            finalPos = 0F
        }
        beatTextView.x = finalPos
    }

    fun setUserScoreBean(userScoreBean: UserScoreBean){
        // The progress value is assigned only when it differs, so an unchanged score does not
        // reach the progress view's setter again.
        if(userScoreBean.frameRankScore.toFloat() != beatProgressView.progressPrecent){
            beatProgressView.progressPrecent = userScoreBean.frameRankScore.toFloat()
        }
        // The percent is truncated, not rounded: 0.876 becomes 87.6, which is shown as 87.
        beatTipsTextView.text = (userScoreBean.frameRankScore*100).toInt().toString()
    }
}
