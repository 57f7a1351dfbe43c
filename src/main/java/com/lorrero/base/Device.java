/*
 * Lazily created singleton that gathers device facts from the application context held by
 * AppContextHolder. It stores screen size and density and builds one info string from brand,
 * model, OS release, SDK level and resolution. The MAC address and Android id are looked up on the
 * first getter call and kept in fields for later calls.
 */
package com.lorrero.base;

import app.context.AppContextHolder;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.blankj.utilcode.util.LogUtils;
import com.lorrero.base.util.BuildConfigUtils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class Device {

    private int widthPixels;
    private int heightPixels;
    private float density;

    private String macAddress;
    private String androidId;
    private String deviceInfo;

    /**
     * volatile lets threads that skip the lock see a fully built instance.
     */
    private static volatile Device instance;

    public static Device getInstance() {
        if (instance == null) {
            synchronized (Device.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating a Device.
                if (instance == null) {
                    instance = new Device();
                }
            }
        }
        return instance;
    }

    private Device() {
        // Must run before deviceInfo is built, or the resolution part would read 0x0.
        updateScreenResolution();

        // For example, "Brand_Model_Android9_sdk28_1080x2160". Later calls to
        // updateScreenResolution do not rebuild it.
        deviceInfo = Build.BRAND + "_"
                + Build.MODEL + "_"
                + "Android" + Build.VERSION.RELEASE + "_"
                + "sdk" + Build.VERSION.SDK_INT + "_"
                + this.widthPixels + "x" + this.heightPixels;

        // In debug builds these calls also fill the MAC and id caches at construction time.
        if (BuildConfigUtils.isCanDebug()) {
            LogUtils.d("Device", "android id: " + getAndroidId());
            LogUtils.d("Device", "wifi mac: " + getMacAddress());
            LogUtils.d("Device", "Info: " + deviceInfo);
        }
    }

    public void updateScreenResolution() {
        Context context = AppContextHolder.getContext();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        widthPixels = dm.widthPixels;
        heightPixels = dm.heightPixels;
        density = dm.density;
    }

    public String getMacAddress() {
        if (macAddress != null) {
            return macAddress;
        }

        // Below API 23 the address comes from WifiManager; otherwise it is read from the wlan0
        // network interface.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                WifiManager wifi = (WifiManager) AppContextHolder.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifi == null) {
                    // These failure texts are returned but not stored, so the next call tries
                    // again.
                    return "Failed: WiFiManager is null";
                }
                WifiInfo info = wifi.getConnectionInfo();
                if (info == null) {
                    return "Failed: WifiInfo is null";
                }
                macAddress = info.getMacAddress();
            } catch (Exception e) {
                e.printStackTrace();
                // The exception message is stored as the result; if the message is null, the next
                // call retries.
                macAddress = e.getMessage();
            }
        } else {
            // An empty result is not null, so it is kept and never retried.
            macAddress = getMacAddressV23();
        }

        return macAddress;
    }

    private String getMacAddressV23() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the interface named wlan0 is used; if there is none, the loop ends and ""
                // is returned.
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two lowercase hex digits, so bytes 0x0A and 0xFF give
                    // "0a:ff:".
                    res1.append(String.format("%02x", b & 0xFF) + ":");
                }

                // Drops the trailing colon, giving "0a:ff".
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception e) {
            // fall through to the empty result
        }
        return "";
    }

    public String getAndroidId() {
        if (androidId != null) {
            return androidId;
        }

        Context context = AppContextHolder.getContext();

        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null id or this fixed value falls back first to the telephony device id, then to
        // Build.SERIAL.
        if (androidId == null || TextUtils.equals("9774d56d682e549c", androidId)) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                androidId = tm.getDeviceId();

                // A non-empty telephony id is kept in the field and returned.
                if (!TextUtils.isEmpty(androidId)) {
                    return androidId;
                }
            }

            // The serial is kept too, so later calls return it without looking again.
            androidId = Build.SERIAL;
            return androidId;
        }

        return androidId;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public int getWidthPixels() {
        return widthPixels;
    }

    public int getHeightPixels() {
        return heightPixels;
    }

    public float getDensity() {
        return density;
    }
}
