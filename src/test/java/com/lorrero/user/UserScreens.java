package com.lorrero.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.base.entity.user.User;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.db.LorreroDBHelper;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.picture.lib.tools.PicSelectDoubleUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.user.UserManager;
import stubserver.RecordedCall;
import stubserver.StubServer;

/**
 * What the user-part tests share: a fresh user state (Robolectric keeps static fields from one
 * test to the next), the signed-in user, opening a screen the way the app opens it (a route), and
 * waiting for the network and the main thread.
 */
public class UserScreens {

    protected UserScreens() {
    }

    /**
     * Drops the singletons that hold the last test's user and database, and the event channels
     * (LiveDataBus) the last tests' screens still hear: their dialogs belong to an earlier test's
     * window manager and cannot be shown again in this one.
     */
    public static void freshProcess() {
        setStatic(UserManager.class, "instance", null);
        setStatic(LorreroDBHelper.class, "instance", null);
        // the last tests' screens would still hear the SMS service's answers
        cn.smssdk.SMSSDK.unregisterAllEventHandler();
        try {
            Field channels = LiveDataBus.class.getDeclaredField("channels");
            channels.setAccessible(true);
            ((java.util.Map<?, ?>) channels.get(LiveDataBus.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user the stand-in server's login answers with, stored as a login stores it. */
    public static User signIn() {
        freshProcess();
        User user = new User();
        user.setId(10001);
        user.setSid("stub-session-10001");
        user.setNickname("车友小李");
        user.setPhone("13800000000");
        user.setZone("86");
        UserManager.getInstance().saveLoginUser(user);
        return user;
    }

    /** Clicks as a user does (the app drops a second click within 800 ms). */
    public static void click(View view) {
        setStatic(PicSelectDoubleUtils.class, "lastClickTime", 0L);
        view.performClick();
    }

    /** Goes to the route as the app's code does, from the given screen or the application. */
    public static Intent go(LorreroRouter router, Activity from) {
        if (from != null) {
            router.go(from);
        } else {
            router.go(RuntimeEnvironment.getApplication());
        }
        return started();
    }

    /** The next activity the app started, or null. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(100);
        return activity;
    }

    /** Opens the route's screen from the application, as the app's code goes there. */
    public static <T extends Activity> T openRoute(LorreroRouter router) throws ClassNotFoundException {
        return open(go(router, null));
    }

    /** Runs the main thread's queue until the condition holds (network replies come in between). */
    public static boolean waitUntil(Callable<Boolean> condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            ShadowLooper.idleMainLooper();
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return true;
                }
            } catch (Exception ignored) {
                // not there yet
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** The first request to the address, waiting (and running the main thread) until it comes. */
    public static RecordedCall call(StubServer server, String host, String path) {
        waitUntil(() -> !server.calls(host, path).isEmpty(), 5000);
        List<RecordedCall> calls = server.calls(host, path);
        return calls.isEmpty() ? null : calls.get(0);
    }

    public static void settle(long millis) {
        waitUntil(() -> false, millis);
    }

    /** The texts the visible views show, in drawing order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The visible text view that shows exactly this text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (a RecyclerView's child) that holds the view. */
    public static View rowOf(View view) {
        View row = view;
        while (row.getParent() instanceof View && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static void setStatic(Class<?> cls, String name, Object value) {
        try {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
