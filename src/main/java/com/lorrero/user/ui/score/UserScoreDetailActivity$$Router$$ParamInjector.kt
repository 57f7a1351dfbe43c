/*
 * Uses reflection to copy the launching intent's int extra "id" into UserScoreDetailActivity's
 * private userId field.
 */
package com.lorrero.user.ui.score

import com.chenenyu.router.template.ParamInjector

import java.lang.reflect.Field

class `UserScoreDetailActivity$$Router$$ParamInjector` :ParamInjector{
    override fun inject(`object`: Any?) {
        val o = `object` as UserScoreDetailActivity?
        val extras = o!!.intent.extras
        try {
            var field: Field?
            field = UserScoreDetailActivity::class.java.getDeclaredField("userId")
            field.isAccessible = true
            // The field's current value is the default, so a missing "id" key leaves userId
            // unchanged.
            field.set(o, extras!!.getInt("id", field.get(o) as Int))
        } catch (e: Exception) {
            // Failures inside the try, such as null extras, are only printed, and userId keeps its
            // value.
            e.printStackTrace()
        }
    }
}
