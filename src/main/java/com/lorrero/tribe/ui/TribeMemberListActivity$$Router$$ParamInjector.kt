/*
 * Uses reflection to copy the "forum_id" extra into the activity's forumId field, keeping the
 * field's current value when the key is absent.
 */
package com.lorrero.tribe.ui

import com.chenenyu.router.template.ParamInjector

class `TribeMemberListActivity$$Router$$ParamInjector` : ParamInjector {

    override fun inject(target: Any) {
        val t = target as TribeMemberListActivity
        val bundle = t.intent.extras
        try {
            var field = TribeMemberListActivity::class.java.getDeclaredField("forumId")
            field.isAccessible = true
            // If the intent has no extras, bundle!! throws; the catch prints the error and forumId
            // keeps its value.
            field.set(t, bundle!!.getInt("forum_id", field.get(t) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
