/*
 * Copies the "click_mode" intent extra into SearchProductActivity's clickMode field by reflection,
 * with the field's current value as the default. When the intent has no extras, the exception is
 * caught and printed, and clickMode keeps its value.
 */
package com.lorrero.store.ui.search

import com.chenenyu.router.template.ParamInjector
import java.lang.reflect.Field

open class `SearchProductActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(target: Any) {
        val t = target as SearchProductActivity
        val extras = t.intent.extras

        try {
            val field: Field
            field = SearchProductActivity::class.java.getDeclaredField("clickMode")
            field.isAccessible = true
            field[t] = extras!!.getInt("click_mode", field[t] as Int)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
