/*
 * Registers one route, "car_series_ablum", to CarAblumListActivity in the collector passed to
 * handle.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.lorrero.carseries.ui.CarAblumListActivity;

import java.util.Map;

/**
 * Route table of lib_carseries.
 */
public class Lib_carseriesRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> collector) {
        collector.put("car_series_ablum", CarAblumListActivity.class);
    }
}
