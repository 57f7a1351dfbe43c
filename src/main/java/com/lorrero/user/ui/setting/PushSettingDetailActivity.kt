/*
 * Lets the user change one push category: an on/off switch chooses between the ENABLE and DISABLE
 * tags, and while it is on, two icons pick ENABLE or FOCUS_ENABLE. Router.injectParams fills
 * settingName and settingValue from the list screen's extras, and settingValue then holds the last
 * confirmed value. Changes for CHAT are kept locally in a UserManager flag and announced on the
 * "push_setting_change" bus channel. Every other category goes through PushSettingPresenter, whose
 * success callback stores the new value and whose failure callback puts the controls back.
 */
package com.lorrero.user.ui.setting

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.lorrero.user.view.PushSettingView
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.user.PushSettingNameType
import com.lorrero.base.entity.user.PushSettingValueType
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.ui.BaseActivity
import com.lorrero.user.R
import com.lorrero.user.presenter.PushSettingPresenter
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import app.event.PushSettingEvent
import app.user.UserManager

@Route("push_setting_detail")
class PushSettingDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * An empty name means no category was passed, and onCreate then finishes the activity.
     */
    @InjectParam(key = "push_setting_detail_type")
    var settingName: String = ""

    /**
     * Stays ENABLE when no value extra arrives. After that it changes only in onSetPushSuc, so it
     * is the value to fall back to when a request fails.
     */
    @InjectParam(key = "push_setting_detail_value")
    var settingValue: Int = PushSettingValueType.ENABLE.tag

    var presenter: PushSettingPresenter? = null

    /**
     * Set only while onSetPushFail moves the switch back, so the switch listener ignores that
     * change instead of sending it as a new request.
     */
    private var restoringSwitch = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_setting_detail)
        // Injection must run before settingName and settingValue are read below; until then they
        // hold their defaults.
        Router.injectParams(this)
        if (settingName.isEmpty()) {
            finish()
        }
        presenter = PushSettingPresenter(object : PushSettingView() {

            override fun onSetPushFail(e: Throwable, key: String, value: Int) {
                super.onSetPushFail(e, key, value)
                dismissMiddleView()
                // Put the switch and the choice icons back to the stored value without sending again.
                restoringSwitch = true
                // The switch is on for any value except DISABLE; for example, a stored
                // FOCUS_ENABLE turns it on.
                findViewById<SwitchCompat>(R.id.switchCompat).isChecked = settingValue != PushSettingValueType.DISABLE.tag
                restoringSwitch = false
                initSettingValue(settingValue)
                ToastUtils.showLong(R.string.modify_fail)
            }

            override fun onSetPushSuc(key: String, value: Int) {
                super.onSetPushSuc(key, value)
                dismissMiddleView()
                settingValue = value
                initSettingValue(value)
                ToastUtils.showLong(R.string.modify_suc)
            }
        })
        // The starting switch state is set before initView adds the change listener, so it sends
        // nothing. A value outside the three tags leaves the switch in the layout's default state.
        if (settingValue == PushSettingValueType.DISABLE.tag) {
            findViewById<SwitchCompat>(R.id.switchCompat).isChecked = false
        } else if (settingValue == PushSettingValueType.ENABLE.tag) {
            findViewById<SwitchCompat>(R.id.switchCompat).isChecked = true
        } else if (settingValue == PushSettingValueType.FOCUS_ENABLE.tag) {
            findViewById<SwitchCompat>(R.id.switchCompat).isChecked = true
        }
        initSettingValue(settingValue)
        initView(settingName)
    }

    /**
     * Shows the choice list with one icon selected for ENABLE or FOCUS_ENABLE, and hides it for
     * DISABLE. CHAT and FANS always hide it afterwards, so those categories offer only the switch.
     */
    private fun initSettingValue(value: Int) {
        findViewById<RelativeLayout>(R.id.relativelayout_enable_setting).visibility = View.VISIBLE
        if (value == PushSettingValueType.DISABLE.tag) {
            findViewById<LinearLayout>(R.id.linearlayout_enable_setting).visibility = View.GONE
        } else if (value == PushSettingValueType.ENABLE.tag) {
            findViewById<LinearLayout>(R.id.linearlayout_enable_setting).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imageview_all_check_selector).isSelected = true
            findViewById<ImageView>(R.id.imageview_focus_check_selector).isSelected = false
        } else if (value == PushSettingValueType.FOCUS_ENABLE.tag) {
            findViewById<LinearLayout>(R.id.linearlayout_enable_setting).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imageview_all_check_selector).isSelected = false
            findViewById<ImageView>(R.id.imageview_focus_check_selector).isSelected = true
        }
        if (settingName == PushSettingNameType.CHAT.tag || settingName == PushSettingNameType.FANS.tag) {
            findViewById<LinearLayout>(R.id.linearlayout_enable_setting).visibility = View.GONE
        }
    }

    private fun initView(name: String) {
        var pushName = ""
        if (name == PushSettingNameType.FANS.tag) {
            pushName = getString(R.string.fans_push_tips)
        } else if (name == PushSettingNameType.LIKES.tag) {
            pushName = getString(R.string.like_push_tips)
        } else if (name == PushSettingNameType.REPLIES.tag) {
            pushName = getString(R.string.comment_push_tips)
        } else if (name == PushSettingNameType.CHAT.tag) {
            pushName = getString(R.string.conversation_push_tips)
        } else if (name == PushSettingNameType.MENTIONS.tag) {
            pushName = getString(R.string.mention_push_tips)
        }
        // An unknown name leaves pushName empty, giving a title and label with no category name.
        setTopBarTitle(getString(R.string.push_setting_detail_title,pushName))
        findViewById<TextView>(R.id.textview_push_name).text = pushName
        // Turning the switch on always sends ENABLE, never FOCUS_ENABLE, even if FOCUS_ENABLE was
        // the value before it was turned off.
        findViewById<SwitchCompat>(R.id.switchCompat).setOnCheckedChangeListener { _, isChecked ->
            if (!restoringSwitch) {
                setPushState(name, if (isChecked) PushSettingValueType.ENABLE.tag else PushSettingValueType.DISABLE.tag)
            }
        }
        findViewById<ImageView>(R.id.imageview_all_check_selector).setOnClickListener(this)
        findViewById<ImageView>(R.id.imageview_focus_check_selector).setOnClickListener(this)
    }

    /**
     * Every caller passes settingName as name. For CHAT nothing goes through the presenter, so
     * settingValue is left unchanged and no success toast is shown; setting the flag and posting
     * the bus event is the whole effect.
     */
    private fun setPushState(name: String, value: Int) {
        if (name == PushSettingNameType.CHAT.tag) {
            if (value == PushSettingValueType.ENABLE.tag) {
                UserManager.getInstance().isRongmiNotifyPosition = true
                // PushSettingActivity observes this channel and redraws its rows from the event.
                LiveDataBus.getInstance().getTypedChannel("push_setting_change", PushSettingEvent::class.java)
                        .postValue(PushSettingEvent(name, PushSettingValueType.ENABLE.tag))
            } else {
                UserManager.getInstance().isRongmiNotifyPosition = false
                LiveDataBus.getInstance().getTypedChannel("push_setting_change", PushSettingEvent::class.java)
                        .postValue(PushSettingEvent(name, PushSettingValueType.DISABLE.tag))
            }
            dismissMiddleView()
        } else {
            presenter?.setPush(settingName, value)
        }
    }

    /**
     * A tap on an already selected icon sends nothing. The icons switch at once, before the
     * presenter answers; if the request fails, onSetPushFail redraws them from settingValue.
     */
    override fun onClick(view: View?) {
        if (view?.id == R.id.imageview_all_check_selector) {
            if (!findViewById<ImageView>(R.id.imageview_all_check_selector).isSelected) {
                setPushState(settingName, PushSettingValueType.ENABLE.tag)
            }
            findViewById<ImageView>(R.id.imageview_all_check_selector).isSelected = true
            findViewById<ImageView>(R.id.imageview_focus_check_selector).isSelected = false
        } else if (view?.id == R.id.imageview_focus_check_selector) {
            if (!findViewById<ImageView>(R.id.imageview_focus_check_selector).isSelected) {
                setPushState(settingName, PushSettingValueType.FOCUS_ENABLE.tag)
            }
            findViewById<ImageView>(R.id.imageview_all_check_selector).isSelected = false
            findViewById<ImageView>(R.id.imageview_focus_check_selector).isSelected = true
        }
    }

}
