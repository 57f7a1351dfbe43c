package com.lorrero.video.ui.post

import com.chenenyu.router.template.ParamInjector

/**
 * What the router's annotation processor makes for PostPgcVideoChoseVideoActivity: "post_feed_save_id" from the extras.
 */
class `PostPgcVideoChoseVideoActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(o: Any?) {
        val t = o as PostPgcVideoChoseVideoActivity
        val bundle = t.intent.extras ?: return
        t.feed_save_id = bundle.getLong("post_feed_save_id", t.feed_save_id)
    }
}
