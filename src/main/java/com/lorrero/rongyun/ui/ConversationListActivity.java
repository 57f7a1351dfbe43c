/*
 * Acts as a pass-through entry screen: it shows the splash layout, then on start hands the
 * launching intent's extras and parsed RongIMIntentInfo to UserSession.openMainPage and finishes
 * itself.
 */
package com.lorrero.rongyun.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorrero.base.R;
import com.lorrero.rongyun.bean.RongIMIntentInfo;

import session.UserSession;

public class ConversationListActivity extends Activity {

    private void handleIntentOnCreation() {
        // onStart runs on the main thread, so runOnUiThread calls jumpToMain immediately instead
        // of queueing it.
        this.runOnUiThread(() -> jumpToMain(getIntent().getExtras()));
    }

    private void jumpToMain(@Nullable Bundle bundle) {
        RongIMIntentInfo rongIMIntentInfo = RongIMIntentInfo.parseIntent(getIntent());
        UserSession.getInstance().openMainPage(getApplicationContext(), this, bundle, rongIMIntentInfo);
        // Finishing after the hand-off keeps this screen off the back stack.
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onStart() {
        super.onStart();
        handleIntentOnCreation();
    }
}
