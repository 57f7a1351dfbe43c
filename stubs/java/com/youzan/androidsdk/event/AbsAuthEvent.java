package com.youzan.androidsdk.event;

import android.content.Context;

/**
 * Stand-in for the Youzan shop SDK (not served by any registry): told when the shop asks the app
 * to sign the user in (needLogin) or the sign-in expired. The shop's page protocol is not
 * rebuilt, so the stand-in browser never raises it.
 */
public abstract class AbsAuthEvent implements Event {
    public abstract void call(Context context, boolean needLogin);
}
