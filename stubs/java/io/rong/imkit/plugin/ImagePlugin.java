/*
 * Stand-in for the RongCloud IM SDK (io.rong.*): the SDK is a closed, server-backed service and no
 * registry serves it, so this plain replacement keeps conversations and sent messages in memory and
 * lets the app's chat code run. Nothing is received from anyone else.
 */
package io.rong.imkit.plugin;

import android.content.Context;

/** The album entry of the plugin board. */
public class ImagePlugin implements IPluginModule {
    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }
}
