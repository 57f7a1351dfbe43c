/*
 * Links the VideoActivityV2 target class to an ordered array of interceptor names by putting it
 * into the caller's map.
 */
package com.chenenyu.router.apt;

import com.lorrero.video.ui.detail.VideoActivityV2;
import com.chenenyu.router.template.TargetInterceptorsTable;

import java.util.Map;

/**
 * Interceptor table of video.
 */
public class Lib_videoTargetInterceptorsTable implements TargetInterceptorsTable {
    @Override
    public void handle(Map<Class<?>, String[]> collector) {
        // A new array is built on each call, and the map keeps this reference.
        String[] vedioDetail = new String[] {
                "FeedDetailInterceptor"
        };
        collector.put(VideoActivityV2.class, vedioDetail);
    }
}
