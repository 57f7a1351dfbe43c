package com.lorrero.video.ui.post

import com.chenenyu.router.template.ParamInjector

/**
 * What the router's annotation processor makes for PostPgcVideoActivity: "post_feed_save_id" from the extras.
 */
class `PostPgcVideoActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(o: Any?) {
        val t = o as PostPgcVideoActivity
        val bundle = t.intent.extras ?: return
        t.saveId = bundle.getLong("post_feed_save_id", t.saveId)
    }
}
