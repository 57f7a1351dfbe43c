/*
 * Copies route extras from the launching Intent into four fields of NormalFeedDetailActivity by
 * reflection. When a key is absent, each field's current value is used as the default. Each field
 * is set in its own try block, so a missing bundle, a missing field or a type mismatch only prints
 * a stack trace. That field then keeps its value and the remaining fields are still filled.
 */
package com.lorrero.feed.ui.feed.detail

import com.chenenyu.router.template.ParamInjector
import java.lang.reflect.Field

class `NormalFeedDetailActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(target: Any) {
        val _target = target as NormalFeedDetailActivity
        val _bundle = _target.intent.extras
        try {
            var f: Field = NormalFeedDetailActivity::class.java.getDeclaredField("feedId")
            f.isAccessible = true
            // With no extras at all, the `!!` throws here and is caught, so feedId stays 0; the
            // other three blocks behave the same way.
            f.set(_target, `_bundle`!!.getInt("id", f.get(_target) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            var f: Field = NormalFeedDetailActivity::class.java.getDeclaredField("videoId")
            f.isAccessible = true
            f.set(_target, `_bundle`!!.getInt("videoId", f.get(_target) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            var f: Field = NormalFeedDetailActivity::class.java.getDeclaredField("isFromLink")
            f.isAccessible = true
            f.set(_target, `_bundle`!!.getBoolean("is_from_link", f.get(_target) as Boolean))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            var f: Field = NormalFeedDetailActivity::class.java.getDeclaredField("showSubConfig")
            f.isAccessible = true
            f.set(_target, `_bundle`!!.getString("showSub", f.get(_target) as String))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
