/*
 * Registers six tribe routes under camelCase keys, except "correlation_series". "tribeApplyers"
 * opens ApplyJoinTribeListActivity and "tribes" opens TribeListActivity.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.lorrero.tribe.ui.ApplyJoinTribeListActivity;
import com.lorrero.tribe.ui.CorrelationSeriesActivity;
import com.lorrero.tribe.ui.TribeEditActivity;
import com.lorrero.tribe.ui.TribeInfoActivity;
import com.lorrero.tribe.ui.TribeListActivity;
import com.lorrero.tribe.ui.TribeMemberListActivity;

import java.util.Map;

/**
 * Route table of lib_tribe.
 */
public class Lib_tribeRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> collector) {
        collector.put("correlation_series", CorrelationSeriesActivity.class);
        collector.put("tribeApplyers", ApplyJoinTribeListActivity.class);
        collector.put("tribeEdit", TribeEditActivity.class);
        collector.put("tribeInfo", TribeInfoActivity.class);
        collector.put("tribeMemberList", TribeMemberListActivity.class);
        collector.put("tribes", TribeListActivity.class);
    }
}
