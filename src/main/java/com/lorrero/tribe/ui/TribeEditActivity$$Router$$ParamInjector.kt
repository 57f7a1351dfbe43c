/*
 * Reflectively copies the "tribe_info" string extra into TribeEditActivity's tribeInfo field,
 * keeping the current value when the key is absent; exceptions, such as missing extras, are
 * printed and swallowed.
 */
package com.lorrero.tribe.ui

import com.chenenyu.router.template.ParamInjector

class `TribeEditActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(o: Any?) {
        val t = o as TribeEditActivity

        val bundle = t.getIntent().getExtras()
        try {
            val field0 = TribeEditActivity::class.java.getDeclaredField("tribeInfo")
            field0.setAccessible(true)
            field0.set(t, bundle!!.getString("tribe_info", (field0.get(t)) as String?))
        } catch (e : Exception){
            e.printStackTrace()
        }

    }
}
