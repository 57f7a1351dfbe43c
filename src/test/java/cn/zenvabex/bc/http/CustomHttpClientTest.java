/*
 * Checks CustomHttpClient's GET against LocalAdServer. A successful reply is kept under the cache
 * name given. When the shadowed ConnectivityManager reports no active network, the client answers
 * from that cache without sending, or with an empty string if that name has nothing cached.
 * FileUtils and the client are initialized in setUp before any request.
 */
package cn.zenvabex.bc.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import cn.zenvabex.bc.LocalAdServer;
import cn.zenvabex.bc.model.BCNameValuePair;
import cn.zenvabex.bc.utils.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class CustomHttpClientTest {
    private LocalAdServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        FileUtils.init(app);
        CustomHttpClient.initHttpClient(app);
        server = new LocalAdServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String get(String cacheName) throws InterruptedException {
        AtomicReference<String> got = new AtomicReference<>();
        ArrayList<BCNameValuePair> params = new ArrayList<>();
        params.add(new BCNameValuePair("pid", "all.FEED"));
        // The reply may be delivered through the main looper; await idles it and polls the
        // reference for up to 10 s.
        CustomHttpClient.sendHttpRequestByHttpClientGet(app, server.base() + "/feed", params, cacheName, got::set);
        assertTrue(LocalAdServer.await(() -> got.get() != null));
        return got.get();
    }

    @Test
    public void offlineRequestGetsTheLastCachedReply() throws Exception {
        server.answer("/feed", "[{\"planId\":\"p1\"}]");
        assertEquals("[{\"planId\":\"p1\"}]", get("bclist"));
        // The params are sent as the query string, here pid=all.FEED.
        assertEquals("/feed?pid=all.FEED", server.first("/feed"));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what makes the client treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);

        assertEquals("[{\"planId\":\"p1\"}]", get("bclist"));
        // Offline with nothing cached under "other", the client gives an empty string and not
        // null, which is why get's wait still ends.
        assertEquals("", get("other"));
        // Only the first, online call reached the server; both offline calls were answered
        // locally.
        assertEquals(1, server.count("/feed"));
    }

    @Test
    public void failedRequestAnswersEmpty() throws Exception {
        // No body is registered, so the server returns 404 and the client reports an empty string
        // instead of failing; the single recorded request shows it was still sent.
        assertEquals("", get("bclist"));
        assertEquals(1, server.count("/feed"));
    }
}
