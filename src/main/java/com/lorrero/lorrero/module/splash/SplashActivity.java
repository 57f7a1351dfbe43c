/*
 * Entry variant that always counts as a launch, so leaving starts the main activity; it finishes
 * itself when it is not the task root.
 */
package com.lorrero.lorrero.module.splash;

import android.os.Bundle;

public class SplashActivity extends FullScreenAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!isTaskRoot()) {
            finish();
        }
    }

    @Override
    protected boolean judgeIsLaunch() {
        return true;
    }

}
