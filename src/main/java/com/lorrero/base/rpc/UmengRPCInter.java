/*
 * Lifecycle and page start/end hooks, fetched through RpcService.getUmengRPC from the
 * MAIN_MODULE_UMENG_AUTHORITY entry.
 */
package com.lorrero.base.rpc;

import android.app.Activity;
import android.content.Context;

public interface UmengRPCInter {

    void onAppStart(Context context);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onPageStart(String fromPage);

    void onPageEnd(String toPage);
}
