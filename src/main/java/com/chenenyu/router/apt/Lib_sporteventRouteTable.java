/*
 * Registers three sport-event routes. The key "nearby" opens SportEventCategoryActivity, and
 * unlike the other two keys it does not hint at its class.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.lorrero.sportevent.ui.PostSportEventActivity;
import com.lorrero.sportevent.ui.SportEventCategoryActivity;
import com.lorrero.sportevent.ui.WishListActivity;

import java.util.Map;

/**
 * Route table of lib_sportevent.
 */
public class Lib_sporteventRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> collector) {
        collector.put("post_sport_event_page", PostSportEventActivity.class);
        collector.put("nearby", SportEventCategoryActivity.class);
        collector.put("sportevent_wish_list", WishListActivity.class);
    }
}
