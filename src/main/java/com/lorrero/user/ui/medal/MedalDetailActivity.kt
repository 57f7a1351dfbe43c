/*
 * Shows a swipeable detail screen for a list of medals that arrives as a JSON intent extra,
 * opening at the injected index. onCreate parses the medals and the user, builds one
 * MedalDetailFragment per medal into the ViewPager, then lines up the dot indicator and the shared
 * views around the pager with the starting page. Each page change passes the selected medal to
 * setCurMedalUi, so the text, stars, background and progress bar outside the pager follow the
 * visible page. The nickname label is set once, and the condition text and progress bar show only
 * when the user is flagged as the viewer.
 */
package com.lorrero.user.ui.medal

import android.graphics.Color
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.LogUtils
import com.lorrero.base.entity.user.MedalBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.widget.StarLevelView
import com.lorrero.base.widget.ViewPageDefaultPagerAdapter
import com.lorrero.base.widget.instadotlib.InstaDotView
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.user.R
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route

import java.util.ArrayList

@Route("medal_detail")
class MedalDetailActivity : BaseActivity() {

    /**
     * Filled by Router.injectParams in onCreate, so it reads 0 before that call. It indexes
     * medalList directly, so it must be below the list size.
     */
    @InjectParam(key = "position")
    var position: Int =0
    var userInfo: User? = null
    var fragmentList: List<Fragment> = ArrayList()
    private var medalList: List<MedalBean> = ArrayList()
    /**
     * Each medal's English name is both the fragment tag and the page key in the adapter pairs, so
     * two medals with the same name_en share a tag. The adapter's pages follow the order of the
     * list, which onPageSelected relies on when it indexes medalList.
     */
    private fun setMedalList(list: List<MedalBean>) {
        val fragList = ArrayList<Pair<String, out Fragment>>()
        for (bean in list) {
            val fragment = getFragmentWithTag(MedalDetailFragment::class.java, bean.name_en) as MedalDetailFragment
            // The medal must be set here, before the fragment's view exists, because
            // MedalDetailFragment reads it only in onViewCreated and shows no image without it.
            fragment.medal = bean
            fragList.add(Pair(bean.name_en, fragment))
        }
        findViewById<ViewPager>(R.id.viewpager_medal_detail).adapter =
            ViewPageDefaultPagerAdapter(supportFragmentManager, fragList)
    }

