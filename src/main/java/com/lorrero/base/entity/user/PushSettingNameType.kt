/*
 * Lists the push notification categories, each exposing its string tag through StringTagEnum.
 */
package com.lorrero.base.entity.user

import com.lorrero.base.entity.StringTagEnum

enum class PushSettingNameType(internal var tag: String) : StringTagEnum {
    FANS("fans"),
    LIKES("likes"),
    REPLIES("replies"),
    MENTIONS("mentions"),
    CHAT("chat");

    override fun getTag(): String {
        return tag
    }
}
