/*
 * Rong default location plugin that changes only the title shown for its entry, to a fixed label.
 */
package com.lorrero.rongyun.ui.conversation;

import android.content.Context;

import io.rong.imkit.plugin.DefaultLocationPlugin;

public class MyLocationPlugin extends DefaultLocationPlugin {
    @Override
    public String obtainTitle(Context context) {
        return "位置";
    }
}
