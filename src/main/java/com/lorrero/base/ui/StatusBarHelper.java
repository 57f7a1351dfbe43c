package com.lorrero.base.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lorrero.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Status bar of an activity's window: lays the content out under a transparent status bar, and
 * tells listeners whether the bar is shown, once when they are added and again on each change.
 */
public final class StatusBarHelper {

    private static final StatusBarHelper INSTANCE = new StatusBarHelper();

    private StatusBarHelper() {
    }

    public static StatusBarHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The content is drawn from the top of the screen, under a transparent status bar.
     */
    public void applyFullScreen(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * The listener hears the present state at once, then every change of the window's system UI.
     * Listeners live as long as the activity's window.
     */
    public void addListener(Activity activity, StatusBarStates.Listener listener) {
        if (activity == null || listener == null || activity.getWindow() == null) {
            return;
        }
        final Window window = activity.getWindow();
        View decorView = window.getDecorView();
        Object tag = decorView.getTag(R.id.status_bar_state_listeners);
        Listeners listeners;
        if (tag instanceof Listeners) {
            listeners = (Listeners) tag;
        } else {
            listeners = new Listeners(window);
            decorView.setTag(R.id.status_bar_state_listeners, listeners);
            decorView.setOnSystemUiVisibilityChangeListener(listeners);
        }
        listeners.list.add(listener);
        listener.onStateChanged(new StatusBarStates.State(isShown(window, decorView.getSystemUiVisibility())));
    }

    private static boolean isShown(Window window, int systemUiVisibility) {
        boolean windowFullScreen = (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
        boolean uiFullScreen = (systemUiVisibility & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0;
        return !windowFullScreen && !uiFullScreen;
    }

    private static final class Listeners implements View.OnSystemUiVisibilityChangeListener {
        final List<StatusBarStates.Listener> list = new ArrayList<>();
        private final Window window;

        Listeners(Window window) {
            this.window = window;
        }

        @Override
        public void onSystemUiVisibilityChange(int visibility) {
            StatusBarStates.State state = new StatusBarStates.State(isShown(window, visibility));
            for (StatusBarStates.Listener listener : new ArrayList<>(list)) {
                listener.onStateChanged(state);
            }
        }
    }
}
