/*
 * Shows a screen whose top-bar title comes from an intent extra. Its start-scan button routes to
 * the "scan_qcode" page and closes this screen.
 */
package com.lorrero.feed.ui.post;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.feed.R;

public class PostAcrticleActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key for the top-bar title.
     */
    public static final String POST_IN_PC_TITLE = "post_in_pc_title";

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.textview_start_scan){
            onViewClicked();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        String title = getIntent().getStringExtra(POST_IN_PC_TITLE);
        // A missing or empty extra becomes an empty title.
        if(TextUtils.isEmpty(title)){
            title = "";
        }
        setContentView(R.layout.activity_post_article);
        findViewById(R.id.textview_start_scan).setOnClickListener(this);
        baseHostHelper.getTopBar().setTitle(title);
    }

    public void onViewClicked() {
        // The screen finishes right after routing, so back from the scan page does not return
        // here.
        new LorreroRouter().build("scan_qcode").go(this);
        finish();
    }
}
