/*
 * Adds two route names, "rong_group_setting" and "chat", to the caller's collector map, each
 * mapped to the Activity class it opens.
 */
package com.chenenyu.router.apt;

import com.lorrero.rongyun.ui.RongConversationSettingActivity;
import com.lorrero.rongyun.ui.conversation.ConversationActivity;
import com.chenenyu.router.template.RouteTable;

import java.util.Map;

/**
 * Route table of rongyun.
 */
public class RongyunRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> collector) {
        collector.put("rong_group_setting", RongConversationSettingActivity.class);
        // Under the usual Map contract, a later put of the same key from another table replaces
        // this class.
        collector.put("chat", ConversationActivity.class);
    }
}
