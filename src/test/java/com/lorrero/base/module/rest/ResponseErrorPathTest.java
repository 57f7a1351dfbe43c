/*
 * Builds Retrofit with the app's GsonConverterFactory and the RxJava2 adapter, on an OkHttp client
 * whose interceptor returns a fixed 200 body, so each test chooses the server's JSON with no
 * network. call() subscribes a ResultObserver. It keeps the data from onNext, and after
 * super.onError it records the error. The default uncaught-exception handler is replaced around
 * each test to collect anything that reaches it. The last test goes through a screen opened by
 * route against StubServer instead.
 */
package com.lorrero.base.module.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Toast;

import com.lorrero.base.module.rest.converter.GsonConverterFactory;
import com.lorrero.base.module.rest.exception.ResponseException;
import com.lorrero.base.module.rest.exception.SessionException;
import com.lorrero.base.module.rest.services.LorreroRouter;

import com.lorrero.lorrero.start.AppProcess;
import com.lorrero.user.UserScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.user.UserManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import observer.ResultObserver;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import stubserver.StubServer;

/**
 * A reply whose code is not 0 never reaches onNext: the observer's onError gets the failure,
 * carrying the server's msg and code; the base observer hands it to the app's crash handler (which
 * ends an expired session) but not to the process's default one, so the app goes on. An HTTP error
 * on a screen's request goes there too and the user is told "网络异常".
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseErrorPathTest {

    /**
     * The relative path ping resolves against the base URL set in serviceAnswering.
     */
    interface PingApi {
        @GET("ping")
        Observable<Base<String>> ping();
    }

    private Thread.UncaughtExceptionHandler savedHandler;
    /**
     * Filled by the replacement default handler; it must stay empty for the app to have gone on.
     */
    private final List<Throwable> crashed = new ArrayList<>();
    /**
     * Errors that reached the observer's onError, in arrival order.
     */
    private final List<Throwable> reported = new ArrayList<>();

    @Before
    public void installHandler() {
        savedHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Swapped in so a failure passed to the default handler is recorded rather than ending the
        // run.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashed.add(e));
    }

    @After
    public void restoreHandler() {
        // Restored so later tests in the same JVM see the handler that was there before.
        Thread.setDefaultUncaughtExceptionHandler(savedHandler);
    }

    /** Retrofit built as RestClient.Builder builds it, on a client that answers with body. */
    private static PingApi serviceAnswering(final String body) {
        // The interceptor never calls chain.proceed, so no request leaves the process and every
        // call gets this body with status 200.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> new Response.Builder()
                        .request(chain.request())
                        .protocol(Protocol.HTTP_1_1)
                        .code(200)
                        .message("OK")
                        .body(ResponseBody.create(body, MediaType.get("application/json")))
                        .build())
                .build();
        return new Retrofit.Builder()
                .baseUrl("https://api.app.example/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(PingApi.class);
    }

    private String[] call(String body) {
        // RxJava2CallAdapterFactory.create() runs the call on the subscribing thread, so this is
        // set before call() returns, and it stays null if onNext never runs.
        final String[] received = new String[1];
        serviceAnswering(body).ping().subscribeWith(new ResultObserver<Base<String>>() {
            @Override
            public void onNext(Base<String> base) {
                received[0] = base.getData();
            }

            @Override
            public void onError(Throwable e) {
                // The base handling runs before the error is recorded, so its effects are in place
                // when the test checks them.
                super.onError(e);
                reported.add(e);
            }
        });
        return received;
    }

    @Test
    public void successCodeDeliversData() {
        assertEquals("pong", call("{\"code\":0,\"msg\":\"\",\"data\":\"pong\"}")[0]);
        assertTrue(reported.isEmpty());
        assertTrue(crashed.isEmpty());
    }

    @Test
    public void errorCodeReportsResponseExceptionWithServerMessage() {
        String[] received = call("{\"code\":410,\"msg\":\"内容已删除\",\"data\":null}");
        assertNull(received[0]);
        assertEquals(1, reported.size());
        // The cast fails the test if any other exception type arrived.
        ResponseException e = (ResponseException) reported.get(0);
        assertEquals(410, e.getCode());
        assertEquals("内容已删除", e.getMessage());
        assertTrue(crashed.isEmpty());
    }

    @Test
    public void expiredSessionCodeReportsSessionExceptionAndEndsTheSession() {
        // A fresh process with a signed-in user, so that the end of the session can be seen below.
        AppProcess.freshProcess();
        UserManager.getInstance().saveLoginUser(AppProcess.signedInUser());
        String[] received = call("{\"code\":202,\"msg\":\"登录过期\",\"data\":\"\"}");
        assertNull(received[0]);
        assertEquals(1, reported.size());
        assertTrue(reported.get(0) instanceof SessionException);
        assertTrue(crashed.isEmpty());
        // Code 202 has ended the session through the observer's error path.
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void httpErrorOnAuthorListToastsNetworkErrorAndTheAppGoesOn() throws Exception {
        UserScreens.signIn();
        StubServer server = new StubServer().start();
        try {
            // Answers the author collections request with status 500 to cause an HTTP error.
            server.answer("api.app.example", "/author/getCollections", 500, "{}");
            Activity screen = UserScreens.openRoute(new LorreroRouter().build("author_list"));
            assertTrue(UserScreens.waitUntil(() -> {
                for (Toast toast : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                    // Only toasts with a custom view are searched, and they are matched by the
                    // text found inside that view.
                    if (toast.getView() != null && UserScreens.texts(toast.getView()).contains("网络异常")) {
                        return true;
                    }
                }
                return false;
            }, 5000));
            // The screen is still open after the error.
            assertFalse(screen.isFinishing());
            assertTrue(crashed.isEmpty());
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running.
            server.stop();
        }
    }
}
