/*
 * Shows the user's five push-notification categories with their current values and opens a detail
 * screen for the one tapped. onCreate builds a PushSettingPresenter whose callbacks either show a
 * retry view or fill the rows and attach click handlers, then starts the load behind a loading
 * view. The loaded PushSettingResponse is kept in pushSetting, which setData refreshes, onClick
 * reads, and a LiveDataBus observer on "push_setting_change" edits in place when the detail screen
 * reports a change. The chat row is the exception: its value comes from a UserManager flag, not
 * from the response.
 */
package com.lorrero.user.ui.setting

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorrero.user.view.PushSettingView
import com.lorrero.base.entity.user.PushSettingNameType
import com.lorrero.base.entity.user.PushSettingValueType
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.AppUtils
import com.lorrero.user.R
import com.lorrero.user.bean.PushSettingResponse
import com.lorrero.user.presenter.PushSettingPresenter
import com.chenenyu.router.annotation.Route
import app.context.AppContextHolder
import app.event.PushSettingEvent
import com.keven.ripple.ripple.RippleCreator
import app.user.UserManager

@Route("push_setting")
class PushSettingActivity : BaseActivity(), View.OnClickListener {

    var pushSettingPresenter: PushSettingPresenter? = null
    /**
     * Null until the first successful load. After that it is the same object that setData shows
     * and the bus observer edits, so onClick passes the latest known value to the detail screen.
     */
    var pushSetting: PushSettingResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_msg_push_activity)
        pushSettingPresenter = PushSettingPresenter(object : PushSettingView() {
            override fun onLoadPushSettingFail(e: Throwable) {
                super.onLoadPushSettingFail(e)
                showRetryView()
            }

            override fun onLoadPushSettingSuc(data: PushSettingResponse) {
                super.onLoadPushSettingSuc(data)
                dismissMiddleView()
                setData(data)
                // Click listeners are attached only here, after setData has stored pushSetting, so
                // a row cannot be tapped while the response is still missing. A later success
                // after retry just replaces the same listener.
                findViewById<RelativeLayout>(R.id.framelayout_fans_push).setOnClickListener(this@PushSettingActivity)
                findViewById<RelativeLayout>(R.id.framelayout_like_push).setOnClickListener(this@PushSettingActivity)
                findViewById<RelativeLayout>(R.id.framelayout_comment_push).setOnClickListener(this@PushSettingActivity)
                findViewById<RelativeLayout>(R.id.framelayout_conversation_push).setOnClickListener(this@PushSettingActivity)
                findViewById<RelativeLayout>(R.id.framelayout_mention_push).setOnClickListener(this@PushSettingActivity)
            }
        })
        // Matches the event's name against each category tag, copies its value into the cached
        // response, then redraws every row; an unknown name changes nothing but still redraws. The
        // CHAT branch updates chat, yet setData draws the chat row from the UserManager flag
        // instead.
        LiveDataBus.observeOwner(AppUtils.findContextLifeOwner(this), "push_setting_change", PushSettingEvent::class.java,
                object : BaseLiveObserver<PushSettingEvent>() {
                    override fun onEventReceived(t: PushSettingEvent) {
                        val pSetting = pushSetting
                        if (t.pushSettingName == PushSettingNameType.FANS.tag) {
                            pSetting?.fans = t.pushSettingValue
                        } else if (t.pushSettingName == PushSettingNameType.LIKES.tag) {
                            pSetting?.likes = t.pushSettingValue
                        } else if (t.pushSettingName == PushSettingNameType.REPLIES.tag) {
                            pSetting?.replies = t.pushSettingValue
                        } else if (t.pushSettingName == PushSettingNameType.CHAT.tag) {
                            pSetting?.chat = t.pushSettingValue
                        } else if (t.pushSettingName == PushSettingNameType.MENTIONS.tag) {
                            pSetting?.mentions = t.pushSettingValue
                        }
                        setData(pSetting!!)
                    }
                })
        // The loading view is shown before the request starts, and the success or failure callback
        // replaces it with the content or the retry view.
        showLoading()
        pushSettingPresenter?.loadPushSetting()
        initView()
    }

    /**
     * Repeats the same load after a failure; the presenter callbacks set up in onCreate handle the
     * result again.
     */
    override fun retry() {
        super.retry()
        pushSettingPresenter?.loadPushSetting()
    }

    /**
     * Gives all five rows the same background, ripple and foreground colours, each built through
     * RippleCreator from the app context.
     */
    private fun initView() {
        RippleCreator.Builder(AppContextHolder.getContext())
                .setBackgroundColor(R.color.color_FFFFFF)
                .setRippleColor(R.color.color_4D000000)
                .setForegroundColor(R.color.black_item_select)
                .build()
                .into(findViewById<RelativeLayout>(R.id.framelayout_fans_push))
        RippleCreator.Builder(AppContextHolder.getContext())
                .setBackgroundColor(R.color.color_FFFFFF)
                .setRippleColor(R.color.color_4D000000)
                .setForegroundColor(R.color.black_item_select)
                .build()
                .into(findViewById<RelativeLayout>(R.id.framelayout_like_push))
        RippleCreator.Builder(AppContextHolder.getContext())
                .setBackgroundColor(R.color.color_FFFFFF)
                .setRippleColor(R.color.color_4D000000)
                .setForegroundColor(R.color.black_item_select)
                .build()
                .into(findViewById<RelativeLayout>(R.id.framelayout_comment_push))
        RippleCreator.Builder(AppContextHolder.getContext())
                .setBackgroundColor(R.color.color_FFFFFF)
                .setRippleColor(R.color.color_4D000000)
                .setForegroundColor(R.color.black_item_select)
                .build()
                .into(findViewById<RelativeLayout>(R.id.framelayout_conversation_push))
        RippleCreator.Builder(AppContextHolder.getContext())
                .setBackgroundColor(R.color.color_FFFFFF)
                .setRippleColor(R.color.color_4D000000)
                .setForegroundColor(R.color.black_item_select)
                .build()
                .into(findViewById<RelativeLayout>(R.id.framelayout_mention_push))
    }

    /**
     * Stores data as the current response and redraws every row's text via
     * PushSettingDisplay.getSettingText; it runs after each load and after each bus event.
     */
    fun setData(data: PushSettingResponse) {
        pushSetting = data
        findViewById<TextView>(R.id.textview_fans_push).text = PushSettingDisplay.getSettingText(data.fans)
        findViewById<TextView>(R.id.textview_like_push).text = PushSettingDisplay.getSettingText(data.likes)
        findViewById<TextView>(R.id.textview_comment_push).text = PushSettingDisplay.getSettingText(data.replies)
        // The chat row shows the ENABLE tag's text when the UserManager flag is true and the
        // DISABLE tag's text otherwise, whatever data.chat holds.
        if (UserManager.getInstance().isRongmiNotifyPosition) {
            findViewById<TextView>(R.id.textview_conversation_push).text = PushSettingDisplay.getSettingText(PushSettingValueType.ENABLE.tag)
        } else {
            findViewById<TextView>(R.id.textview_conversation_push).text = PushSettingDisplay.getSettingText(PushSettingValueType.DISABLE.tag)
        }
        findViewById<TextView>(R.id.textview_mention_push).text = PushSettingDisplay.getSettingText(data.mentions)
    }

    /**
     * Turns the tapped row into a category tag and its current value, using "" and -1 to mean
     * nothing was found. For example, a tap on the likes row while pushSetting is null gives the
     * LIKES tag with -1, so no screen opens. The chat row always yields the ENABLE or DISABLE tag
     * from the UserManager flag.
     */
    override fun onClick(view: View?) {
        var pushSettingName = ""
        var pushSettingValue = -1
        if (view?.id == R.id.framelayout_fans_push) {
            pushSettingName = PushSettingNameType.FANS.tag
            pushSettingValue = pushSetting?.fans ?: -1
        } else if (view?.id == R.id.framelayout_like_push) {
            pushSettingName = PushSettingNameType.LIKES.tag
            pushSettingValue = pushSetting?.likes ?: -1
        } else if (view?.id == R.id.framelayout_comment_push) {
            pushSettingName = PushSettingNameType.REPLIES.tag
            pushSettingValue = pushSetting?.replies ?: -1
        } else if (view?.id == R.id.framelayout_conversation_push) {
            pushSettingName = PushSettingNameType.CHAT.tag
            pushSettingValue = if (UserManager.getInstance().isRongmiNotifyPosition) {
                PushSettingValueType.ENABLE.tag
            } else {
                PushSettingValueType.DISABLE.tag
            }
        } else if (view?.id == R.id.framelayout_mention_push) {
            pushSettingName = PushSettingNameType.MENTIONS.tag
            pushSettingValue = pushSetting?.mentions ?: -1
        }
        // Navigates only when a known row matched and a value exists.
        if (pushSettingName.isNotEmpty() && pushSettingValue != -1) {
            // These two keys are the ones PushSettingDetailActivity injects into settingName and
            // settingValue.
            LorreroRouter().build("push_setting_detail").with("push_setting_detail_type", pushSettingName)
                    .with("push_setting_detail_value", pushSettingValue)
                    .go(this)
        }
    }
}
