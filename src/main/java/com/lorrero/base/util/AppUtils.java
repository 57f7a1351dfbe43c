package com.lorrero.base.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.ui.BaseActivity;

import java.util.List;
import java.util.Locale;

import app.context.AppContextHolder;

/**
 * Static helpers on Context and Activity: finding the hosting activity or lifecycle owner of a
 * view's context, the soft keyboard, the status bar text colour, network state, the clipboard and
 * the system settings pages.
 */
public class AppUtils {

    /**
     * Walks the ContextWrapper chain until a LifecycleOwner (an activity or other owner) is found;
     * null when there is none.
     */
    public static LifecycleOwner findContextLifeOwner(Context context) {
        while (context != null) {
            if (context instanceof LifecycleOwner) {
                return (LifecycleOwner) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }

    /**
     * The BaseActivity behind the context, or null when the context belongs to no BaseActivity.
     */
    public static BaseActivity findContextBaseActivity(Context context) {
        Activity activity = findContextActivity(context);
        if (activity instanceof BaseActivity) {
            return (BaseActivity) activity;
        }
        return null;
    }

    /**
     * The Activity behind the context (unwrapping ContextWrappers), or null.
     */
    public static Activity findContextActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }

    /**
     * The live activity whose class name is the given one, or null.
     */
    public static Activity getActivityInstance(String className) {
        if (className == null) {
            return null;
        }
        List<Activity> activities = com.blankj.utilcode.util.ActivityUtils.getActivityList();
        for (Activity activity : activities) {
            if (className.equals(activity.getClass().getName())) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Hides the soft keyboard. The view's window is used; without a view, the focused view of the
     * context's activity.
     */
    public static void hideKeyBoard(View view, Context context) {
        if (context == null && view != null) {
            context = view.getContext();
        }
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (view == null || view.getWindowToken() == null) {
            Activity activity = findContextActivity(context);
            if (activity != null) {
                View focus = activity.getCurrentFocus();
                view = focus != null ? focus : activity.getWindow().getDecorView();
            }
        }
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Gives the view the focus and shows the soft keyboard for it.
     */
    public static void showKeyBroad(View view) {
        if (view == null) {
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * light true: light (white) status bar text for a dark background; false: dark text.
     */
    public static void setStatusBarTextLight(Activity activity, boolean light) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Class name of the top activity of the task, or "" when it cannot be read (the task list is
     * read only after the user agreed to the privacy terms).
     */
    public static String getTopActivityClassName(Context context) {
        if (context == null) {
            return "";
        }
        List<ActivityManager.RunningTaskInfo> tasks = PrivacyUtils.getRunningTaskInfos(context);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return "";
        }
        return tasks.get(0).topActivity.getClassName();
    }

    /**
     * Whether the user has agreed to the user agreement and privacy terms.
     */
    public static boolean isAgreeWithPrivateInfo() {
        // The flag the agreement dialog stores (UserManager.setUserAgreementOk).
        return StringUtils.getBoolean("isUserAgreementOK", false);
    }

    public static boolean isWifiConnected() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isNetworkAvalible(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Tells the user when there is no network.
     */
    public static void checkNetwork(Context context) {
        if (!isNetworkAvalible(context)) {
            ToastUtils.showShort("暂无网络，请稍后再试");
        }
    }

    /**
     * The market (installer) the app came from, or "" when unknown.
     */
    public static String getMarketInfo(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            return installer == null ? "" : installer;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isZh() {
        return Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage());
    }

    /**
     * A dimension resource in pixels.
     */
    public static float px(int dimenRes) {
        return AppContextHolder.getContext().getResources().getDimension(dimenRes);
    }

    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * The text on the clipboard, or "".
     */
    public static String getCopyText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    /**
     * Opens this app's page in the system settings, where permissions are granted. The fragment,
     * when given, receives the result under requestCode; else the activity.
     */
    public static void gotoPressiomPage(Activity activity, Fragment fragment, int requestCode) {
        Context context = fragment != null ? fragment.getContext() : activity;
        if (context == null) {
            return;
        }
        Intent intent = appDetailsIntent(context);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Opens this app's page in the system settings for a result.
     */
    public static void gotoSystemSettingPage(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(appDetailsIntent(activity), requestCode);
    }

    private static Intent appDetailsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }
}
