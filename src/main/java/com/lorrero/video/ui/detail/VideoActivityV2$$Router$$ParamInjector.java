/*
 * Copies the "id" and "feed_id" extras of the intent that launched a VideoActivityV2 into its
 * videoId and feedId fields. A field keeps its current value when its extra is absent.
 */
package com.lorrero.video.ui.detail;

import android.os.Bundle;

import com.chenenyu.router.template.ParamInjector;

public class VideoActivityV2$$Router$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object o) {
        VideoActivityV2 t = (VideoActivityV2) o;
        Bundle bundle = t.getIntent().getExtras();
        t.videoId = bundle.getInt("id", t.videoId);
        t.feedId = bundle.getInt("feed_id", t.feedId);
    }
}
