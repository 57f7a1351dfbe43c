/*
 * Started service that reads the message JSON from the "UmengMsg" extra, posts it as a
 * notification, and stops itself after each start whatever the outcome. Parse failures are only
 * printed. A tap on the notification launches the app, passing the same JSON back in the
 * "UmengMsg" extra.
 */
package com.lorrero.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Shows the Umeng message that UmengNotificationService hands on (extra "UmengMsg", the message
 * JSON: msg_id and a body with title, text, ticker and custom) as a notification that opens the
 * app.
 */
public class MyNotificationService extends Service {
    private static final String CHANNEL_ID = "umeng_push";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system may pass a null intent; that is treated as no message.
        String message = intent == null ? null : intent.getStringExtra("UmengMsg");
        if (!TextUtils.isEmpty(message)) {
            try {
                showNotification(new JSONObject(message));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Stopping with this startId stops the service only once no later start is still pending.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private void showNotification(JSONObject msg) {
        JSONObject body = msg.optJSONObject("body");
        if (body == null) {
            return;
        }
        String title = body.optString("title");
        // When text is empty, the custom field is shown instead.
        String text = TextUtils.isEmpty(body.optString("text")) ? body.optString("custom") : body.optString("text");
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(text)) {
            return;
        }
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        // From API 26 a notification needs a channel; creating a channel that already exists has
        // no further effect.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "推送消息",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        // The app's own icon, or a system icon when the app has none.
        int icon = getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        builder.setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(body.optString("ticker"))
                .setAutoCancel(true);
        // Without msg_id, the current time is used. Its hash serves both as the notification id
        // and as the PendingIntent request code, so a repeated msg_id replaces the earlier
        // notification and updates its extras.
        String id = msg.optString("msg_id", String.valueOf(System.currentTimeMillis()));
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // If the package has no launch intent, the notification opens nothing when tapped.
        if (launch != null) {
            launch.putExtra("UmengMsg", msg.toString());
            builder.setContentIntent(PendingIntent.getActivity(this, id.hashCode(), launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(id.hashCode(), builder.build());
    }
}
