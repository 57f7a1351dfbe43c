package com.youzan.androidsdk.event;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Youzan shop SDK (not served by any registry): told when the page wants a file
 * picked; the app starts intent for a result with requestCode and hands the result to
 * YouzanBrowser.receiveFile.
 */
public abstract class AbsChooserEvent implements Event {
    public abstract void call(Context context, Intent intent, int requestCode);
}
