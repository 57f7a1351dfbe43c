package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.lorrero.lorrero.ui.main.MainActivityV2;

import java.util.Map;

/**
 * Route table of app.
 */
public class AppRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> collector) {
        collector.put("main", MainActivityV2.class);
    }
}