    override fun getStatuBarColor() = R.color.color_transparent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.injectParams(this)
        // The extras are parsed before setContentView, so an empty list can close the screen
        // without inflating the layout.
        medalList = JsonUtil.jsonStr2InstanceList(
            intent.getStringExtra("medal_json"),
            MedalBean::class.java
        )
        userInfo = JsonUtil.jsonStr2Instance(intent.getStringExtra("user_info"), User::class.java)
        // Finishing on an empty list also guards the medalList[position] lookup below.
        if (medalList.isEmpty()) {
            finish()
            return
        }
        setContentView(R.layout.activity_medal_detail)
        baseHostHelper.getTopBar()?.setFullScreenStyle()
        AppUtils.setStatusBarTextLight(this, false)
        findViewById<ViewPager>(R.id.viewpager_medal_detail).addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
                    LogUtils.d("onPageScrolled p0:$p0\nonPageScrolled p1:$p1\nonPageScrolled p2:$p2\n")
                }

                override fun onPageSelected(p0: Int) {
                    // p0 is the new page index, which matches medalList because the adapter was
                    // built from the same list in the same order.
                    setCurMedalUi(medalList[p0])
                    findViewById<InstaDotView>(R.id.instadotview_in_detail).onPageChange(p0)
                }

                override fun onPageScrollStateChanged(p0: Int) {
                }
            }
        )
        // The listener is attached before the adapter is set. setCurMedalUi is also called
        // directly, because setCurrentItem to the page that is already current, such as 0, does
        // not fire onPageSelected.
        setMedalList(medalList)
        setCurMedalUi(medalList[position])
        findViewById<ViewPager>(R.id.viewpager_medal_detail).setCurrentItem(position)
        findViewById<InstaDotView>(R.id.instadotview_in_detail).apply {
            setNoOfPages(medalList.size)
            // At most 5 dots are visible however many medals there are. setInitPage(position)
            // makes the indicator start on the same page as the pager.
            setVisibleDotCounts(5)
            setInitPage(position)
        }
        // A null user or an empty nickname hides the label with INVISIBLE, so it keeps its space
        // in the layout. Otherwise the label shows the name prefixed with "@".
        if (userInfo?.nickname.isNullOrEmpty()) {
            findViewById<View>(R.id.relativelayout_bottom).findViewById<RoundTextView>(R.id.roundtextview_user_name).visibility = View.INVISIBLE
        }else {
            findViewById<View>(R.id.relativelayout_bottom).findViewById<RoundTextView>(R.id.roundtextview_user_name).apply {
                visibility = View.VISIBLE
                text = "@" + (userInfo?.nickname?:"")
            }
        }
    }

    /**
     * Refreshes every view outside the pager for one medal. Whether the medal is earned
     * (isGetMedal) selects dark star mode, the background colour, the status text colour and the
     * selected state of the four text views.
     */
    fun setCurMedalUi(curMedal: MedalBean) {
        findViewById<TextView>(R.id.textview_medal_en_name).setText(curMedal.name_en)
        findViewById<TextView>(R.id.textview_medal_zh_name).setText(curMedal.name)
        findViewById<StarLevelView>(R.id.medalstarlevelview_in_detail).apply {
            setDrakMode(!curMedal.isGetMedal())
        }
        findViewById<StarLevelView>(R.id.medalstarlevelview_in_detail).apply {
            maxSize = DensityUtils.dp2px(20f).toInt()
        }
        findViewById<StarLevelView>(R.id.medalstarlevelview_in_detail).apply {
            margin = DensityUtils.dp2px(6f).toInt()
        }

        // Total stars equal the number of level_experiences entries. Lit stars equal the user's
        // achievement level, or 0 without user_achievement. For example, 3 levels at level 2 light
        // two of three stars.
        findViewById<StarLevelView>(R.id.medalstarlevelview_in_detail).setStarMsg(
            StarLevelView.StarBean().apply {
                allStarCount = curMedal.level_experiences.size
                achiveStarCount = (curMedal.user_achievement?.level ?: 0).toFloat()
            }, false
        )
        findViewById<TextView>(R.id.textview_achive_condition).setText(curMedal.getUserCurOrNextMedalCondition())
        findViewById<TextView>(R.id.textview_achive_statution)
            .setText(curMedal.getCurrentAchiveStation())
        if (curMedal.isGetMedal()) {
            // background_color must be a string Color.parseColor accepts, such as "#RRGGBB".
            // Unearned medals use a fixed dark colour instead.
            findViewById<RelativeLayout>(R.id.medal_detail_layout).setBackgroundColor(
                Color.parseColor(curMedal.background_color)
            )
            findViewById<TextView>(R.id.textview_achive_statution).setTextColor(
                resources.getColor(
                    R.color.color_7FFFFFFF
                )
            )
        } else {
            findViewById<RelativeLayout>(R.id.medal_detail_layout).setBackgroundColor(
                resources.getColor(
                    R.color.color_1C1D29
                )
            )
            findViewById<TextView>(R.id.textview_achive_statution).setTextColor(
                resources.getColor(
                    R.color.color_999999
                )
            )
        }
        // The selected state of these text views mirrors whether the medal is earned, for any
        // state-based styling they carry.
        findViewById<TextView>(R.id.textview_medal_en_name).setSelected(curMedal.isGetMedal())
        findViewById<TextView>(R.id.textview_medal_zh_name).setSelected(curMedal.isGetMedal())
        findViewById<TextView>(R.id.textview_achive_condition).setSelected(curMedal.isGetMedal())
        findViewById<TextView>(R.id.textview_achive_statution).setSelected(curMedal.isGetMedal())
        // [0] = current progress, [1] = maximum
        var finishPrecent = curMedal.getFinishPrecent()
        // The max is set before the progress because ProgressBar clamps progress to the current
        // max. For example, [40, 100] fills 40 percent of the bar.
        findViewById<ProgressBar>(R.id.progressbar_medal_level).setMax(finishPrecent[1])
        findViewById<ProgressBar>(R.id.progressbar_medal_level).setProgress(finishPrecent[0])
        // The comparison with true treats a null user as not the viewer, which hides the condition
        // and the progress bar.
        if (userInfo?.isMe == true){
            findViewById<TextView>(R.id.textview_achive_condition).setVisibility(View.VISIBLE)
            findViewById<ProgressBar>(R.id.progressbar_medal_level).visibility = View.VISIBLE
        }else {
            findViewById<TextView>(R.id.textview_achive_condition).setVisibility(View.INVISIBLE)
            findViewById<ProgressBar>(R.id.progressbar_medal_level).visibility = View.INVISIBLE
        }
    }

    override fun isNeedLoadStatusBar(): Boolean = true
}
