package app.ad;

import android.content.Context;

/**
 * Stand-in for the device-ID (OAID) helper of the MSA device-identifier SDK, which is not served.
 * The callback gets the IDs when the device service answers; requestOaid says whether a request
 * could be started. There is no device-identifier service on this host, so no request starts and
 * the callback is never called; callers then read the value through {@link OaidProvider}.
 */
public interface OnContentControlListener {

    void onIdsValid(String ids);

    default boolean requestOaid(Context context) {
        return false;
    }
}
