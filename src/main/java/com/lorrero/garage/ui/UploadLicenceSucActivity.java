package com.lorrero.garage.ui;

import android.os.Bundle;
import android.view.View;

import com.lorrero.base.ui.BaseActivity;
import com.lorrero.garage.R;

/**
 * Shown once the licence photos of a garage car are uploaded (GarageAuthorActivity): the request
 * now waits for review; the button closes the screen.
 */
public class UploadLicenceSucActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_licence_suc);
        setTopBarTitle(getString(R.string.author_view_title_text));
        findViewById(R.id.textview_upload_licence_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
