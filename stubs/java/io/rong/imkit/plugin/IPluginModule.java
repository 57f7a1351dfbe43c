/*
 * Stand-in for the RongCloud IM SDK (io.rong.*): the SDK is a closed, server-backed service and no
 * registry serves it, so this plain replacement keeps conversations and sent messages in memory and
 * lets the app's chat code run. Nothing is received from anyone else.
 */
package io.rong.imkit.plugin;

import android.content.Context;

/** One entry of the conversation input's plugin board (album, location ...). */
public interface IPluginModule {
    String obtainTitle(Context context);
}
