/*
 * Push setting states with integer tags 0, 1 and 2, exposed through IntTagEnum.
 */
package com.lorrero.base.entity.user

import com.lorrero.base.entity.IntTagEnum

enum class PushSettingValueType(internal var tag: Int) : IntTagEnum {
    DISABLE(0),
    ENABLE(1),
    FOCUS_ENABLE(2);

    override fun getTag(): Int {
        return tag
    }
}
