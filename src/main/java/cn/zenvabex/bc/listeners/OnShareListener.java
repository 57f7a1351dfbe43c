/*
 * Hands over an ad to share, or an ad together with a Context.
 */
package cn.zenvabex.bc.listeners;

import android.content.Context;

import cn.zenvabex.bc.model.BCData;

public interface OnShareListener {
    void onShare(BCData data);

    void onJumpApp(Context context, BCData data);
}
