/*
 * Pairs a push setting name with an Int value; both properties are mutable.
 */
package com.lorrero.base.event

class OnPushSettingEvent(
    var pushSettingName: String,
    var pushSettingValue: Int
) : BaseLiveDataEvent() {
}
