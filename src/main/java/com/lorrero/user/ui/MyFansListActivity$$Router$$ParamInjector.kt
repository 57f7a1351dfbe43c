package com.lorrero.user.ui

import com.chenenyu.router.template.ParamInjector
import java.lang.reflect.Field

/**
 * Copies the router extras into MyFansListActivity's @InjectParam fields by reflection (the form of the
 * router's generated injectors). A missing key keeps the field's declared default.
 */
class `MyFansListActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(target: Any) {
        val t = target as MyFansListActivity
        val bundle = t.intent.extras
        var field: Field
        try {
            field = MyFansListActivity::class.java.getDeclaredField("uid")
            field.isAccessible = true
            field.set(t, bundle!!.getInt("user_id_param", field.get(t) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            field = MyFansListActivity::class.java.getDeclaredField("userName")
            field.isAccessible = true
            field.set(t, bundle!!.getString("user_name_param", field.get(t) as String))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
