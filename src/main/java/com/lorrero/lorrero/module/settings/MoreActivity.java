/*
 * Shows a menu screen whose rows open the user agreement or rights pages in a web view, or the
 * app's store page for rating. It also reports each resume and pause to MobclickAgent analytics.
 * Views are found through R classes from several packages and, for two rows, through raw integer
 * ids.
 */
package com.lorrero.lorrero.module.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrero.base.ui.web.WebActivity;
import com.lorrero.base.util.BuildConfigUtils;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.R;

public class MoreActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        // A click on a view whose id matches none of the branches is ignored.
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.more_user_agreement) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", "https://app.example/agreement.html");
            startActivity(intent);
        } else if (id == cn.zenvabex.bc.R.id.right) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", "https://app.example/right.html");
            startActivity(intent);

        } else if (id == 2131299381) {
            // Opens the same page as the branch above.
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", "https://app.example/right.html");
            startActivity(intent);
        } else if (id == 2131297815) {
            //对app评分
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Same flags as the About screen: no history entry, and the store opens in its own
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // Market (or a market app) is not installed.
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_more_layout);
        TextView tvActionBarTitle = findViewById(cn.smssdk.R.id.action_bar_title);
        // Sets the action bar title to "更多", meaning "More".
        tvActionBarTitle.setText("更多");
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.more_user_agreement).setOnClickListener(this);
        findViewById(cn.zenvabex.bc.R.id.right).setOnClickListener(this);
        findViewById(2131299381).setOnClickListener(this);
        findViewById(2131297815).setOnClickListener(this);

        if (BuildConfigUtils.isCanDebug()) {
            setDebugInfo();
        }
    }

    private void setDebugInfo() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each onResume report is paired with an onPause report below, so the analytics library
        // can time the page.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
