package com.lorrero.lorrero.ui.tribe

import com.chenenyu.router.template.ParamInjector

/**
 * What the router's annotation processor makes for TribeDetailActivityV2: extra "id" into tribeid,
 * an int or the digits a link carries; a missing one keeps the field's value.
 */
class `TribeDetailActivityV2$$Router$$ParamInjector` : ParamInjector {
    override fun inject(target: Any) {
        val t = target as TribeDetailActivityV2
        val extras = t.intent.extras ?: return
        val field = TribeDetailActivityV2::class.java.getDeclaredField("tribeid")
        field.isAccessible = true
        field.setInt(t, when (val value = extras.get("id")) {
            is Int -> value
            is String -> value.toIntOrNull() ?: field.getInt(t)
            else -> field.getInt(t)
        })
    }
}
