/*
 * Collects device and network facts for the SDK, and holds values the app pushes in (OAID, area,
 * screen size) in static fields shared by the whole process. The getters that read the system turn
 * a missing service, a null answer or a thrown exception into an empty string, so callers can
 * append the results directly. The app-set values are plain holders: they stay null or 0 until
 * their setter runs, and nothing here checks them. The user agent is read once and then cached.
 */
package cn.zenvabex.bc.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import cn.zenvabex.bc.constant.BCConstant.BCAppConstant;

/**
 * Device facts the SDK sends with its requests, and the values the app sets (OAID, area, screen
 * size). Values the device withholds are sent empty.
 */
public class BCConfigUtils {
    /**
     * Null until setOaid runs; getOaid returns it as is, with no empty-string substitute.
     */
    private static String sOaid;
    private static String sArea;
    private static int sScreenWidth;
    private static int sScreenHeight;
    private static float sScreenSize;
    private static String sUa;

    public static String getOaid() {
        return sOaid;
    }

    public static void setOaid(String oaid) {
        sOaid = oaid;
    }

    public static String getArea() {
        return sArea;
    }

    public static void setArea(String area) {
        sArea = area;
    }

    public static int getScreenWidth() {
        return sScreenWidth;
    }

    public static void setScreenWidth(int width) {
        sScreenWidth = width;
    }

    public static int getScreenHeight() {
        return sScreenHeight;
    }

    public static void setScreenHeight(int height) {
        sScreenHeight = height;
    }

    public static void setScreenSize(float size) {
        sScreenSize = size;
    }

    /**
     * WIFI, 4G, 3G, 2G, CELLAR (another mobile kind) or NONE.
     */
    public static String getNet(Context context) {
        NetworkInfo info = NetworkUtils.activeNetwork(context);
        // A network that exists but is still connecting is reported as NONE as well.
        if (info == null || !info.isConnected()) {
            return BCAppConstant.NET_TYPE_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return BCAppConstant.NET_TYPE_WIFI;
        }
        // Any connected type other than wifi or mobile, for example ethernet, also gets CELLAR,
        // because only mobile networks reach the subtype switch.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return BCAppConstant.NET_TYPE_CELLAR;
        }
        // LTE maps to 4G, the UMTS, EVDO, HSPA and eHRPD family to 3G, and GPRS, EDGE, CDMA, 1xRTT
        // and iDEN to 2G. Any subtype not listed, such as NR, falls through to CELLAR.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_LTE:
                return BCAppConstant.NET_TYPE_4G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return BCAppConstant.NET_TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return BCAppConstant.NET_TYPE_2G;
            default:
                return BCAppConstant.NET_TYPE_CELLAR;
        }
    }

    public static String getUa(Context context) {
        // An absent property is cached as an empty string, so the property is read at most once
        // per process; the context argument is not used.
        if (sUa == null) {
            String ua = System.getProperty("http.agent");
            sUa = ua == null ? "" : ua;
        }
        return sUa;
    }

    private static TelephonyManager telephony(Context context) {
        // A null context gives null, which each caller turns into an empty result.
        return context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** 运营商名称 */
    public static String getOpe(Context context) {
        TelephonyManager tm = telephony(context);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    /** 运营商代码 (MCC+MNC) */
    public static String getCar(Context context) {
        TelephonyManager tm = telephony(context);
        // The SIM provider's code, which can differ from the registered network's name returned by
        // getOpe, for example when roaming.
        String code = tm == null ? null : tm.getSimOperator();
        return code == null ? "" : code;
    }

    public static String getOs() {
        return "android";
    }

    public static String getBrand() {
        return Build.BRAND == null ? "" : Build.BRAND;
    }

    public static String getOsVersion(Context context) {
        // The context argument is not read.
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        TelephonyManager tm = telephony(context);
        // Without READ_PHONE_STATE it returns empty without calling getDeviceId. The try covers
        // platforms where getDeviceId throws even when the permission is granted.
        if (tm == null || context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            String id = tm.getDeviceId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getMac(Context context) {
        try {
            // A null context throws here and lands in the catch, so the result is empty.
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String mac = wm == null || wm.getConnectionInfo() == null ? null : wm.getConnectionInfo().getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getVersionInfo(Context context) {
        try {
            // A null context or a missing package ends in the catch and gives an empty string.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The first IPv4 address of an interface that is up and not loopback.
     */
    public static String getDeviceIp(Context context) {
        try {
            // Interfaces are walked in the order the system lists them, and the first match wins,
            // so the result can change between calls as interfaces come and go.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // IPv6 addresses are skipped, so a device with only IPv6 addresses gets an
                    // empty string.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // getNetworkInterfaces can return null when there are no interfaces; Collections.list
            // then throws, and this catch turns that into an empty string.
            return "";
        }
        return "";
    }
}
