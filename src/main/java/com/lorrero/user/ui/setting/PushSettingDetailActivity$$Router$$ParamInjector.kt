/*
 * Fills settingName and then settingValue, each in its own try block so a failure on one still
 * lets the other run. Each reads the extra under its router key and falls back to the field's
 * current value when that key is absent.
 */
package com.lorrero.user.ui.setting

import com.chenenyu.router.template.ParamInjector
import java.lang.reflect.Field

/**
 * Copies the router extras into PushSettingDetailActivity's fields by reflection.
 */
class `PushSettingDetailActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(target: Any) {
        val t = target as PushSettingDetailActivity
        val bundle = t.intent.extras
        var field: Field
        try {
            field = PushSettingDetailActivity::class.java.getDeclaredField("settingName")
            field.isAccessible = true
            // With no extras at all, bundle!! throws and the field keeps its default.
            field.set(t, bundle!!.getString("push_setting_detail_type", field.get(t) as String))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            field = PushSettingDetailActivity::class.java.getDeclaredField("settingValue")
            field.isAccessible = true
            field.set(t, bundle!!.getInt("push_setting_detail_value", field.get(t) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
