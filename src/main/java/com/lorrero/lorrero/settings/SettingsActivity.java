/*
 * Lists account and storage actions. Account management and binding open their own activities,
 * while logout and cache clearing first ask for confirmation. Each confirmation dialog is shown
 * under a string tag, and onDialogPositiveClick switches on that same tag to run the action, so
 * the tags used in onClick and in that switch must stay identical.
 */
package com.lorrero.lorrero.settings;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrero.lorrero.R;
import com.lorrero.base.widget.ConfirmDialog;
import com.lorrero.lorrero.model.DataCenter;
import com.lorrero.lorrero.user.binding.BindingActivity;
import com.lorrero.lorrero.user.manager.ManagerActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.umeng.analytics.MobclickAgent;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener,
		ConfirmDialog.ConfirmDialogListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_old_settings);

		((TextView) findViewById(R.id.action_bar_title)).setText("设置");
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.account_manager).setOnClickListener(this);
		findViewById(R.id.account_binding).setOnClickListener(this);
		findViewById(R.id.account_logout).setOnClickListener(this);

		findViewById(R.id.clear_cache).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.account_manager: {
				Intent mIntent = new Intent(this, ManagerActivity.class);
				startActivity(mIntent);
			}
			break;
			case R.id.account_binding:
				Intent intent = new Intent(this, BindingActivity.class);
				startActivity(intent);
				break;
			case R.id.account_logout: {
				// Nothing is logged out here; the work happens in onDialogPositiveClick under the
				// "logout" case once the user confirms.
				ConfirmDialog logoutDialog = ConfirmDialog.getInstance("退出当前账号？", null, "退出", "取消");
				logoutDialog.show(getSupportFragmentManager(), "logout");
			}
			break;
			case R.id.clear_cache:
				ConfirmDialog dialog = ConfirmDialog.getInstance("清除缓存？", null, "清除", "取消");
				dialog.show(getSupportFragmentManager(), "clear");
				break;
		}
	}

	@Override
	public void onDialogPositiveClick(String tag) {
		switch (tag) {
			case "logout":
				DataCenter.getInstance().logout(false);
				Toast.makeText(this, "帐号已退出", Toast.LENGTH_SHORT).show();
				// Closes this screen after logging out, returning to the activity below it.
				finish();
				break;
			case "clear":
				// Only Fresco's disk caches are cleared; images held in its memory cache remain
				// until they are evicted.
				Fresco.getImagePipeline().clearDiskCaches();
				Toast.makeText(this, "缓存已清空", Toast.LENGTH_SHORT).show();
				break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the analytics report in onResume for this activity.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
