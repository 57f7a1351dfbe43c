package com.lorrero.lorrero;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.rest.HttpDns;
import com.lorrero.base.widget.ConfirmDialog;
import com.lorrero.lorrero.main.MainActivity;
import com.lorrero.lorrero.videopage.VideoActivity;
import com.lorrero.lorrero.model.DataCenter;
import com.lorrero.lorrero.model.repository.AuthorRepo;
import com.lorrero.lorrero.model.repository.FavoriteRepo;
import com.lorrero.lorrero.model.repository.WatchedRepo;
import com.lorrero.lorrero.model.rest.RestClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.context.AppContextHolder;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import stubserver.StubServer;

/**
 * Test-side set-up for the old video app's screens, run after StubServer.start().
 *
 * The old client (model.rest.RestClient) resolves names with the system resolver and trusts the
 * JVM's certificates as they were when it was built, and on the JVM Retrofit answers Call.enqueue
 * on its own thread (on Android: on the main thread). So its Retrofit is rebuilt here from the
 * app's own: same OkHttp settings, interceptors, converter and address, plus the app's HttpDns
 * (which points the app's hosts at the stand-in), the trust store as the stand-in set it, and the
 * main looper for the answers, as on a device. Nothing of the app's logic is replaced.
 */
public final class OldAppTestEnv {

    private static Retrofit appRetrofit;

    private OldAppTestEnv() {
    }

    /** The application state the Application gives the old screens, and the client on the stand-in. */
    public static void reachStandIn(StubServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        // the last tests' screens would still hear the SMS service's answers
        cn.smssdk.SMSSDK.unregisterAllEventHandler();
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app);
        }
        Field field = RestClient.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        Retrofit current = (Retrofit) field.get(RestClient.getInstance());
        if (current == null) {
            RestClient.getInstance().init(app);
            current = (Retrofit) field.get(RestClient.getInstance());
        }
        if (appRetrofit == null) {
            appRetrofit = current;
        }
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        X509TrustManager trust = (X509TrustManager) factory.getTrustManagers()[0];
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, new TrustManager[]{trust}, null);
        OkHttpClient client = ((OkHttpClient) appRetrofit.callFactory()).newBuilder()
                .dns(new HttpDns())
                .sslSocketFactory(ssl.getSocketFactory(), trust)
                .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
                .connectionPool(new okhttp3.ConnectionPool())
                .cache(null)
                .build();
        final Handler main = new Handler(Looper.getMainLooper());
        field.set(RestClient.getInstance(), appRetrofit.newBuilder()
                .client(client)
                .callbackExecutor(main::post)
                .build());
    }

    /** Logged out, with the old repositories emptied (their singletons outlive one test). */
    public static void loggedOut() {
        DataCenter.getInstance().logout(true);
        dropPendingCalls();
    }

    /**
     * A request a repository sent in an earlier test had its answer dropped with that test's main
     * looper; the repository would wait for it for ever (in one process every answer arrives).
     */
    private static void dropPendingCalls() {
        for (Object repo : new Object[]{AuthorRepo.getInstance(), FavoriteRepo.getInstance(), WatchedRepo.getInstance()}) {
            try {
                Field call = repo.getClass().getDeclaredField("call");
                call.setAccessible(true);
                call.set(repo, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The user the old DataCenter holds, as the server sends it (JSON of base.entity.user.User). */
    public static User loggedIn(String userJson) {
        loggedOut();
        User user = new Gson().fromJson(userJson, User.class);
        DataCenter.getInstance().updateUser(user);
        return user;
    }

    /** Runs the main looper until the condition holds (network answers arrive there), 15 s at most. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 15 s");
            }
            Thread.sleep(20);
        }
    }

    /**
     * The first request for host and path, running the main looper while waiting (a request the
     * app sends from another answer's callback is only sent once that answer is delivered there).
     */
    public static stubserver.RecordedCall awaitCall(StubServer server, String host, String path) throws Exception {
        waitFor(() -> !server.calls(host, path).isEmpty());
        return server.calls(host, path).get(0);
    }

    /** The intent the screen started last (its startActivity / startActivityForResult). */
    public static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Texts of every TextView under the view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The old main screen as the launcher starts it (extras: as a notification starts it). */
    public static MainActivity openMain(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * The video page as the main screen opens it for a notification's "video" extra (it fetches
     * video/info by id), once its details are shown.
     */
    public static VideoActivity openVideoPage(int id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("video", String.valueOf(id));
        Intent page = nextStarted(openMain(intent));
        final VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, page).setup().get();
        final TextView title = activity.findViewById(R.id.video_title);
        waitFor(() -> title.getText().length() > 0);
        return activity;
    }

    /** Taps the positive button of the confirmation dialog the screen shows. */
    public static void confirm(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConfirmDialog) {
                ((AlertDialog) ((ConfirmDialog) f).getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no confirmation dialog shown");
    }

    /** Lays the list out at a phone's size so its rows are bound. */
    public static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
