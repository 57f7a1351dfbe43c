/*
 * After the default launch, opens MainActivityV2 in a new task carrying every push extra plus the
 * title and text, but only when extra is non-null.
 */
package com.lorrero.lorrero.application;

import android.content.Context;
import android.content.Intent;

import com.lorrero.lorrero.ui.main.MainActivityV2;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

public class PushClickHandler extends UmengNotificationClickHandler {
    @Override
    public void launchApp(Context context, UMessage msg) {
        super.launchApp(context, msg);
        Map<String, String> extra = msg.extra;
        if (extra!= null) {
            Intent intent = new Intent(context, MainActivityV2.class);
            for (Map.Entry<String, String> entry : extra.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
            // Put after the extras, so these two override any extras that use the same keys.
            intent.putExtra("title", msg.title);
            intent.putExtra("text", msg.text);
            // NEW_TASK is needed because context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
