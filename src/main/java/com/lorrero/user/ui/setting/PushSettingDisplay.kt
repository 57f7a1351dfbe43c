/*
 * Turns a stored push setting value into its display text, taken from the string resources of the
 * context that AppContextHolder holds.
 */
package com.lorrero.user.ui.setting

import com.lorrero.base.entity.user.PushSettingValueType
import com.lorrero.user.R
import app.context.AppContextHolder

class PushSettingDisplay {

    companion object {
        fun getSettingText(value: Int): String {
            if (value == PushSettingValueType.ENABLE.tag) {
                return AppContextHolder.getContext().resources.getString(R.string.push_all_people)
            } else if (value == PushSettingValueType.DISABLE.tag) {
                return AppContextHolder.getContext().resources.getString(R.string.push_disable)
            } else if (value == PushSettingValueType.FOCUS_ENABLE.tag) {
                return AppContextHolder.getContext().resources.getString(R.string.push_focus)
            }
             // Any value matching none of the three tags falls back to the same text as ENABLE.
             return AppContextHolder.getContext().resources.getString(R.string.push_all_people)
        }
    }

}
