/*
 * Activity that runs only the base activity's creation and sets no layout of its own.
 */
package com.lorrero.lorrero.ui.fourthTab;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorrero.base.ui.BaseActivity;

public class MsgSettingActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
