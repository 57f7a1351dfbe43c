package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.lorrero.store.ui.YouZanActivity;

import java.util.Map;

/**
 * Route table of lib_store.
 */
public class Lib_storeRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> collector) {
        collector.put("you_zan", YouZanActivity.class);
    }
}
