package app.context;

import android.content.Context;

/**
 * Holds the application context for code that has no Context of its own.
 * The Application sets it in onCreate() through {@link #init(Context)}.
 */
public final class AppContextHolder {

    private static Context sContext;

    private AppContextHolder() {
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
    }

    public static Context getContext() {
        return sContext;
    }
}
