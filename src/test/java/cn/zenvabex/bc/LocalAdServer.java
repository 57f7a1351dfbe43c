/*
 * Serves HTTP on a free localhost port from the JDK's built-in server. Tests read base() to build
 * URLs and register bodies with answer() before the code under test sends. count() and first()
 * then search the recorded requests, and stop() ends the server in teardown. await() drives the
 * Robolectric main looper while polling, so callbacks posted there run during the wait.
 */
package cn.zenvabex.bc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Ad server on this machine for the SDK tests: answers each path with a set body and records the
 * requests (path?query).
 */
public class LocalAdServer {
    /**
     * Written on the server's handler thread and read on the test thread, which is why a
     * copy-on-write list is used.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    private final HttpServer server;

    public LocalAdServer() throws IOException {
        // Port 0 lets the system pick a free port, which base() reads back; a backlog of 0 means
        // the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            // The raw query is kept undecoded, so tests must match its encoded form.
            requests.add(query == null ? path : path + "?" + query);
            String body = bodies.get(path);
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body. So an empty registered body gives
            // 200 with no content, and an unregistered path gives 404.
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    public String base() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void answer(String path, String body) {
        bodies.put(path, body);
    }

    public int count(String path) {
        int n = 0;
        for (String r : requests) {
            // Matches the path alone or with any query: count("/feed") counts "/feed?pid=x" but
            // not "/feedback".
            if (r.equals(path) || r.startsWith(path + "?")) {
                n++;
            }
        }
        return n;
    }

    public String first(String path) {
        for (String r : requests) {
            if (r.equals(path) || r.startsWith(path + "?")) {
                return r;
            }
        }
        return null;
    }

    public void stop() {
        // A delay of 0 closes at once, without waiting for exchanges still in progress.
        server.stop(0);
    }

    /** runs the main looper until the condition holds (at most 10 s) */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Idling the main looper runs the callbacks the code under test posted to it; without
            // this, results delivered on the main thread never arrive and the wait times out.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
