/*
 * Runs each request on a shared cached thread pool. It opens the connection through the config's
 * intercepts and retries a failure that comes before any response code when retry is on. The
 * caller gets the EasyCall at once. The callback then gets either onResponse with the connected
 * connection or onFailure with the last attempt's error.
 */
package cn.zenvabex.bc.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.zenvabex.bc.http.callback.BaseEasyCallbackImpl;
import cn.zenvabex.bc.http.core.EasyCall;
import cn.zenvabex.bc.http.core.Request;

/**
 * The SDK's small HTTP client over HttpURLConnection: each request runs on a worker thread and
 * ends in the callback's onResponse (with the open connection) or onFailure.
 */
public class EasyNetwork {
    /**
     * Volatile, so a config set by initializeConfig on one thread is seen by requests sent from
     * any other.
     */
    private static volatile EasyNetworkConfig sConfig = new EasyNetworkConfig();
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    public static void initializeConfig(EasyNetworkConfig config) {
        if (config != null) {
            sConfig = config;
        }
    }

    public static EasyCall sendRequest(Request request, final BaseEasyCallbackImpl callback) {
        final EasyCall call = new EasyCall(request);
        // Read once per request, so a later initializeConfig does not change a request already
        // queued.
        final EasyNetworkConfig config = sConfig;
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Two attempts with retry on, one without.
                int attempts = config.isOpenRetry() ? 2 : 1;
                Throwable error = null;
                for (int i = 0; i < attempts; i++) {
                    HttpURLConnection conn = null;
                    boolean responded = false;
                    try {
                        conn = open(call.request(), config);
                        conn.connect();
                        // Reading the response code makes the request actually go out. A failure
                        // here still counts as a failed attempt, not as an error inside
                        // onResponse.
                        conn.getResponseCode();
                        responded = true;
                        if (callback != null) {
                            callback.onResponse(call, conn);
                        }
                        return;
                    } catch (IOException | RuntimeException e) {
                        // An exception thrown after the response code, from onResponse, is only
                        // printed. There is no retry and no onFailure.
                        if (responded) {
                            e.printStackTrace();
                            return;
                        }
                        error = e;
                    } finally {
                        // onResponse must read everything it needs before returning, because the
                        // connection is closed here.
                        if (conn != null) {
                            conn.disconnect();
                        }
                    }
                }
                if (callback != null) {
                    callback.onFailure(call, error);
                }
            }
        });
        return call;
    }

    private static HttpURLConnection open(Request request, EasyNetworkConfig config) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(request.url()).openConnection();
        conn.setRequestMethod(request.method());
        conn.setConnectTimeout(config.getConnectTimeout());
        conn.setReadTimeout(config.getReadTimeout());
        conn.setUseCaches(false);
        for (Intercept intercept : config.getIntercepts()) {
            intercept.intercept(request, conn);
        }
        return conn;
    }
}
