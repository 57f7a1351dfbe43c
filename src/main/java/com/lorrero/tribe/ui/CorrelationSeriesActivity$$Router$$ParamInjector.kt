/*
 * Sets CorrelationSeriesActivity's private tribeInfo field by reflection from the "tribe_info"
 * extra. When the key is absent, the field keeps its current value. Any failure is only printed.
 */
package com.lorrero.tribe.ui

import com.chenenyu.router.template.ParamInjector

class `CorrelationSeriesActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(o: Any?) {
        val t = o as CorrelationSeriesActivity

        val bundle = t.getIntent().getExtras()
        try {
            val field0 = CorrelationSeriesActivity::class.java.getDeclaredField("tribeInfo")
            field0.setAccessible(true)
            field0.set(t, bundle!!.getString("tribe_info", (field0.get(t)) as String?))
        } catch (e : Exception){
            e.printStackTrace()
        }

    }
}
