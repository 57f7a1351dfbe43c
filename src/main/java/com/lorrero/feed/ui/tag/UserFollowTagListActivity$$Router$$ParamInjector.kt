package com.lorrero.feed.ui.tag

import com.chenenyu.router.template.ParamInjector

/**
 * Copies the route's extras into UserFollowTagListActivity's @InjectParam fields (what the router's
 * annotation processor generates). A missing key keeps the field's current value.
 */
class `UserFollowTagListActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(target: Any) {
        val _target = target as UserFollowTagListActivity
        val _bundle = _target.intent.extras ?: return
        _target.targetId = _bundle.getInt("user_id_param", _target.targetId)
        _target.userName = _bundle.getString("user_name_param") ?: _target.userName
    }
}
