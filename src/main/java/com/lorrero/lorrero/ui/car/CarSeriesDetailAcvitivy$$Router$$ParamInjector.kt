package com.lorrero.lorrero.ui.car

import android.os.Bundle

import com.chenenyu.router.template.ParamInjector

/**
 * What the router's annotation processor makes for CarSeriesDetailAcvitivy: extra "id" into
 * seriesId, an int or the digits a link carries; a missing one keeps the field's value.
 */
class `CarSeriesDetailAcvitivy$$Router$$ParamInjector` : ParamInjector {
    override fun inject(target: Any) {
        val t = target as CarSeriesDetailAcvitivy
        val extras = t.intent.extras ?: return
        val field = CarSeriesDetailAcvitivy::class.java.getDeclaredField("seriesId")
        field.isAccessible = true
        field.setInt(t, intExtra(extras, "id", field.getInt(t)))
    }
}

private fun intExtra(extras: Bundle, key: String, default: Int): Int =
    when (val value = extras.get(key)) {
        is Int -> value
        is String -> value.toIntOrNull() ?: default
        else -> default
    }
