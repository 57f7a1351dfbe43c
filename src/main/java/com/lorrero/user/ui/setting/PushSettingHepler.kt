/*
 * Maps a push-setting value to its display label using the application context's resources.
 */
package com.lorrero.user.ui.setting

import app.context.AppContextHolder
import com.lorrero.base.entity.user.PushSettingValueType
import com.lorrero.user.R
import kotlin.jvm.JvmStatic

class PushSettingHepler {
    companion object {
        @JvmStatic
        fun getPushSettingSateText(value: Int): String {
            var string = AppContextHolder.getContext().resources.getString(R.string.push_all_people)
            // A value that matches no tag falls back to the all-people label, the same text as
            // ENABLE, so an unknown value yields push_all_people.
            if (value == PushSettingValueType.ENABLE.getTag()) {
                string = AppContextHolder.getContext().resources.getString(R.string.push_all_people)
            } else if (value == PushSettingValueType.DISABLE.getTag()) {
                string = AppContextHolder.getContext().resources.getString(R.string.push_disable)
            } else if (value == PushSettingValueType.FOCUS_ENABLE.getTag()) {
                string = AppContextHolder.getContext().resources.getString(R.string.push_focus)
            }
            return string
        }
    }
}
