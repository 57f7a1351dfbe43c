/*
 * Registers the routes "photo_view" and "web" to their activity classes. If the collector is
 * shared, a duplicate key keeps the class put last.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.lorrero.base.ui.preview.largeImage.LorreroMutilPhotoDragActivityV2;
import com.lorrero.base.ui.web.WebActivity;

import java.util.Map;

/**
 * Route table of lib_base.
 */
public class Lib_baseRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> collector) {
        collector.put("photo_view", LorreroMutilPhotoDragActivityV2.class);
        collector.put("web", WebActivity.class);
    }
}
