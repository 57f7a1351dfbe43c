package com.lorrero.lorrero.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.db.LorreroDBHelper;
import com.lorrero.lorrero.module.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.user.UserManager;

/**
 * What the start tests share: a fresh process (Robolectric keeps static fields from one test to
 * the next, a restarted app would not), the task list (Robolectric keeps none, and the launch
 * screen only moves on when it is on top), the texts a screen shows, and a screenshot.
 */
public final class AppProcess {

    private AppProcess() {
    }

    /** Drops the singletons that hold the last test's user and database. */
    public static void freshProcess() {
        clearStatic(UserManager.class, "instance");
        clearStatic(LorreroDBHelper.class, "instance");
    }

    private static void clearStatic(Class<?> cls, String name) {
        try {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user a sign-in stores (as the stand-in server's user/loginByPhone answers). */
    public static User signedInUser() {
        User user = new User();
        user.setId(10001);
        user.setSid("stub-session-10001");
        user.setNickname("车友小李");
        user.setPhone("13800000000");
        user.setZone("86");
        return user;
    }

    /** Starts the app as the launcher does. */
    public static ActivityController<SplashActivity> launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup();
    }

    /** The activity is the top of the task, as the system would report it. */
    public static void onTop(Activity activity) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        task.baseActivity = activity.getComponentName();
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setTasks(Collections.singletonList(task));
    }

    /** Runs the main thread's queue, letting background work (network, database) finish too. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        ShadowLooper.idleMainLooper();
    }

    /** Moves the main thread's clock (countdowns, delayed posts). */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** The next activity an app context or activity started, or null. */
    public static Intent nextStarted(Context context) {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next started activity of the type, waiting (and running the main thread) until it comes; null if none. */
    public static Intent awaitStarted(Class<? extends Activity> type, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            settle(50);
            Intent next = nextStarted(null);
            if (next != null && type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** The texts the views show, in drawing order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static void print(String screen, List<String> texts) {
        System.out.println("== " + screen);
        for (String text : texts) {
            System.out.println("   " + text.replace('\n', ' '));
        }
    }

    /** Draws the view as the screen shows it into a PNG file. */
    public static File screenshot(View root, File file) throws IOException {
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
