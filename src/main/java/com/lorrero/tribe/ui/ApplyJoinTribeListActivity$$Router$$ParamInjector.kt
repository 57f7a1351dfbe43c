/*
 * Reflectively copies the "tribe_id" int extra into the activity's tribeId field, defaulting to
 * the field's current value; any exception, such as absent extras, is printed and swallowed.
 */
package com.lorrero.tribe.ui

import com.chenenyu.router.template.ParamInjector

class `ApplyJoinTribeListActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(o: Any?) {
        val t = o as ApplyJoinTribeListActivity

        val bundle = t.getIntent().getExtras()
        try {
            val field0 = ApplyJoinTribeListActivity::class.java.getDeclaredField("tribeId")
            field0.setAccessible(true)
            field0.set(t, bundle!!.getInt("tribe_id", (field0.get(t)) as Int))
        } catch (e : Exception){
            e.printStackTrace()
        }

    }
}
