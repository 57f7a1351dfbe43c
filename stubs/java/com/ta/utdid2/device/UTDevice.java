package com.ta.utdid2.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

/**
 * Stand-in for the UTDID device-id library that the push SDK calls (com.ta.utdid2; not served by
 * any registry). The device id is made once, 24 characters of Base64 over 18
 * random bytes, and kept in the app's preferences, so each later call returns the same id.
 */
public class UTDevice {

    private static final String PREFS = "utdid_stand_in";
    private static final String KEY = "utdid";

    public static synchronized String getUtdid(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            byte[] bytes = new byte[18];
            new SecureRandom().nextBytes(bytes);
            id = Base64.encodeToString(bytes, Base64.NO_WRAP);
            prefs.edit().putString(KEY, id).apply();
        }
        return id;
    }

    public static String getUtdidForUpdate(Context context) {
        return getUtdid(context);
    }
}
