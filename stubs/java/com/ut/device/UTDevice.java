package com.ut.device;

import android.content.Context;

/**
 * Stand-in for the UTDID library's public entry (com.ut.device; not served by any registry):
 * hands on to com.ta.utdid2.device.UTDevice, which makes and keeps the id.
 */
public class UTDevice {

    public static String getUtdid(Context context) {
        return com.ta.utdid2.device.UTDevice.getUtdid(context);
    }

    public static String getUtdidForUpdate(Context context) {
        return com.ta.utdid2.device.UTDevice.getUtdidForUpdate(context);
    }
}
