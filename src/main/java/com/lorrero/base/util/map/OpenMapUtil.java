/*
 * Builds a popup menu at an anchor view that lists only those of four map apps whose package is
 * installed, and on a pick launches that app with a view intent at the given WGS-84 point. Each
 * app gets its own link format, with the coordinates in the form that app takes. The menu item id,
 * 1 to 4, carries the choice from the menu to open. With no app installed, a toast is shown and no
 * menu opens.
 */
package com.lorrero.base.util.map;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.R;
import com.lorrero.base.util.JZLocationConverter;

/**
 * Offers the map apps installed on the device (Amap, Baidu, Tencent, Google) in a menu at a view
 * and opens the chosen one at a place. Coordinates are WGS-84; each app gets them in the system
 * it expects.
 */
public class OpenMapUtil {

    private static final String AMAP = "com.autonavi.minimap";
    private static final String BAIDU = "com.baidu.BaiduMap";
    private static final String TENCENT = "com.tencent.map";
    private static final String GOOGLE = "com.google.android.apps.maps";

    public static void openMapPopupWindow(final Activity activity, View anchor, final String address,
                                          final double latitude, final double longitude) {
        // A null address becomes empty, so the links never carry the text null.
        final String name = address == null ? "" : address;
        PopupMenu menu = new PopupMenu(activity, anchor);
        Menu items = menu.getMenu();
        if (isInstalled(activity, AMAP)) {
            // Item ids and orders 1 to 4 match the cases in open; id 4 falls to its default case.
            items.add(0, 1, 1, R.string.gaodemap);
        }
        if (isInstalled(activity, BAIDU)) {
            items.add(0, 2, 2, R.string.baidumap);
        }
        if (isInstalled(activity, TENCENT)) {
            items.add(0, 3, 3, R.string.tencentmap);
        }
        if (isInstalled(activity, GOOGLE)) {
            items.add(0, 4, 4, R.string.google_map);
        }
        // With no matching package, a toast is shown instead of an empty menu.
        if (items.size() == 0) {
            ToastUtils.showShort("未安装地图应用");
            return;
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                open(activity, item.getItemId(), name, latitude, longitude);
                return true;
            }
        });
        menu.show();
    }

    private static void open(Activity activity, int which, String name, double lat, double lng) {
        // The name is URI-encoded once and reused in every title field, so characters such as & or
        // ; in it cannot break the query.
        String enc = Uri.encode(name);
        String uri;
        String pkg;
        switch (which) {
            case 1:
                // dev=1: the coordinates are WGS-84 and Amap converts them.
                uri = "androidamap://viewMap?sourceApplication=" + activity.getPackageName()
                        + "&poiname=" + enc + "&lat=" + lat + "&lon=" + lng + "&dev=1";
                pkg = AMAP;
                break;
            case 2:
                uri = "baidumap://map/marker?location=" + lat + "," + lng + "&title=" + enc
                        + "&content=" + enc + "&coord_type=wgs84&src=" + activity.getPackageName();
                pkg = BAIDU;
                break;
            case 3:
                // Tencent's link takes GCJ-02, so the WGS-84 point is converted here. Outside
                // mainland China it passes through unchanged.
                JZLocationConverter.LatLng gcj = JZLocationConverter.wgs84ToGcj02(new JZLocationConverter.LatLng(lat, lng));
                uri = "qqmap://map/marker?marker=coord:" + gcj.latitude + "," + gcj.longitude
                        + ";title:" + enc + "&referer=" + activity.getPackageName();
                pkg = TENCENT;
                break;
            default:
                // A geo: URI with the point as both the centre and a query labelled with the name
                // in parentheses.
                uri = "geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + enc + ")";
                pkg = GOOGLE;
                break;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // The package keeps the intent from resolving to another app. If that app cannot handle
        // the link, startActivity throws and the failure toast is shown.
        intent.setPackage(pkg);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort("打开地图失败");
        }
    }

    private static boolean isInstalled(Activity activity, String pkg) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not found, which
            // counts as not installed.
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
