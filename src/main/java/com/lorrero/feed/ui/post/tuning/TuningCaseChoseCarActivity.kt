/*
 * Lets the user pick a car before starting a tuning-case post, and can resume a saved post.
 * onCreate loads the saved feed entity named by the intent extra or creates an empty one. It then
 * subscribes to the car-choice bus and adds a top-bar button for posting on PC. When a car event
 * arrives, the car name appears on the choose button. Half a second later the post page opens with
 * the entity and the car, and this activity finishes.
 */
package com.lorrero.feed.ui.post.tuning

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorrero.base.db.bean.SaveFeedEntity
import com.lorrero.base.entity.car.enumType.AddGarageType
import com.lorrero.base.entity.garage.CarBean
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.db.dao.SavePostFeedDao
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.feed.R
import com.lorrero.feed.ui.post.PostAcrticleActivity
import com.lorrero.feed.utils.PostFeedHelper
import com.chenenyu.router.annotation.Route
import app.event.CarEvent
import com.keven.ripple.ripple.RippleCreator

@Route("tuning_case_chose_car")
class TuningCaseChoseCarActivity : BaseActivity(), OnSlowClickListener {

    private var choseCar: CarBean? = null
    //from this to post aricle again
    var mSaveEntity: SaveFeedEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activitry_tuning_case_chose_car)
        // An id of 0 means there is no saved post. If the lookup also returns null a new entity is
        // used, so mSaveEntity is non-null afterwards, which the !! in jumpToPostTuningPage relies
        // on.
        val savePostFeedId = intent.getLongExtra("post_feed_save_id", 0L)
        if (savePostFeedId != 0L) {
            mSaveEntity = SavePostFeedDao().getSaveFeedParam(savePostFeedId)
        }
        if (mSaveEntity == null) {
            mSaveEntity = SaveFeedEntity()
        }
        initLiveData()
        // Shows the choose-car prompt until a car event arrives.
        setChoseCar(null)
        findViewById<RoundTextView>(R.id.chose_car_btn).setOnClickListener(this)
        findViewById<TextView>(R.id.feedback_car_btn).setOnClickListener(this)
        findViewById<ImageView>(R.id.close_activity).setOnClickListener(this)
        var smalllHorizontalPadding = DensityUtils.dp2px(11F).toInt()
        var smallVerticalPadding = DensityUtils.dp2px(4F).toInt()
        val rightText = TextView(this).apply {
            text = "PC发案例"
            // The id lets onSlowClick route taps on this view, which is created at runtime.
            id = R.id.textview_post_article_in_pc
            textSize = 16F
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(resources.getColor(R.color.color_4A90E2))
            setPadding(
                smalllHorizontalPadding,
                smallVerticalPadding,
                smalllHorizontalPadding,
                smallVerticalPadding
            )
            setOnClickListener(this@TuningCaseChoseCarActivity)
            // The view is added before its layoutParams are read. RelativeLayout.addView without
            // params assigns default RelativeLayout.LayoutParams, which the cast below needs, and
            // reassigning them afterwards applies the added rules.
            this@TuningCaseChoseCarActivity.findViewById<RelativeLayout>(R.id.top_bar_container).addView(
                this
            )
            (layoutParams as RelativeLayout.LayoutParams).apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                rightMargin =
                    resources.getDimension(R.dimen.base_padding).toInt()
                addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
            }.let {
                layoutParams = it
            }
            gravity = Gravity.CENTER
        }
        RippleCreator.Builder(this@TuningCaseChoseCarActivity).apply {
            backgroundColor(R.color.color_f0f0f0)
            rippleColor(R.color.color_4D000000)
            pressedColor(R.color.black_item_select)
            radius(16)
        }.build().into(rightText)
    }


    private fun initLiveData() {
        // The subscription is bound to this activity's lifecycle and receives CarEvent on the
        // choose_tuning_car channel.
        LiveDataBus.observe(
            this, "choose_tuning_car",
            CarEvent::class.java,
            object : BaseLiveObserver<CarEvent>() {
                private fun jumpToPostTuningPage(activity: TuningCaseChoseCarActivity) {
                    PostFeedHelper().goToPostTuningPage(
                        activity.mSaveEntity!!,
                        activity.choseCar,
                        activity
                    )
                    activity.finish()
                }

                override fun onEventReceived(t: CarEvent) {
                    choseCar = t.car
                    setChoseCar(t.car)
                    // The jump is posted on the button with a delay, so the chosen car name stays
                    // visible for 500 ms before the post page opens and this screen closes.
                    findViewById<RoundTextView>(R.id.chose_car_btn).postDelayed({
                        jumpToPostTuningPage(this@TuningCaseChoseCarActivity)
                    }, 500L)
                }
            })
    }

    private fun setChoseCar(bean: CarBean?) {
        if (bean == null) {
            findViewById<RoundTextView>(R.id.chose_car_btn).setText(getString(R.string.click_chose_car))

        } else {
            findViewById<RoundTextView>(R.id.chose_car_btn).setText(bean.name)
        }
    }

    override fun onSlowClick(v: View?) {
        when (v?.id) {
            // Only starts the add-garage flow in tuning-case mode; this screen learns of a chosen
            // car only through the bus subscription.
            R.id.chose_car_btn -> AddGarageType.goAndSetCurrentAddGarageType(
                AddGarageType.AddTuningCaseCar, this
            )
            R.id.feedback_car_btn -> LorreroRouter().build("car_feed_back").go(this)
            R.id.close_activity -> finish()
            R.id.textview_post_article_in_pc -> {
                Intent(
                    this,
                    PostAcrticleActivity::class.java
                ).apply {
                    // The extra gives PostAcrticleActivity the same PC posting title that the
                    // top-bar button shows.
                    putExtra("post_in_pc_title", "PC发案例")
                    startActivity(this)
                }
            }
        }
    }

    override fun onTopBarLeftClick() {
        super.onTopBarLeftClick()
        finish()
    }
}
