/*
 * Copies the router extra "phone_bind_type" into PhoneBindingActivityV2's field bindType by
 * reflection; without that key, the field keeps the value it already holds.
 */
package com.lorrero.user.ui.phonebinding

import com.chenenyu.router.template.ParamInjector

class `PhoneBindingActivityV2$$Router$$ParamInjector` : ParamInjector {
    override fun inject(target: Any?) {
        val activity = target as PhoneBindingActivityV2
        val bundle = activity.intent.extras
        try {
            var field = PhoneBindingActivityV2::class.java.getDeclaredField("bindType")
            // Opens the private field so that both get and set below work.
            field.isAccessible = true
            field.set(activity, bundle!!.getInt("phone_bind_type", field.get(activity) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
