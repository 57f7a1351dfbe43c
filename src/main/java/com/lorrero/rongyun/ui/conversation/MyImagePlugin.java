/*
 * Rong image plugin that changes only the title shown for its entry, to a fixed label.
 */
package com.lorrero.rongyun.ui.conversation;

import android.content.Context;

import io.rong.imkit.plugin.ImagePlugin;

public class MyImagePlugin extends ImagePlugin {
    @Override
    public String obtainTitle(Context context) {
        return "相册";
    }
}
