package app.im;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.lorrero.lorrero.application.PushClickHandler;
import com.lorrero.push.UmengNotificationService;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * Starts the push channel once the user has accepted the agreement: messages go to
 * UmengNotificationService, taps on notifications to PushClickHandler, then the device registers.
 */
public final class IMManager {

    private IMManager() {
    }

    /**
     * Registration talks to the push service, so it runs off the calling (main) thread.
     */
    public static void initUPushInBackground(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PushAgent pushAgent = PushAgent.getInstance(context);
                pushAgent.setPushIntentServiceClass(UmengNotificationService.class);
                pushAgent.setNotificationClickHandler(new PushClickHandler());
                pushAgent.register(new IUmengRegisterCallback() {
                    @Override
                    public void onSuccess(String deviceToken) {
                        LogUtils.d("push registered: " + deviceToken);
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        LogUtils.e("push register failed: " + code + " " + message);
                    }
                });
            }
        }, "upush-init").start();
    }
}
