/*
 * Registers one route, "chose_feed_location", to ChoseFeedLocationActivity in the collector passed
 * to handle.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.lorrero.map.ui.ChoseFeedLocationActivity;

import java.util.Map;

/**
 * Route table of lib_map.
 */
public class Lib_mapRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> collector) {
        collector.put("chose_feed_location", ChoseFeedLocationActivity.class);
    }
}
