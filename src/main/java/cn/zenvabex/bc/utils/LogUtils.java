/*
 * Writes messages through android.util.Log under one tag and drops those below a minimum level.
 * The tag and the level are held in a single shared Config, which callers change through
 * getConfig() and its chained setters.
 */
package cn.zenvabex.bc.utils;

import android.content.Context;
import android.util.Log;

/**
 * The SDK's log: android.util.Log under one tag, with a console level filter.
 */
public class LogUtils {
    private static final Config sConfig = new Config();

    public static class Config {
        private int mConsoleFilter = Log.VERBOSE;
        private String mGlobalTag = "BC";

        public Config setConsoleFilter(int level) {
            mConsoleFilter = level;
            return this;
        }

        public Config setGlobalTag(String tag) {
            if (!StringUtils.getInstance().isNullOrEmpty(tag)) {
                mGlobalTag = tag;
            }
            return this;
        }
    }

    public static void init(Context context) {
    }

    public static Config getConfig() {
        return sConfig;
    }

    public static void v(String msg) {
        log(Log.VERBOSE, msg);
    }

    public static void i(String msg) {
        log(Log.INFO, msg);
    }

    private static void log(int level, String msg) {
        // Log levels rise from VERBOSE (2) to ASSERT (7). With the filter set to INFO (4), v() is
        // dropped and i() is printed.
        if (level < sConfig.mConsoleFilter) {
            return;
        }
        // Log.println throws on a null message, so null is printed as the text "null".
        Log.println(level, sConfig.mGlobalTag, msg == null ? "null" : msg);
    }
}
