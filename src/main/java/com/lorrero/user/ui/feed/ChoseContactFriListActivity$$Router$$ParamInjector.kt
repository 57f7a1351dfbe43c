package com.lorrero.user.ui.feed

import com.chenenyu.router.template.ParamInjector
import java.lang.reflect.Field

/**
 * Copies the router extras into ChoseContactFriListActivity's @InjectParam fields by reflection (the form of the
 * router's generated injectors). A missing key keeps the field's declared default.
 */
class `ChoseContactFriListActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(target: Any) {
        val t = target as ChoseContactFriListActivity
        val bundle = t.intent.extras
        var field: Field
        try {
            field = ChoseContactFriListActivity::class.java.getDeclaredField("mRequestObjectAddress")
            field.isAccessible = true
            field.set(t, bundle!!.getString("request_object_address", field.get(t) as String))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            field = ChoseContactFriListActivity::class.java.getDeclaredField("mSelectType")
            field.isAccessible = true
            field.set(t, bundle!!.getInt("select_type", field.get(t) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
