/*
 * Receives messages pushed by the Umeng SDK and forwards the "body" extra to MyNotificationService
 * by starting it with the text under the extra "UmengMsg".
 */
package com.lorrero.push;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.UmengMessageService;

public class UmengNotificationService extends UmengMessageService {
    @Override
    public void onMessage(Context context, Intent intent) {
        //通过 body 取得消息体
        String message = intent.getStringExtra("body");
        //Intent是Android中的组件间传递的对象，通过Intent把消息传递到自定义的Service中
        Intent mIntent = new Intent();
        mIntent.setClass(context,MyNotificationService.class);
        // The message is forwarded unchanged, and it is null if the incoming intent carried no
        // "body" extra.
        mIntent.putExtra("UmengMsg",message);
        //开启这个自己定义的Service
        context.startService(mIntent);
    }
}
