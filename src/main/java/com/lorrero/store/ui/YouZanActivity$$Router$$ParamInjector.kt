/*
 * Copies the launch intent's "url" extra into the activity's url field by reflection, keeping the
 * field's current value when that key is absent.
 */
package com.lorrero.store.ui

import com.chenenyu.router.template.ParamInjector

import java.lang.reflect.Field

class `YouZanActivity$$Router$$ParamInjector` : ParamInjector {

    /**
     * @param target host activity
     */
    override fun inject(target: Any?) {
        val obj = target as YouZanActivity
        val extras = obj.intent.extras
        var field: Field
        try {
            field = obj::class.java.getDeclaredField("url")
            field.isAccessible = true
            // A null extras bundle throws here; the exception is only printed and url keeps its
            // default.
            field.set(obj, extras!!.getString("url", field.get(obj) as String))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
