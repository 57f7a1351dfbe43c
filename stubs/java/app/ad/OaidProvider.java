package app.ad;

import android.content.Context;

/**
 * Stand-in for the direct OAID read of the MSA device-identifier SDK, which is not served.
 * Without a device-identifier service the device has no OAID: the answer is an empty string,
 * which callers treat as "no OAID" and do not hand to the ad SDK.
 */
public final class OaidProvider {

    private OaidProvider() {
    }

    public static String getOaid(Context context) {
        return "";
    }
}
