package com.youzan.androidsdk.event;

import android.content.Context;

/**
 * Stand-in for the Youzan shop SDK (not served by any registry): told when a page has loaded.
 */
public abstract class AbsStateEvent implements Event {
    public abstract void call(Context context);
}
