/*
 * Shows three switches that act as one choice among auto-play on, Wi-Fi only and off, each tagged
 * with its code from AUTO_PLAY_TITLE_CODE_ARRAY. setBtnStatu renders a code by checking exactly
 * its switch. onCheckedChanged saves the tapped switch's code through UserManager, re-renders, and
 * posts a MarkerEvent on the change_video_auto_play_model channel.
 */
package com.lorrero.user.ui.setting

import android.os.Bundle
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.ui.BaseActivity
import com.lorrero.user.R
import app.event.MarkerEvent
import app.user.UserManager

class VideoAutoPlaySettingActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_auto_play_setting)
        setBtnStatu(UserManager.getInstance().getVideoAutoPlay(AUTO_PLAY_TITLE_CODE_ARRAY[1].second))
        // Tags can come after the first render because setBtnStatu changes the switches with
        // listeners detached, and onCheckedChanged reads the tags only on a user tap.
        findViewById<SwitchCompat>(R.id.switchcompat_auto_play_on).tag = AUTO_PLAY_TITLE_CODE_ARRAY[0].second
        findViewById<SwitchCompat>(R.id.switchcompat_auto_play_in_wifi).tag = AUTO_PLAY_TITLE_CODE_ARRAY[1].second
        findViewById<SwitchCompat>(R.id.switchcompat_auto_play_off).tag = AUTO_PLAY_TITLE_CODE_ARRAY[2].second
    }

    /**
     * Detaching the listeners first keeps these programmatic isChecked changes from calling
     * onCheckedChanged again; a code matching none of the three leaves all switches off.
     */
    private fun setBtnStatu(model: Int) {
        findViewById<SwitchCompat>(R.id.switchcompat_auto_play_on).setOnCheckedChangeListener(null)
        findViewById<SwitchCompat>(R.id.switchcompat_auto_play_in_wifi).setOnCheckedChangeListener(null)
        findViewById<SwitchCompat>(R.id.switchcompat_auto_play_off).setOnCheckedChangeListener(null)
        findViewById<SwitchCompat>(R.id.switchcompat_auto_play_on).isChecked = false
        findViewById<SwitchCompat>(R.id.switchcompat_auto_play_in_wifi).isChecked = false
        findViewById<SwitchCompat>(R.id.switchcompat_auto_play_off).isChecked = false
        when (model) {
            AUTO_PLAY_TITLE_CODE_ARRAY[0].second -> {
                findViewById<SwitchCompat>(R.id.switchcompat_auto_play_on).isChecked = true
            }
            AUTO_PLAY_TITLE_CODE_ARRAY[1].second -> {
                findViewById<SwitchCompat>(R.id.switchcompat_auto_play_in_wifi).isChecked = true
            }
            AUTO_PLAY_TITLE_CODE_ARRAY[2].second -> {
                findViewById<SwitchCompat>(R.id.switchcompat_auto_play_off).isChecked = true
            }

        }
        findViewById<SwitchCompat>(R.id.switchcompat_auto_play_on).setOnCheckedChangeListener(this)
        findViewById<SwitchCompat>(R.id.switchcompat_auto_play_in_wifi).setOnCheckedChangeListener(this)
        findViewById<SwitchCompat>(R.id.switchcompat_auto_play_off).setOnCheckedChangeListener(this)
    }

    /**
     * Unchecking the active switch also lands here: tapping the checked off switch gives tag 2,
     * which is saved again and re-rendered as checked, so one switch stays on.
     */
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        val tag = button?.tag ?: return
        if (tag is Int) {
            UserManager.getInstance().setVideoAutoPlay(tag)
            setBtnStatu(tag)
            LiveDataBus.getInstance().getTypedChannel("change_video_auto_play_model", MarkerEvent::class.java).postValue(MarkerEvent())
        }
    }

    /**
     * Only the second member of each pair, the code 0, 1 or 2, is read in this file.
     */
    companion object {
        @JvmStatic
        val AUTO_PLAY_TITLE_CODE_ARRAY: ArrayList<Pair<String, Int>> =
                arrayListOf(Pair<String, Int>("开", 0), Pair<String, Int>("仅WiFi", 1), Pair<String, Int>("关", 2))
    }
}
