package com.lorrero.lorrero.ui;

import android.app.Activity;

import com.lorrero.user.UserScreens;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.Callable;

/**
 * Waiting as these screens need: network replies come in on real time, while lists lay out and
 * delayed messages (a search box's typing pause) run on the main looper's clock, which is moved
 * on as the wall clock goes.
 */
final class Screens {

    private Screens() {
    }

    static boolean until(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 6000;
        while (true) {
            long start = System.currentTimeMillis();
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
            sleep(30);
            follow(start);
        }
    }

    /** Lets the given time pass on both clocks. */
    static void pass(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            long start = System.currentTimeMillis();
            sleep(30);
            follow(start);
        }
    }

    static boolean shows(Activity screen, String text) {
        boolean shown = until(() -> UserScreens.texts(screen).contains(text));
        if (!shown) {
            System.err.println("not shown: " + text + " in " + UserScreens.texts(screen));
        }
        return shown;
    }

    /** Moves the main looper's clock on by the wall-clock time since start, never ahead of it. */
    private static void follow(long start) {
        ShadowLooper.idleMainLooper(System.currentTimeMillis() - start, TimeUnit.MILLISECONDS);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
