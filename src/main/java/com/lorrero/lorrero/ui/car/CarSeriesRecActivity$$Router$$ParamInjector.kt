package com.lorrero.lorrero.ui.car

import android.os.Bundle

import com.chenenyu.router.template.ParamInjector

/**
 * What the router's annotation processor makes for CarSeriesRecActivity: "series_id" into seriesId
 * and "rec_type" into type, ints or the digits a link carries; a missing one keeps the field's value.
 */
class `CarSeriesRecActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(target: Any) {
        val t = target as CarSeriesRecActivity
        val extras = t.intent.extras ?: return
        for ((key, name) in listOf("series_id" to "seriesId", "rec_type" to "type")) {
            val field = CarSeriesRecActivity::class.java.getDeclaredField(name)
            field.isAccessible = true
            field.setInt(t, intExtra(extras, key, field.getInt(t)))
        }
    }
}

private fun intExtra(extras: Bundle, key: String, default: Int): Int =
    when (val value = extras.get(key)) {
        is Int -> value
        is String -> value.toIntOrNull() ?: default
        else -> default
    }
