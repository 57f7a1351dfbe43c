/*
 * Settings EasyNetwork reads for each request. Intercepts run in the order added, retry is on by
 * default, and both timeouts are 10 * 1000 ms, that is 10 seconds.
 */
package cn.zenvabex.bc.http;

import java.util.ArrayList;
import java.util.List;

public class EasyNetworkConfig {
    private final List<Intercept> mIntercepts = new ArrayList<>();
    private boolean mOpenRetry = true;
    private int mConnectTimeout = 10 * 1000;
    private int mReadTimeout = 10 * 1000;

    public EasyNetworkConfig addIntercepts(Intercept intercept) {
        // A null intercept is dropped, so the loop in EasyNetwork.open never meets one.
        if (intercept != null) {
            mIntercepts.add(intercept);
        }
        return this;
    }

    /**
     * With retry on, a request that fails to connect or read is sent once more.
     */
    public EasyNetworkConfig setOpenRetry(boolean openRetry) {
        mOpenRetry = openRetry;
        return this;
    }

    /**
     * Returns the list itself, visible only inside this package.
     */
    List<Intercept> getIntercepts() {
        return mIntercepts;
    }

    boolean isOpenRetry() {
        return mOpenRetry;
    }

    int getConnectTimeout() {
        return mConnectTimeout;
    }

    int getReadTimeout() {
        return mReadTimeout;
    }
}
