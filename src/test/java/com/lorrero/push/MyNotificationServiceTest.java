/*
 * Starts MyNotificationService directly with an intent carrying a push message as JSON under the
 * UmengMsg extra. The notifications it posts are read back through Robolectric's shadow
 * NotificationManager. One test checks that the title and text come from the message body. The
 * other sends two messages with different msg_id values and checks that each notification's
 * content intent carries its own message.
 */
package com.lorrero.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyNotificationServiceTest {

    @Test
    public void pushedMessageIsShownAsANotification() {
        Application app = RuntimeEnvironment.getApplication();
        // what UmengNotificationService hands on (its Umeng base class does not load on the JVM)
        Intent forwarded = new Intent(app, MyNotificationService.class);
        forwarded.putExtra("UmengMsg", "{\"msg_id\":\"m1\",\"display_type\":\"custom\","
                + "\"body\":{\"title\":\"新消息\",\"text\":\"有人赞了你\"}}");

        // create then startCommand(0, 1) runs onCreate and onStartCommand with no flags and start
        // id 1; the notification must be posted within that call, since it is read right after.
        Robolectric.buildService(MyNotificationService.class, forwarded).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("新消息", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("有人赞了你", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void eachNotificationOpensTheAppWithItsOwnMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each id doubles as the text, so a notification can be matched to the message its tap
        // would open.
        for (String id : new String[]{"m1", "m2"}) {
            Intent forwarded = new Intent(app, MyNotificationService.class);
            forwarded.putExtra("UmengMsg", "{\"msg_id\":\"" + id + "\",\"body\":{\"title\":\"新消息\",\"text\":\"" + id + "\"}}");
            Robolectric.buildService(MyNotificationService.class, forwarded).create().startCommand(0, 1);
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            String text = notification.extras.getString(Notification.EXTRA_TEXT);
            // The pending intent's saved intent is what a tap would send; its UmengMsg extra is
            // parsed back as JSON.
            String opens = shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("UmengMsg");
            // The text is also the failure message, naming the notification that opened the wrong
            // msg_id.
            assertEquals(text, text, new org.json.JSONObject(opens).optString("msg_id"));
        }
    }
}
